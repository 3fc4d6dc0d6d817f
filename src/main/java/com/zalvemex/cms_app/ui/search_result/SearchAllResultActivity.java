/*
 * Shows product search results for a query passed in through the intent, in a two-column grid or a
 * single-column list that loads 20 items per page as the user scrolls. Each search first pages
 * through a backend product list with getBigProductList; when a page comes back with fewer than 20
 * items or status 400, dataType switches to 1 and paging restarts at page 1 against a coupon query
 * in getALiProductList, whose replies go to mHandler and become DataBean rows. The drawer's price
 * filters, the sort radio buttons and the coupon switch each clear the list with initProductList
 * and restart from the backend list. A query that isTaoKouLing accepts is first sent to a lookup
 * request that turns it into a product title. finishFlag is cleared in onDestroy and is checked
 * before results are added to the list.
 */
package com.zalvemex.cms_app.ui.search_result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.bean.coupon_link_erheyi.CouponLinkErheyi;
import com.zalvemex.cms_app.bean.new_ali_product_list.NewAliProductListBean;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.bean.product.ProductBean;
import com.zalvemex.cms_app.bean.tkl_title.TklTitleBean;
import com.zalvemex.cms_app.ui.product_info.ProductInfoAllActivity;
import com.zalvemex.cms_app.ui.view.ProgressDialog;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;
import com.zalvemex.cms_app.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements RequestLoadMoreListener so that the adapter calls onLoadMoreRequested when the list
 * is scrolled to its end.
 */
