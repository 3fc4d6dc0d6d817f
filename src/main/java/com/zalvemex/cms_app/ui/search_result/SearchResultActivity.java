/*
 * Shows a filterable product search list. A query arrives as the "search" extra or from the search
 * box. A 淘口令 is first resolved to a title through the codeAnalysis endpoint, and getProductList
 * then fetches 20 products per page into SearchBigQuickAdapter. Sort buttons, filter checkboxes
 * and the drawer's price range write into fields that every request sends, and initProductList
 * resets paging before each new query. Further pages come from loading(), which both the adapter's
 * load-more callback and the scroll listener call. When page 1 comes back empty, or the user picks
 * the other search, the query is handed to SearchAllResultActivity and this activity finishes.
 */
package com.zalvemex.cms_app.ui.search_result;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.bean.product.ProductBean;
import com.zalvemex.cms_app.bean.tkl_title.TklTitleBean;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.view.ProgressDialog;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;
import com.zalvemex.cms_app.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchResultActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set only by isTaoKouLing when it returns true, to the token rebuilt as delimiter, code,
     * delimiter; callers read it right after that call. Being static, it is shared by every
     * instance of this activity.
     */
    private static String searchTemp;
    /**
     * 1-based page number sent with each request; every new query resets it to 1 and loading()
     * advances it.
     */
    private int page = 1;
    private int sort = 0;// 排序方式: 0默认,1价格,2优惠券,3销量
    private int activityType = 0; // 1淘抢购,2聚划算,0不限
    private int tmGold = 0; //1天猫 2金牌卖家
    private int isFreight = 0; //1包邮,0不限
    @BindView(R.id.vertical_drawer)
    VerticalDrawerLayout mDrawerLayout;
    private SearchBigQuickAdapter mQuickAdapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.iv_lie_biao)
    ImageView ivLieBiao;
    @BindView(R.id.cb_jhs)
    CheckBox cbJhs;
    @BindView(R.id.cb_sx)
    CheckBox cbSx;
    @BindView(R.id.cb_tqg)
    CheckBox cbTqg;
    @BindView(R.id.cb_yfx)
    CheckBox cbYfx;
    @BindView(R.id.drawer)
    LinearLayout drawer;
    @BindView(R.id.cb_tm)
    CheckBox cbTm;
    @BindView(R.id.cb_jpmj)
    CheckBox cbJpmj;
    @BindView(R.id.et_start_price)
    EditText etStartPrice;
    @BindView(R.id.et_end_price)
    EditText etEndPrice;
    private List<DataBean> itemList = new ArrayList<>();
    private ProductBean productBean; //商品列表bean类
    /**
     * Cleared in onDestroy so that a product response arriving later no longer updates the
     * adapter.
     */
    private boolean finishFlag = true;
    private ProgressDialog progressDialog;
    private String search = ""; //首页传递过来的搜索值
    private View emptyView; //无数据视图
    private ImageView ivNoResult; //无搜索数据点击搜索跳转
    private GridLayoutManager gridLayoutManager; //列表布局
    private int liebiaoType = 0; //列表类型,0:表示双列显示，1：表示单列显示
    private LinearLayoutManager linearLayoutManager;
    private String startPrice = "";//价格区间开始价
    private String endPrice = ""; //价格区间结束价
    private Intent intent;
    /**
     * Written by the scroll listener from whichever layout manager is attached; the last position
     * drives prefetching and the first shows or hides the back-to-top button.
     */
    private int firstVisibleItemPosition;
    private int lastVisibleItemPosition;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    private String tbTmId;
    private DecimalFormat df;
    @BindView(R.id.rb_new)
    RadioButton rbNew;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        // May be null or empty, in which case no search starts from here and the page waits for
        // the search box.
        search = intent.getStringExtra("search");
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, (ViewGroup) rvList.getParent(), false);
        ivNoResult = (ImageView) emptyView.findViewById(R.id.iv_no_result); //无数据图片
        // Tapping the no-result image hands the current query to SearchAllResultActivity and
        // closes this screen.
        ivNoResult.setOnClickListener(new View.OnClickListener() { //无数据点击搜索
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(SearchResultActivity.this, SearchAllResultActivity.class);
                intent.putExtra("search", search);
                startActivity(intent);
            }
        });
        // Both managers are built once and reused on every layout switch; the two-span grid is
        // attached first, matching liebiaoType 0.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(gridLayoutManager);
        initAdapter();
        progressDialog = new ProgressDialog(this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set while scrolling near the end and consumed when scrolling settles, so one idle
            // event triggers at most one loading() call.
            boolean isLastRow = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isLastRow && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loading();
                    isLastRow = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // liebiaoType picks the layout manager currently attached to rvList. It must be
                // kept in step with initGridAdapter/initListAdapter, or the positions come from a
                // detached manager.
                if (liebiaoType == 0) {
                    //获取首个和最后一个可见的ItemPosition
                    firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                } else {
                    firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                }
                // Prefetch threshold: with getItemCount() of 40, reaching position 34 or beyond
                // marks the last row, and the next idle state calls loading().
                if ((lastVisibleItemPosition) >= mQuickAdapter.getItemCount() - 6) {
                    isLastRow = true;
                }
                // The back-to-top button appears once the first visible item is at position 10 or
                // later, and hides again above that.
                if (firstVisibleItemPosition >= 10) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        // A 淘口令 passed in from the home page is first resolved to a title by getTklTitleInPlace,
        // which then runs the search. Plain text is searched at once.
        if (!TextUtils.isEmpty(search)) {
            if (isTaoKouLing(search)) {
                getTklTitleInPlace(searchTemp);
            } else {
                etSearch.setText(search);
                getProductList();
            }
        }
        // Shown even when no request was sent; getProductList's callbacks stop it when a response
        // or error arrives.
        progressDialog.startProgressDialog(this);
        // Keeps cbSx's checked state in step with the drawer, however the drawer was opened or
        // closed.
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
        // Setting a listener, even a null one, makes the drawer panel clickable, so taps on its
        // empty area stop at the panel instead of reaching the list behind it.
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
                // The clear button shows only while the trimmed text is non-empty, so text made
                // only of spaces counts as empty.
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
     * Tests whether text is a 淘口令 and, if so, stores the bare token in searchTemp. The text is cut
     * at each of the three delimiters in turn, and a split into two or three parts is rebuilt as
     * the second part wrapped in that delimiter. For example, "abc￥XyZ123￥def" splits into three
     * parts and becomes "￥XyZ123￥", which passes. Plain words such as "shoes" fail on the first
     * character.
     */
    public static boolean isTaoKouLing(String tkl) {
        boolean ok = true;
        // Text of two characters or fewer is rejected before any substring work.
        if (tkl.length() > 2) {
            String[] strings1 = tkl.split("￥");
            // split drops trailing empty strings, so "￥abc￥" gives ["", "abc"], two parts, and is
            // rebuilt unchanged. Four or more parts leave the text as it was.
            if (strings1.length == 3 ||
                    strings1.length == 2) {
                tkl = "￥" + strings1[1] + "￥";
            }
            // Each split works on the result of the one before, so the last delimiter that yields
            // two or three parts decides the token.
            String[] strings2 = tkl.split("¥");
            if (strings2.length == 3 ||
                    strings2.length == 2) {
                tkl = "¥" + strings2[1] + "¥";
            }
            String[] strings3 = tkl.split("》");
            if (strings3.length == 3 ||
                    strings3.length == 2) {
                tkl = "》" + strings3[1] + "》";
            }
            String firstStr = tkl.substring(0, 1);
            String endStr = tkl.substring(tkl.length() - 1, tkl.length());
            String middleStr = tkl.substring(1, tkl.length() - 1);

            // Any of the three delimiters is accepted at either end, and only ASCII letters and
            // digits may sit between them.
            String start = "[￥¥》]";
            String middle = "[a-zA-Z0-9]*";
            if (firstStr.matches(start) &&
                    endStr.matches(start) &&
                    middleStr.matches(middle)) {
                searchTemp = tkl;
            } else {
                ok = false;
            }
        } else {
            ok = false;
        }
        return ok;
    }

    //初始化列表数据适配器
    private void initAdapter() {
        // Starts with no data, and rows arrive through addData as pages load. Binding the
        // load-more listener to rvList lets the adapter call onLoadMoreRequested near the end of
        // the list.
        mQuickAdapter = new SearchBigQuickAdapter(R.layout.item_product, null, this);
        rvList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this, rvList);
        itemClickMethod();
    }

    //双列和单列列表类型点击列表跳转商品详情页
    private void itemClickMethod() {
        // Must be registered on each newly built adapter, because initGridAdapter and
        // initListAdapter replace mQuickAdapter and the old listener goes with it.
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchResultActivity.this, ProductInfoActivity.class);
                DataBean dataBean = (DataBean) adapter.getItem(position);
                intent.putExtra("id", dataBean.getTaobaoId());
                // isVideo is 0 only when the video URL is exactly the empty string; any other
                // value, null included, sends 1.
                if ("".equals(dataBean.getVideoUrl())) {
                    intent.putExtra("isVideo", 0);
                } else {
                    intent.putExtra("isVideo", 1);
                }
                startActivity(intent);
            }
        });
    }

    //用于展示两列列表类型商品的适配器
    private void initGridAdapter() {
        // Switches to two columns: attaches the grid manager, builds a fresh adapter on
        // item_product and reloads from page 1 with the current filters. liebiaoType is updated
        // here so the scroll listener reads positions from the grid manager.
        rvList.setLayoutManager(gridLayoutManager);
        mQuickAdapter = new SearchBigQuickAdapter(R.layout.item_product, null, this);
        rvList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this, rvList);
        liebiaoType = 0;
        page = 1;
        itemList.removeAll(itemList);
        getProductList();
        itemClickMethod();
    }

    //用于展示单列列表类型商品的适配器
    private void initListAdapter() {
        // Same steps as initGridAdapter, but with the linear manager and the item_product2 row
        // layout.
        rvList.setLayoutManager(linearLayoutManager);
        mQuickAdapter = new SearchBigQuickAdapter(R.layout.item_product2, null, this);
        rvList.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnLoadMoreListener(this, rvList);
        liebiaoType = 1;
        page = 1;
        itemList.removeAll(itemList);
        getProductList();
        itemClickMethod();
    }

    //请求商品数据的方法
    private void getProductList() {
        // Every filter field goes out with each request, and price bounds are sent as typed. per
        // is fixed at 20, which loading() and the short-page check below rely on.
        RequestParams params = new RequestParams("http://api.shop.example/api/tkcms/product");
        params.addBodyParameter("sort", "" + sort);
        params.addBodyParameter("k", search);
        params.addBodyParameter("min_price", startPrice);
        params.addBodyParameter("max_price", endPrice);
        params.addBodyParameter("activity_type", "" + activityType);
        params.addBodyParameter("tm_gold", "" + tmGold);
        params.addBodyParameter("is_freight", "" + isFreight);
        params.addBodyParameter("per", "20");
        params.addBodyParameter("page", "" + page);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                productBean = gson.fromJson(result, ProductBean.class);
                // Once the activity is destroyed, the adapter is no longer touched, but the dialog
                // is still stopped below.
                if (finishFlag) {
                    if (200 == productBean.getStatus()) {
                        if (productBean.getProList().getData() != null) {
                            // Appends to the rows already shown, so each page extends the list;
                            // initProductList clears it before a new query.
                            mQuickAdapter.addData(productBean.getProList().getData());
                            mQuickAdapter.loadMoreComplete();
                            // A short page ends paging: a page of 13 items means no page follows,
                            // so the load-more footer switches to its end state.
                            if (productBean.getProList().getData().size() < 20) {
                                mQuickAdapter.loadMoreEnd();
                            }
                        }
                    } else if (400 == productBean.getStatus()) { //请求数据为空
                        if (page != 1) {
                            mQuickAdapter.loadMoreEnd();
                        } else {
                            emptyView = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.empty_view_new, (ViewGroup) rvList.getParent(), false);
                            mQuickAdapter.setEmptyView(emptyView);
                            mQuickAdapter.notifyDataSetChanged();
                            Intent intent = new Intent(SearchResultActivity.this, SearchAllResultActivity.class);
                            intent.putExtra("search", search);
                            startActivity(intent);
                            finish();
                            Utils.showToast(SearchResultActivity.this, "大额无产品,已为您推荐全网商品", Toast.LENGTH_SHORT);
                        }
                    }
                }
                progressDialog.stopProgressDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed later page ends paging so no more pages are asked; a failed first page
                // just refreshes the empty list.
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

    //上拉加载更多数据
    @Override
    public void onLoadMoreRequested() {
        // Posts loading() to the current thread's message queue with zero delay, so it runs after
        // the adapter's load-more callback has returned, not inside it.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                loading(); // 分页数据
            }
        }.sendEmptyMessageDelayed(0, 0);
    }

    /**
     * The page is advanced before the request, so a failed request still leaves page moved
     * forward. Both scrolling and load-more call this: the next page is asked only once every
     * page asked so far came in full (per=20), so no page is asked twice or after the last one.
     */
    private void loading() {
        // Example: at page 2 with 35 rows, 35 < 40 returns early; with 40 rows, page becomes 3 and
        // the third page is requested.
        if (mQuickAdapter.getData().size() < page * 20) {
            return;
        }
        page++;
        getProductList();
    }

    //在请求新的数据时初始化数据列表
    private void initProductList() {
        // A synthetic ACTION_CANCEL ends any touch gesture the list is tracking before its data is
        // swapped out.
        rvList.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        page = 1;
        itemList.removeAll(itemList);
        // Emptying the adapter first means the next addData starts a fresh list instead of
        // appending to the old query's rows.
        mQuickAdapter.setNewData(null);
        mQuickAdapter.notifyDataSetChanged();
        progressDialog.startProgressDialog(this);
        // Filters are read from the checkboxes just before the request, so it carries their
        // current state.
        cbCheckedMethod();
        getProductList();
    }

    /**
     * Maps checkboxes to request codes. onClick unchecks a box's partner when it is checked, but
     * if both are checked the later test wins: cbTqg with cbJhs gives activityType 2, and cbTm
     * with cbJpmj gives tmGold 2.
     */
    private void cbCheckedMethod() {
        if (cbTqg.isChecked()) {
            activityType = 1;
        }
        if (cbJhs.isChecked()) {
            activityType = 2;
        }
        if (!cbTqg.isChecked() && !cbJhs.isChecked()) {
            activityType = 0;
        }
        if (cbTm.isChecked()) {
            tmGold = 1;
        }

        if (cbJpmj.isChecked()) {
            tmGold = 2;
        }
        if (!cbTm.isChecked() && !cbJpmj.isChecked()) {
            tmGold = 0;
        }
        if (cbYfx.isChecked()) {
            isFreight = 1;
        } else {
            isFreight = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops product responses that arrive after this point from updating the adapter.
        finishFlag = false;
    }

    /**
     * One handler for the top bar, the sort buttons and the drawer. Sort and filter changes reload
     * from page 1 through initProductList, while the layout toggle rebuilds the adapter.
     */
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.rb_new, R.id.rb_sell_count, R.id.rb_coupon, R.id.rb_price, R.id.iv_lie_biao, R.id.cb_sx,
            R.id.cb_tqg, R.id.cb_yfx, R.id.cb_jhs, R.id.tv_reset, R.id.tv_complete, R.id.iv_clean, R.id.cb_jpmj, R.id.cb_tm, R.id.iv_back_top, R.id.tv_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_top:
                rvList.scrollToPosition(0);
                break;
            case R.id.cb_sx:
                // Only toggles the drawer; the drawer listener then sets cbSx's checked state to
                // match.
                if (mDrawerLayout.isDrawerOpen()) {
                    mDrawerLayout.closeDrawer();
                } else {
                    mDrawerLayout.openDrawerView();
                }
                break;
            case R.id.cb_tqg:
                // Checking one box of the pair unchecks the other; unchecking leaves both clear,
                // which cbCheckedMethod turns into 0.
                if (cbTqg.isChecked()) {
                    cbJhs.setChecked(false);
                }
                cbCheckedMethod();
                initProductList();
                break;
            case R.id.cb_jhs:
                if (cbJhs.isChecked()) {
                    cbTqg.setChecked(false);
                }
                cbCheckedMethod();
                initProductList();
                break;
            case R.id.cb_tm:
                if (cbTm.isChecked()) {
                    cbJpmj.setChecked(false);
                }
                cbCheckedMethod();
                initProductList();
                break;
            case R.id.cb_jpmj:
                if (cbJpmj.isChecked()) {
                    cbTm.setChecked(false);
                }
                cbCheckedMethod();
                initProductList();
                break;
            case R.id.cb_yfx:
                cbCheckedMethod();
                initProductList();
                break;
            case R.id.tv_reset:
                // Only clears the price range. Nothing reloads until tv_complete is pressed, which
                // then reads the empty fields.
                etStartPrice.setText("");
                etEndPrice.setText("");
                startPrice = "";
                endPrice = "";
                break;
            case R.id.tv_complete:
                // Hides the soft keyboard, if a view has focus, before the drawer closes.
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mDrawerLayout.closeDrawer();
                // Prices are taken as trimmed text; no numeric check happens here.
                startPrice = etStartPrice.getText().toString().trim();
                endPrice = etEndPrice.getText().toString().trim();
                initProductList();
                break;
            case R.id.iv_clean:
                etSearch.setText("");
                break;
            case R.id.tv_choose:
                // Unlike tv_search, this always leaves the screen: a 淘口令 goes through getTklTitle,
                // and other text goes straight to SearchAllResultActivity.
                search = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    if (isTaoKouLing(search)) {
                        getTklTitle(searchTemp);
                    } else {
                        finish();
                        Intent intent = new Intent(SearchResultActivity.this, SearchAllResultActivity.class);
                        intent.putExtra("search", search);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, "内容不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
            // In-page search: a 淘口令 is resolved by getTklTitleInPlace, which reloads here, and
            // other text reloads at once.
            case R.id.tv_search:
                search = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    if (isTaoKouLing(search)) {
                        getTklTitleInPlace(searchTemp);
                    } else {
                        initProductList();
                    }
                } else {
                    Toast.makeText(this, "内容不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rb_sell_count:
                sort = 3;
                initProductList();
                break;
            case R.id.iv_lie_biao:
                // Switches to the other layout and swaps the toggle icon; each switch reloads from
                // page 1.
                if (liebiaoType == 0) {
                    initListAdapter();
                    ivLieBiao.setImageResource(R.mipmap.lie_biao1);
                } else {
                    initGridAdapter();
                    ivLieBiao.setImageResource(R.mipmap.lie_biao2);
                }
                break;
            case R.id.rb_new:
                sort = 0;
                initProductList();
                break;
            case R.id.rb_coupon:
                sort = 2;
                initProductList();
                break;
            case R.id.rb_price:
                sort = 1;
                initProductList();
                break;
        }
    }

    //解析淘口令标题后跳转全网商品搜索
    private void getTklTitle(String tkl) {
        // Asks the codeAnalysis endpoint to resolve the token. A status of 200 with a non-empty
        // bussName gives the title, which passes through Utils.insideBrackets and is handed to
        // SearchAllResultActivity. Any other outcome shows a failure toast and stays on this page.
        RequestParams params = new RequestParams("http://api.shop.example/api/appapi/codeAnalysis");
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
                        finish();
                        Intent intent = new Intent(SearchResultActivity.this, SearchAllResultActivity.class);
                        intent.putExtra("search", search);
                        startActivity(intent);
                    } else {
                        Utils.showToast(SearchResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(SearchResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Utils.showToast(SearchResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //解析淘口令标题后在当前页重新搜索
    private void getTklTitleInPlace(String tkl) {
        // Resolves the token the same way as getTklTitle, but the title replaces the search box
        // text and the list reloads here.
        RequestParams params = new RequestParams("http://api.shop.example/api/appapi/codeAnalysis");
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
                        // The box is updated before initProductList, so it shows the title that is
                        // actually searched rather than the token.
                        etSearch.setText(search);
                        initProductList();
                    } else {
                        Utils.showToast(SearchResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.showToast(SearchResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Closes the dialog that initView shows on startup, since no product request
                // follows a failed resolution.
                progressDialog.stopProgressDialog();
                Utils.showToast(SearchResultActivity.this, "获取淘口令标题失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
