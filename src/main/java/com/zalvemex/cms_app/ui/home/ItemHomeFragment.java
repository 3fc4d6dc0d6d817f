/*
 * Shows one category's products in a two-column grid, fetched page by page and reordered by a row
 * of sort buttons. initView reads cid and wires up the list, pull-to-refresh and the scroll
 * listener, and initData asks for the first page. getProductList sends sort, cid, page size, page,
 * desc and user id; its callback appends the page, ends paging on status 400, or rolls page back
 * on error. productParams marks the one request whose answer counts. Sort taps, refresh and
 * scrolling near the end all lead back to getProductList, either reset to page 1 or moved forward
 * through loading.
 */
package com.zalvemex.cms_app.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseFragment;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.bean.product.ProductBean;
import com.zalvemex.cms_app.config.UserConfig;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.view.ProgressDialog;
import com.zalvemex.cms_app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The adapter calls onLoadMoreRequested when its load-more row comes into view, and the swipe
 * layout calls onRefresh on a pull.
 */
public class ItemHomeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rg_hide)
    RadioGroup rgHide;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;

    /**
     * Page number of the last page asked for, starting at 1; loading raises it before sending, and
     * onError lowers it again after a failed later page.
     */
    private int page = 1;

    private GridLayoutManager gridLayoutManager;
    ProductQuickAdapter mQuickAdapter;
    private View emptyView;
    private int sort = 4;//排序 0最新 1价格 2优惠券 3销量 4综合
    private String desc = "1";//0升序 1降序
    /**
     * Holds the last parsed answer and is replaced on each accepted success.
     */
    private ProductBean productBean;
    // The product request still out, null once it is answered: an answer to an older request
    // (before a sort or refresh) is dropped, and no next page is asked while one is out.
    private RequestParams productParams;
    private ProgressDialog progressDialog;
    private List<DataBean> itemList = new ArrayList<>();
    private int cid = 0;
    /**
     * A flag is 1 only while its column's last tap sent desc "1", so the next tap on that column
     * flips to ascending; a tap on either of the other two columns resets it to 0, but rb_new and
     * rb_zonghe leave all three as they are.
     */
    private int sellCountFlag =0;
    private int couponFlag =0;
    private int priceFlag =0;
    /**
     * Arrow icons set at the right of the three sort buttons: pxNo when a column is not active,
     * pxDesc or pxAsc for the direction just sent.
     */
    private Drawable pxDesc;
    private Drawable pxNo;
    private Drawable pxAsc;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_sell_count)
    RadioButton rbSellCount;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.item_fragment_product;
    }

    @Override
    protected void initView(View convertView) {
        // The fragment must be created with an arguments bundle; when "cid" is absent, getInt
        // gives 0.
        cid = getArguments().getInt("cid");

        progressDialog = new ProgressDialog(getActivity());

        // The view is inflated with the list's parent only for layout params and is not attached,
        // so it appears only when showEmpty hands it to the adapter.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_new, (ViewGroup) rvList.getParent(), false);

        //设置下拉，加载更多监听。
        swipeLayout.setColorSchemeResources(R.color.cheng);
        swipeLayout.setOnRefreshListener(this);

        //网格二列
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvList.setLayoutManager(gridLayoutManager);
        // initAdapter must run before the listeners below, because they use mQuickAdapter.
        initAdapter();

        //监听滑动，接近底部时加载更多，并控制回到顶部按钮
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled and consumed by onScrollStateChanged, so a load starts only once
            // the scroll has come to rest.
            boolean isLastRow = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑动停止且已接近底部时加载更多
                super.onScrollStateChanged(recyclerView, newState);
                if (isLastRow && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loading();
                    isLastRow = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后6个条目可见时标记为接近底部；滑过前10个条目后显示回到顶部按钮
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                // For example, with 40 items loaded, a last visible position of 34 or more marks
                // the list as near its end.
                if (lastVisibleItemPosition >= mQuickAdapter.getItemCount() - 6) {
                    isLastRow = true;
                }
                if (firstVisibleItemPosition >=10 ){
                    ivBackTop.setVisibility(View.VISIBLE);
                }else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductInfoActivity.class);
                DataBean mDataBean = (DataBean) adapter.getItem(position);
                //商品id
                intent.putExtra("id", mDataBean.getTaobaoId());
                // An empty video URL sends isVideo 0; any other value, null included, sends 1.
                if (("").equals(mDataBean.getVideoUrl())){
                    intent.putExtra("isVideo",0);
                }else {
                    intent.putExtra("isVideo",1);
                }
                startActivity(intent);
            }
        });

        pxNo = getResources().getDrawable(R.mipmap.px_no);
        pxDesc = getResources().getDrawable(R.mipmap.px_desc);
        pxAsc = getResources().getDrawable(R.mipmap.px_asc);

    }


    /**
     * Builds the request from the current sort, cid, page and desc, marks it as current, and sends
     * a GET; the callbacks below act only while it is still current.
     */
    private void getProductList() {
        RequestParams params = new RequestParams("http://newapi.product-api.example/api/tkcms/product");
        params.addBodyParameter("sort", sort+"");
        params.addBodyParameter("cid", cid + "");
        // Page size of 20 items per request.
        params.addBodyParameter("per", "20");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("desc", desc);
        params.addBodyParameter("userid", UserConfig.USERID);
        onRequest(params);
        // Recorded before sending, so the callbacks can compare identity. For example, if a sort
        // tap sends a new request while page 3 is still out, the page 3 answer fails the check and
        // is dropped.
        productParams = params;

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (params != productParams) {
                    return;
                }
                Gson gson = new Gson();
                productBean = gson.fromJson(result, ProductBean.class);
                progressDialog.stopProgressDialog();
                if (200 == productBean.getStatus()) {
                    //追加本页数据
                    if (productBean.getProList().getData() != null) {
                                // addData appends to what is already shown, so page 2 follows page
                                // 1; only setNewData(null) in initProductList or onRefresh clears
                                // the list.
                                mQuickAdapter.addData(productBean.getProList().getData());
                                mQuickAdapter.loadMoreComplete();

                    }
                } else if (400 == productBean.getStatus()) {
                    // On a later page, 400 ends paging: the old footer is removed first, so the
                    // not_loading footer appears only once.
                    if (page != 1){
                        mQuickAdapter.removeAllFooterView();
                        mQuickAdapter.loadMoreEnd();
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.not_loading, (ViewGroup) rvList.getParent(), false);
                        mQuickAdapter.addFooterView(view);
                    }else {
                                showEmpty();
                    }

                }
                // The refresh spinner stops whatever status came back.
                swipeLayout.setRefreshing(false);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (params != productParams) {
                    return;
                }
                progressDialog.stopProgressDialog();
                swipeLayout.setRefreshing(false);
                // A failed later page is asked again from the load-more row; pull-to-refresh
                // asks again for the first.
                if (page != 1) {
                    // The page number is rolled back so the retry asks for the same page: if page
                    // 3 fails, page returns to 2 and the next loading raises it to 3 again.
                    page--;
                    mQuickAdapter.loadMoreFail();
                } else {
                    Utils.showToast(getActivity(), "加载失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Clears the mark only if it is still this request's, so an old request finishing
                // late does not clear the mark of a newer one.
                if (params == productParams) {
                    productParams = null;
                }
            }
        });
    }

    /**
     * Called with each product request before it is sent (ItemGoodCouponFragment adds its filters).
     */
    protected void onRequest(RequestParams params) {
    }

    /**
     * Page 1 answered 400: the list shows empty_view_new.
     */
    protected void showEmpty() {
        // notifyDataSetChanged redraws the cleared list so the empty view takes its place.
        mQuickAdapter.setEmptyView(emptyView);
        mQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        //初始化列表
        getProductList();
        // Started after sending; onSuccess or onError of the current request stops it.
        progressDialog.startProgressDialog(getActivity());
    }


    private void initAdapter() {
        // The adapter starts with no data, and the first page arrives through addData.
        mQuickAdapter = new ProductQuickAdapter(null, getActivity());
        rvList.setAdapter(mQuickAdapter);
        // Tying the listener to rvList lets the adapter call onLoadMoreRequested when its
        // load-more row is shown.
        mQuickAdapter.setOnLoadMoreListener(this, rvList);
    }

    private void initProductList() {

        //清空数据
        rvList.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        page = 1;
        itemList.removeAll(itemList);
        mQuickAdapter.setNewData(null);
        mQuickAdapter.notifyDataSetChanged();
        // This call replaces productParams, so an answer still out for the old order is dropped.
        getProductList();
    }

    @OnClick({R.id.iv_back_top,R.id.rb_new,R.id.rb_sell_count,R.id.rb_price,R.id.rb_coupon,R.id.rb_zonghe})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back_top:
                // Jumps to the first item without animation; the scroll listener then hides the
                // button again.
                rvList.scrollToPosition(0);
                break;
            case R.id.rb_sell_count:
                sort = 3;
                if (sellCountFlag == 0){
                    // Each column shows pxDesc first and then pxAsc, as the first tap sends desc "1"
                    // and the next "0".
                    rbSellCount.setCompoundDrawablesWithIntrinsicBounds(null,null,pxDesc,null);
                    rbCoupon.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    desc = "1";
                    sellCountFlag = 1;
                    couponFlag = 0;
                    priceFlag = 0;
                }else if (sellCountFlag == 1){
                    rbSellCount.setCompoundDrawablesWithIntrinsicBounds(null,null,pxAsc,null);
                    rbCoupon.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    desc = "0";
                    sellCountFlag = 0;
                    couponFlag = 0;
                    priceFlag = 0;
                }
                initProductList();
                break;
            case R.id.rb_new:
                // rb_new always sends descending and leaves the three column flags unchanged.
                desc = "1";
                sort = 0 ;
                rbSellCount.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                rbCoupon.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                initProductList();
                break;
            case R.id.rb_coupon:
                sort = 2;
                if (couponFlag == 0){
                    rbSellCount.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    rbCoupon.setCompoundDrawablesWithIntrinsicBounds(null,null,pxDesc,null);
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    desc = "1";
                    sellCountFlag = 0;
                    couponFlag = 1;
                    priceFlag = 0;
                }else if (couponFlag == 1){
                    rbSellCount.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    rbCoupon.setCompoundDrawablesWithIntrinsicBounds(null,null,pxAsc,null);
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    desc = "0";
                    sellCountFlag = 0;
                    couponFlag = 0;
                    priceFlag = 0;
                }
                initProductList();
                break;
            case R.id.rb_price:
                sort = 1;
                if (priceFlag == 0){
                    rbSellCount.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    rbCoupon.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,pxDesc,null);
                    desc = "1";
                    sellCountFlag = 0;
                    couponFlag = 0;
                    priceFlag = 1;
                }else if (priceFlag == 1){
                    rbSellCount.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    rbCoupon.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                    rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,pxAsc,null);
                    desc = "0";
                    sellCountFlag = 0;
                    couponFlag = 0;
                    priceFlag = 0;
                }
                initProductList();
                break;
            case R.id.rb_zonghe:
                sort = 4;
                desc = "1";
                rbSellCount.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                rbCoupon.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                rbPrice.setCompoundDrawablesWithIntrinsicBounds(null,null,pxNo,null);
                initProductList();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound: an answer still out is dropped, and a new view asks again.
        productParams = null;
    }

    //加载更多
    private void loading() {
        // Both scrolling and load-more call this, so it waits for the answer to the last request.
        if (productParams != null) {
            return;
        }
        // From page 1, the first call asks for page 2.
        page++;
        getProductList();
    }

    @Override
    public void onRefresh() {
        // Same reset as initProductList, without the cancel event; sort and desc are kept, so a
        // refresh reloads the current order.
        page = 1;
        itemList.removeAll(itemList);
        mQuickAdapter.setNewData(null);
        mQuickAdapter.notifyDataSetChanged();
        getProductList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The handler posts loading to a later turn of the current thread's looper instead of
        // running it inside the adapter's callback.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                loading();
            }
        }.sendEmptyMessageDelayed(0, 0);
    }
}