public class SearchAllResultActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.cb_sx)
    CheckBox cbSx;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.vertical_drawer)
    VerticalDrawerLayout mDrawerLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_lie_biao)
    ImageView ivLieBiao;
    @BindView(R.id.drawer)
    LinearLayout drawer;
    @BindView(R.id.et_start_price)
    EditText etStartPrice;
    @BindView(R.id.et_end_price)
    EditText etEndPrice;
    @BindView(R.id.rb_tm)
    RadioButton rbTm;
    @BindView(R.id.swich)
    SwitchCompat swich;
    @BindView(R.id.rb_sell_count)
    RadioButton rbSellCount;
    @BindView(R.id.rb_zong)
    RadioButton rbZong;

    /**
     * Both layout managers are built once in initView, so switching layouts reuses them, and
     * onScrolled reads the one that matches liebiaoType.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    /**
     * One-based page number sent to whichever source dataType selects. It is reset to 1 on every
     * new search and again when paging moves to the coupon query.
     */
    private int page = 1;
    /**
     * Emptied on every reset. Case 3 of mHandler replaces it with a new list that holds only the
     * latest coupon page, so its size is the size of that page.
     */
    private List<DataBean> itemList = new ArrayList<>();

    private DecimalFormat df;

    private Intent intent;
    private int liebiaoType = 0;    //0代表网格，1代表竖排单个列表

    private String search = "";

    /**
     * Starts true and is set to false in onDestroy. The success paths of the backend list and of
     * the coupon query add rows only while it is true.
     */
    private boolean finishFlag = true;

    private ProgressDialog progressDialog;

    private View emptyView;

    private ProductAllQuickAdapter mQuickAdapter;
    private String couponUrl;
    private ProductBean productBean;
    private int firstVisibleItemPosition;

    /**
     * Price bounds are sent unchanged to both sources. An empty or "0" start price is stored as
     * "0", and an empty end price is sent as an empty string.
     */
    private String startPrice = "0";
    private String endPrice = "";

    /**
     * isTmall, hasCoupon and alSort go only to the coupon query, while sort and tmGold go only to
     * the backend list. Each sort button sets both groups, so the two sources stay in step.
     */
    private String isTmall = "false";
    private String hasCoupon = "false";
    private String tbId = "";
    private int sort = 0;
    private int tmGold = 0;

    /**
     * 0 selects the backend list and 1 selects the coupon query. loading() reads this value to
     * decide which request fetches the next page.
     */
    private int dataType = 0;
    private CouponLinkErheyi couponLinkErheyi;

    private String tempFrom = "";

    /**
     * Null until one of the sort radio buttons is clicked, and sent unchanged as the coupon
     * query's sort parameter.
     */
    private String alSort;
    private NewAliProductListBean queryCouponBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_all_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        // The extra may be null. The TextUtils.isEmpty check below also covers null, so a missing
        // query starts no request.
        search = intent.getStringExtra("search");
        tempFrom = intent.getStringExtra("temp");
        // Inflated against the list's parent without being attached (attachToRoot false), so it
        // gets that parent's layout parameters. It is shown only when mHandler sets it as the
        // adapter's empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_new, (ViewGroup) rvList.getParent(), false);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager = new GridLayoutManager(this, 2);
        // The first layout is the grid, which matches liebiaoType's initial value 0.
        rvList.setLayoutManager(gridLayoutManager);
        initAdapter();
        // Toggling the coupon switch changes hasCoupon and restarts the search from page 1 of the
        // backend list. hasCoupon takes effect once paging reaches the coupon query.
        swich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    hasCoupon = "true";
                } else {
                    hasCoupon = "false";
                }
                initProductList();
                // initProductList does not reset dataType, so it is set to 0 here so that loads
                // after this one also start from the backend list.
                dataType = 0;
                getBigProductList();
            }
        });
        progressDialog = new ProgressDialog(this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position must come from the manager that is attached to the list. The other
                // manager is detached and would not give a valid position.
                if (liebiaoType == 0) {
                    firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                } else {
                    firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }

                // The back-to-top button shows once the first visible item index reaches 10. In
                // the two-column grid that happens after about five rows have scrolled off.
                if (firstVisibleItemPosition >= 10) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        sort = 0;
        tmGold = 0;
        dataType = 0;
        // At start-up the filter fields hold whatever the layout gives them. An empty start price
        // or "0" is stored as "0", the same as in the tv_complete handler.
        startPrice = etStartPrice.getText().toString().trim();
        if ("0".equals(startPrice) || TextUtils.isEmpty(startPrice)) {
            startPrice = "0";
        }
        endPrice = etEndPrice.getText().toString().trim();

        // A token-shaped query is first resolved to a product title by getTklTitleInPlace. Any
        // other query is searched directly. The dialog started below is stopped by whichever
        // request completes.
        if (!TextUtils.isEmpty(search)) {
            if (isTaoKouLing(search)) {
                getTklTitleInPlace(searchTemp);
            } else {
                etSearch.setText(search);
                initProductList();
                getBigProductList();
            }
        }
        // This dialog is stopped by the callback of whichever request the branch above started.
        progressDialog.startProgressDialog(this);

        // Keeps cbSx checked exactly while the drawer is open, whether the drawer was opened or
        // closed by dragging or by the cb_sx click handler.
        mDrawerLayout.setDrawerListener(new VerticalDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                cbSx.setChecked(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                cbSx.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Setting a click listener, even a null one, makes the drawer panel clickable, so taps on
        // its empty areas are consumed by the panel instead of reaching the list behind it.
        drawer.setOnClickListener(null);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear icon is shown only while the trimmed text is not empty. Programmatic
                // setText calls also pass through here.
                String temp = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(temp)) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Set as a side effect of isTaoKouLing when it returns true. Callers read it right after a
     * true result to get the extracted token.
     */
    private static String searchTemp;

    /**
     * Finds the text between the first two ￥, ¥ or 》 markers and checks that it is made only of
     * ASCII letters and digits. For example, "abc￥Xy12￥def" splits on ￥ into ["abc","Xy12","def"]
     * and is rewritten to "￥Xy12￥". Its ends match the marker class and "Xy12" matches the middle
     * pattern, so the method returns true and stores "￥Xy12￥" in searchTemp. The two end markers
     * may be different characters, and input of 2 characters or fewer is rejected without any
     * check.
     */
    public static boolean isTaoKouLing(String str) {

        // The length check keeps the substring calls below within bounds. Every rewrite produces
        // at least the two marker characters.
        if (str.length() > 2) {
            String[] split1 = str.split("￥");
            // String.split drops trailing empty strings, so "abc￥Xy12￥" gives 2 parts and
            // "abc￥Xy12￥def" gives 3. Either count takes part 1 as the token. Any other count
            // leaves the string unchanged.
            if (split1.length == 3 || split1.length == 2) {
                str = "￥" + split1[1] + "￥";
            }
            String[] split2 = str.split("¥");
            if (split2.length == 3 || split2.length == 2) {
                str = "¥" + split2[1] + "¥";
            }
            String[] split3 = str.split("》");
            if (split3.length == 3 || split3.length == 2) {
                str = "》" + split3[1] + "》";
            }
            // The first and last characters are tested as markers, and everything between them
            // must match the middle pattern. Because the pattern uses *, an empty middle also
            // matches.
            String firstStr = str.substring(0, 1);
            String endStr = str.substring(str.length() - 1, str.length());
            String middleStr = str.substring(1, str.length() - 1);
            String start = "[￥¥》]";
            String middle = "[a-zA-Z0-9]*";
            if (firstStr.matches(start) && endStr.matches(start) && (middleStr.matches(middle))) {
                searchTemp = str;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds the first adapter with the grid item layout and no data. Rows arrive only after a
     * search request succeeds.
     */
    private void initAdapter() {
        mQuickAdapter = new ProductAllQuickAdapter(R.layout.item_product, null, this);
        rvList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this, rvList);
        itemClickMethod();
    }


    /**
     * A new adapter is built, not just a new layout manager, because the row layout changes
     * between grid and list. Rows and paging restart from page 1 of the backend list, and
     * itemClickMethod has to be called again for the new adapter instance.
     */
    private void initGridAdapter() {
        rvList.setLayoutManager(gridLayoutManager);
        mQuickAdapter = new ProductAllQuickAdapter(R.layout.item_product, null, this);
        rvList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this, rvList);
        liebiaoType = 0;
        page = 1;
        // removeAll called with the list itself empties it.
        itemList.removeAll(itemList);
        dataType = 0;
        getBigProductList();
        itemClickMethod();
    }


    /**
     * Switches to the single-column list with item_product2, and reloads from page 1 of the
     * backend list in the same way as initGridAdapter.
     */
    private void initListAdapter() {
        rvList.setLayoutManager(linearLayoutManager);
        mQuickAdapter = new ProductAllQuickAdapter(R.layout.item_product2, null, this);
        rvList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this, rvList);
        liebiaoType = 1;
        page = 1;
        itemList.removeAll(itemList);
        dataType = 0;
        getBigProductList();
        dataType = 0;
        itemClickMethod();
    }

    /**
     * The click listener belongs to one adapter instance, so this is called again each time
     * initGridAdapter or initListAdapter replaces mQuickAdapter.
     */
    private void itemClickMethod() {
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                DataBean dataBean = (DataBean) baseQuickAdapter.getItem(position);

                intent = new Intent(SearchAllResultActivity.this, ProductInfoAllActivity.class);
                // "no" is sent only when the item's quanFee is exactly "0". A null item or a null
                // fee gives "yes". Coupon rows build quanFee by string concatenation, so a null
                // coupon value becomes "null" and also gives "yes".
                if (dataBean != null && dataBean.getQuanFee() != null && "0".equals(dataBean.getQuanFee())) {
                    intent.putExtra("isYouhui", "no");
                } else {
                    intent.putExtra("isYouhui", "yes");
                }
                intent.putExtra("product_info", dataBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The main-thread handler posts loading() through the message queue with zero delay, so
        // the next request starts after the adapter's load-more callback has returned.
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                loading();
            }
        };
        handler.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * page is incremented before the request, so the first load-more after a reset asks for page 2
     * of the current source.
     */
    private void loading() {
        page++;
        if (dataType == 0) {
            getBigProductList();
        } else {
            getALiProductList();
        }
    }

    /**
     * Fetches one page of up to 20 items from the backend list with the current query, sort,
     * tmGold and price bounds. A short page or status 400 passes paging over to getALiProductList.
     */
    private void getBigProductList() {
        RequestParams params = new RequestParams("http://newapi.cms-backend.example/api/tkcms/product");
        params.addBodyParameter("sort", sort + "");
        params.addBodyParameter("k", search);
        params.addBodyParameter("min_price", startPrice);
        params.addBodyParameter("max_price", endPrice);
        params.addBodyParameter("tm_gold", tmGold + "");
        params.addBodyParameter("per", "20");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("type", "1");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                productBean = gson.fromJson(result, ProductBean.class);

                if (finishFlag) {
                    if (200 == productBean.getStatus()) {
                        // When the data list is null, nothing is added and no switch happens. The
                        // dialog is still stopped below.
                        if (productBean.getProList().getData() != null) {
                            mQuickAdapter.addData(productBean.getProList().getData());
                            // A full page of 20 means more may follow. A shorter page means the
                            // backend list is used up: its rows are kept and paging restarts on
                            // the coupon query. For example, if page 3 returns 7 items, those 7
                            // are added, page becomes 1, dataType becomes 1, and coupon page 1 is
                            // added after them.
                            if (productBean.getProList().getData().size() == 20) {
                                mQuickAdapter.loadMoreComplete();
                            }
                            if (productBean.getProList().getData().size() < 20) {
                                mQuickAdapter.loadMoreEnd();
                                page = 1;
                                dataType = 1;
                                getALiProductList();
                            }
                        }
                    } else if (400 == productBean.getStatus()) {
                        page = 1;
                        dataType = 1;
                        getALiProductList();
                    }
                }
                // Runs whatever the status or flag was, so the dialog that initProductList started
                // is always stopped on a successful response.
                progressDialog.stopProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // After a failed later page, load-more ends so the footer stops retrying. After a
                // failed first page, the list is just redrawn. In both cases the coupon query is
                // not tried.
                if (page != 1) {
                    mQuickAdapter.loadMoreEnd();
                } else {
                    mQuickAdapter.notifyDataSetChanged();
                }
                progressDialog.stopProgressDialog();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Posts the current filters to the coupon query. The parsed reply is kept in queryCouponBean
     * and the result is sent to mHandler, with message 3 for rows to add and message 2 for an
     * empty or failed result.
     */
    private void getALiProductList() {
        RequestParams params = new RequestParams("http://wxapi.cms-backend.example/api/taobao/queryCoupons");
        params.addBodyParameter("keyword", search);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("app", "APP_ID_PLACEHOLDER");
        params.addBodyParameter("user", "");
        params.addBodyParameter("sort", alSort);
        params.addBodyParameter("is_tmall", isTmall);
        params.addBodyParameter("has_coupon", hasCoupon);
        params.addBodyParameter("start_price", startPrice);
        params.addBodyParameter("end_price", endPrice);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                queryCouponBean = gson.fromJson(result, NewAliProductListBean.class);
                // Status 200 adds rows, status 201 is treated as "no more data", and any other
                // status does the same and also shows a toast.
                if (200 == queryCouponBean.getStatusCode()) {
                    mHandler.sendEmptyMessage(3);
                } else if (201 == queryCouponBean.getStatusCode()) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    mHandler.sendEmptyMessage(2);
                    Utils.showToast(SearchAllResultActivity.this, "稍等一下，我马上恢复元气~!", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Clears the list and restarts paging at page 1, then shows the dialog. It leaves dataType
     * unchanged, so callers set it and then start a request themselves.
     */
    private void initProductList() {
        //取消列表上正在进行的触摸事件
        rvList.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));

        page = 1;
        // Both the local list and the adapter's data are cleared, so rows from the previous search
        // cannot stay on screen.
        itemList.removeAll(itemList);
        mQuickAdapter.setNewData(null);
        mQuickAdapter.notifyDataSetChanged();
        progressDialog.startProgressDialog(this);
    }

    /**
     * Runs the coupon query's results on the main thread. Every message first stops the progress
     * dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressDialog.stopProgressDialog();
            switch (msg.what) {
                case 1:
                    mQuickAdapter.loadMoreEnd();
                    Utils.showToast(SearchAllResultActivity.this, "换个姿势，尝试搜大额找券~", Toast.LENGTH_SHORT);
                    progressDialog.stopProgressDialog();
                    break;
                case 2:
                    // The empty view is attached only when the adapter has no rows, for example
                    // when both sources came back with nothing. Rows kept from the backend list
                    // therefore stay visible.
                    if (mQuickAdapter.getItemCount() == 0) {
                        emptyView = LayoutInflater.from(SearchAllResultActivity.this).inflate(R.layout.empty_view_new, (ViewGroup) rvList.getParent(), false);
                        mQuickAdapter.setEmptyView(emptyView);
                        mQuickAdapter.notifyDataSetChanged();
                    }
                    mQuickAdapter.loadMoreEnd();
                    progressDialog.stopProgressDialog();
                    break;
                case 3:

                    if (finishFlag) {
                        progressDialog.stopProgressDialog();
                        // Formats prices with at least one integer digit and exactly two decimals,
                        // so 12.5 becomes "12.50" and 0.456 becomes "0.46".
                        df = new DecimalFormat("######0.00");
                        itemList = new ArrayList<>();
                        for (int i = 0; i < queryCouponBean.getData().size(); i++) {
                            // The price after the coupon is parsed before the row is built, so a
                            // value that cannot be parsed throws before anything from this page is
                            // added.
                            double quanHou = Double.parseDouble(queryCouponBean.getData().get(i).getQuanhou());
                            DataBean dataBean = new DataBean();
                            dataBean.setPic(queryCouponBean.getData().get(i).getPictUrl());
                            dataBean.setBussName(queryCouponBean.getData().get(i).getTitle());
                            // The shown selling price is the final discounted price when one is
                            // present, and otherwise falls back to the reserve price.
                            if (!TextUtils.isEmpty(queryCouponBean.getData().get(i).getZkFinalPrice())) {
                                dataBean.setShoujia(df.format(Double.parseDouble(queryCouponBean.getData().get(i).getZkFinalPrice())));
                            } else {
                                dataBean.setShoujia(df.format(Double.parseDouble(queryCouponBean.getData().get(i).getReservePrice())));
                            }
                            dataBean.setJuanhou(df.format(quanHou));
                            dataBean.setQuanFee("" + queryCouponBean.getData().get(i).getCouponInfo());
                            dataBean.setTaobaoId("" + queryCouponBean.getData().get(i).getNumIid());
                            dataBean.setSales("" + queryCouponBean.getData().get(i).getVolume());
                            dataBean.setTmall("" + queryCouponBean.getData().get(i).getUserType());
                            dataBean.setCouponLink("");
                            dataBean.setVideoUrl("");
                            // The commission rate is divided by 100 before it is stored. For
                            // example "30" becomes "0.3", and a missing rate becomes "0".
                            if (!TextUtils.isEmpty(queryCouponBean.getData().get(i).getCommissionRate())) {
                                double common = Double.parseDouble(queryCouponBean.getData().get(i).getCommissionRate());
                                dataBean.setCommissionRate(common / 100 + "");
                            } else {
                                dataBean.setCommissionRate("0");
                            }
                            itemList.add(dataBean);
                        }
                        mQuickAdapter.addData(itemList);
                        mQuickAdapter.loadMoreComplete();
                        // A coupon page with fewer than 20 rows ends load-more, so no further
                        // coupon pages are requested.
                        if (itemList.size() < 20) {
                            mQuickAdapter.loadMoreEnd();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * One handler covers all the clickable controls. Every branch that starts a new search clears
     * the list through initProductList and sets dataType to 0 before requesting.
     */
    @OnClick({R.id.iv_back, R.id.iv_back_top, R.id.cb_sx, R.id.tv_reset, R.id.tv_complete, R.id.iv_clean, R.id.tv_choose, R.id.tv_search, R.id.rb_zong, R.id.rb_sell_count, R.id.rb_tm, R.id.iv_lie_biao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_top:
                rvList.scrollToPosition(0);
                break;
            case R.id.cb_sx:
                if (mDrawerLayout.isDrawerOpen()) {
                    mDrawerLayout.closeDrawer();
                } else {
                    mDrawerLayout.openDrawerView();
                }
                break;
            // Reset only clears the fields and the stored bounds, and starts no search. The
            // cleared bounds are used from the next search on.
            case R.id.tv_reset:
                etStartPrice.setText("");
                etEndPrice.setText("");
                startPrice = "0";
                endPrice = "";
                break;
            case R.id.tv_complete:

                // The keyboard is hidden only when some view has focus, because getCurrentFocus
                // can return null.
                if (getCurrentFocus() != null) {
                    //获取InputMethodManager，隐藏软键盘
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                mDrawerLayout.closeDrawer();
                // The bounds are read from the fields only when tv_complete is clicked, so edits
                // that were never confirmed here do not reach any request.
                startPrice = etStartPrice.getText().toString().trim();
                if ("0".equals(startPrice) || TextUtils.isEmpty(startPrice)) {
                    startPrice = "0";
                }
                endPrice = etEndPrice.getText().toString().trim();

                initProductList();
                dataType = 0;
                getBigProductList();
                break;
            case R.id.iv_clean:
                etSearch.setText("");
                break;
            // Unlike tv_search, this branch hands the query to SearchResultActivity and finishes
            // this screen. A token is first turned into a title through getTklTitle.
            case R.id.tv_choose:
                search = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    if (isTaoKouLing(search)) {
                        getTklTitle(searchTemp);
                    } else {
                        finish();
                        Intent intent = new Intent(this, SearchResultActivity.class);
                        intent.putExtra("search", search);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, "内容不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_search:
                search = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    if (isTaoKouLing(search)) {
                        getTklTitleInPlace(searchTemp);
                    } else {
                        initProductList();
                        dataType = 0;
                        getBigProductList();
                    }
                } else {
                    Toast.makeText(this, "内容不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
            // Each sort button sets both sources' sort parameters and then restarts the search.
            // rb_zong uses sort 0 and tmGold 0 with isTmall "false".
            case R.id.rb_zong:
                alSort = "_asc";
                isTmall = "false";
                if (swich.isChecked()) {
                    hasCoupon = "true";
                } else {
                    hasCoupon = "false";
                }
                sort = 0;
                tmGold = 0;

                initProductList();
                dataType = 0;
                getBigProductList();
                break;
            case R.id.rb_sell_count:
                // Sorting by sales sends sort 3 to the backend list and "total_sales_des" to the
                // coupon query.
                alSort = "total_sales_des";
                isTmall = "false";
                if (swich.isChecked()) {
                    hasCoupon = "true";
                } else {
                    hasCoupon = "false";
                }
                sort = 3;
                tmGold = 0;

                initProductList();
                dataType = 0;
                getBigProductList();
                break;
            case R.id.rb_tm:
                alSort = "_asc";
                // rb_tm is the only branch that sets isTmall to "true", and it pairs that with
                // tmGold 1 for the backend list.
                isTmall = "true";
                if (swich.isChecked()) {
                    hasCoupon = "true";
                } else {
                    hasCoupon = "false";
                }
                sort = 0;
                tmGold = 1;

                initProductList();
                dataType = 0;
                getBigProductList();
                break;
            case R.id.iv_lie_biao:
                // The layout is switched only when the adapter has no empty view attached. When
                // the empty view is showing, the click does nothing.
                if (liebiaoType == 0) {
                    if (mQuickAdapter.getEmptyViewCount() == 0) {
                        progressDialog.startProgressDialog(this);
                        initListAdapter();
                        ivLieBiao.setImageResource(R.mipmap.lie_biao1);
                    }
                } else {
                    if (mQuickAdapter.getEmptyViewCount() == 0) {
                        progressDialog.startProgressDialog(this);
                        initGridAdapter();
                        ivLieBiao.setImageResource(R.mipmap.lie_biao2);
                    }
                }
                break;
        }
    }

    /**
     * Resolves a token to a product title and opens SearchResultActivity with it. When the title
     * has parentheses, ASCII or full-width, only the text inside the first pair is used, e.g.
     * "Shoes (Red)" gives "Red". A network error shows the same toast as a failed lookup.
     */
    private void getTklTitle(String tkl) {
        RequestParams params = new RequestParams("http://newapi.cms-backend.example/api/appapi/codeAnalysis");
        params.addBodyParameter("code", tkl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TklTitleBean tklTitleBean = gson.fromJson(result, TklTitleBean.class);
                if (200 == tklTitleBean.getStatusCode()) {
                    // Only a non-empty title is used. Both this check failing and a non-200 status
                    // show the same failure toast and leave the current screen unchanged.
                    if (!tklTitleBean.getBussName().isEmpty()) {
                        search = tklTitleBean.getBussName();
                        search = Utils.insideBrackets(search);

                        // This screen finishes before SearchResultActivity starts. The title goes
                        // under the same "search" extra key that initView reads.
                        finish();
                        Intent intent = new Intent(SearchAllResultActivity.this, SearchResultActivity.class);
                        intent.putExtra("search", search);
                        startActivity(intent);
                    } else {
                        Utils.showToast(SearchAllResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(SearchAllResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Utils.showToast(SearchAllResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Same resolution as getTklTitle, but it searches in this screen instead of opening a new one.
     */
    private void getTklTitleInPlace(String tkl) {
        RequestParams params = new RequestParams("http://newapi.cms-backend.example/api/appapi/codeAnalysis");
        params.addBodyParameter("code", tkl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                TklTitleBean tklTitleBean = gson.fromJson(result, TklTitleBean.class);
                if (200 == tklTitleBean.getStatusCode()) {
                    if (!tklTitleBean.getBussName().isEmpty()) {
                        search = tklTitleBean.getBussName();
                        search = Utils.insideBrackets(search);

                        // Setting the text also triggers the TextWatcher, so the clear icon
                        // appears. The search then restarts from page 1 of the backend list.
                        etSearch.setText(search);
                        initProductList();
                        dataType = 0;
                        getBigProductList();
                    } else {
                        Utils.showToast(SearchAllResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(SearchAllResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Stops the dialog that the caller's flow had started, so a failed lookup does not
                // leave it showing.
                progressDialog.stopProgressDialog();
                Utils.showToast(SearchAllResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that network callbacks still in flight skip adding rows
        // to the adapter of a destroyed screen.
        finishFlag = false;
    }
}
