/*
 * Lists products in a two-column grid, filtered by the current cid and search term and fetched 20
 * at a time. page, cid and search are shared state. A tab tap, a search, or a pull-to-refresh
 * resets the list to page 1 through initProductList. Load-more raises page and appends the next
 * page. The tab row is filled by the static getClassNames, which MiaoShuoFragment also uses.
 */
package com.zalvemex.cms_app.ui.miao_miao_shuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.bean.class_list.ClassNameBean;
import com.zalvemex.cms_app.bean.class_list.ClasslistBean;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.bean.product.ProductBean;
import com.zalvemex.cms_app.ui.home.PoupAdapter;
import com.zalvemex.cms_app.ui.home.ProductQuickAdapter;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.view.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 喵喵说 products for a class ("cid", 0 = all) and a search term ("search"), 20 a page, with the
 * classes as a tab row, pull-to-refresh, paging and a back-to-top button.
 */
public class MiaoMiaoShuoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    /**
     * The next page number the product request will send. It is 1-based and goes back to 1 on
     * every reset.
     */
    private int page = 1;
    /**
     * 0 means no class filter. A class's cid is its tab position plus one.
     */
    private int cid = 0;
    private String search = "";
    private List<String> classNames = new ArrayList<>();
    private PoupAdapter poupAdapter;
    private GridLayoutManager gridLayoutManager;
    private ProductQuickAdapter mQuickAdapter;
    private View emptyView;
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutID() {
        return R.layout.activity_miao_miao_shuo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without a "cid" extra, cid stays 0, so no class filter is applied.
        cid = getIntent().getIntExtra("cid", 0);
        if (getIntent().getStringExtra("search") != null) {
            search = getIntent().getStringExtra("search");
        }
        etSearch.setText(search);
        progressDialog = new ProgressDialog(this);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_new, (ViewGroup) rvList.getParent(), false);

        //分类一排五个，标出当前分类
        rvTab.setLayoutManager(new GridLayoutManager(this, 5));
        poupAdapter = new PoupAdapter(classNames);
        // With cid 0 this passes -1, so no tab is highlighted. With cid 3 it passes 2, the third
        // name.
        poupAdapter.setPosition(cid - 1);
        rvTab.setAdapter(poupAdapter);
        poupAdapter.setOnRecyclerItemClickListener(new PoupAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, String data, int position) {
                // For example, tapping the third name (position 2) sets cid to 3, highlights that
                // tab and reloads from page 1.
                cid = position + 1;
                poupAdapter.setPosition(position);
                poupAdapter.notifyDataSetChanged();
                initProductList();
            }
        });
        // The names arrive asynchronously. Until then classNames is empty, and so is the tab row.
        getClassNames(classNames, poupAdapter);

        swipeLayout.setColorSchemeResources(R.color.cheng);
        swipeLayout.setOnRefreshListener(this);

        //网格二列，到底由适配器加载更多
        gridLayoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(gridLayoutManager);
        // The adapter starts with no data. The first page arrives through addData.
        mQuickAdapter = new ProductQuickAdapter(null, this);
        rvList.setAdapter(mQuickAdapter);
        // Registers this activity as the listener, so onLoadMoreRequested runs when the grid
        // reaches its end.
        mQuickAdapter.setOnLoadMoreListener(this, rvList);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shown once the first visible item is the eleventh or later, as on the home lists.
                ivBackTop.setVisibility(gridLayoutManager.findFirstVisibleItemPosition() >= 10 ? View.VISIBLE : View.GONE);
            }
        });
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MiaoMiaoShuoActivity.this, ProductInfoActivity.class);
                DataBean mDataBean = (DataBean) adapter.getItem(position);
                intent.putExtra("id", mDataBean.getTaobaoId());
                // isVideo is 0 only when the video URL equals the empty string, and 1 otherwise.
                intent.putExtra("isVideo", ("").equals(mDataBean.getVideoUrl()) ? 0 : 1);
                startActivity(intent);
            }
        });

        // The dialog is stopped in onFinished of the request started on the next line.
        progressDialog.startProgressDialog(this);
        getProductList();
    }

    /**
     * Refills names in place with the classList names, in order (a class's cid is its place plus
     * one), and refreshes the adapter; any other answer leaves names as they are.
     */
    static void getClassNames(final List<String> names, final PoupAdapter adapter) {
        RequestParams params = new RequestParams("http://cms-api.example/api/tkcms/classList");
        x.http().get(params, new ProductInfoActivity.SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                ClassNameBean classNameBean = new Gson().fromJson(result, ClassNameBean.class);
                // Any other status, or a null list, leaves the names and the adapter untouched.
                if (200 == classNameBean.getStatus() && classNameBean.getClasslist() != null) {
                    // Clearing first means a second call replaces the names instead of adding them
                    // twice.
                    names.clear();
                    for (ClasslistBean classlistBean : classNameBean.getClasslist()) {
                        names.add(classlistBean.getClassName());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getProductList() {
        RequestParams params = new RequestParams("http://newapi.cms-backend.example/api/tkcms/product");
        params.addBodyParameter("k", search);
        // The numbers go out as strings. For example, cid 3 and page 2 send "3", "20" and "2".
        params.addBodyParameter("cid", cid + "");
        params.addBodyParameter("per", 20 + "");
        params.addBodyParameter("page", page + "");

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProductBean productBean = new Gson().fromJson(result, ProductBean.class);
                if (200 == productBean.getStatus()) {
                    //追加本页数据
                    mQuickAdapter.addData(productBean.getProList().getData());
                    mQuickAdapter.loadMoreComplete();
                } else if (400 == productBean.getStatus()) {
                    // An empty later page ends the paging; an empty first page shows the empty view.
                    if (page != 1) {
                        mQuickAdapter.loadMoreEnd();
                    } else {
                        mQuickAdapter.setEmptyView(emptyView);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Both spinners are cleared here, so they stop whether the request succeeds or
                // fails.
                progressDialog.stopProgressDialog();
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Starts again from page 1 with the current class and search term.
     */
    private void initProductList() {
        page = 1;
        // The old rows are dropped before the fetch, so the new page 1 does not land after stale
        // data.
        mQuickAdapter.setNewData(null);
        getProductList();
    }

    @OnClick({R.id.iv_back_top, R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_top:
                rvList.scrollToPosition(0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The search term is read only when this button is pressed. Text typed without
                // pressing it is not used by refresh or paging.
                search = etSearch.getText().toString().trim();
                initProductList();
                break;
        }
    }

    @Override
    public void onRefresh() {
        initProductList();
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, so the first load-more asks for page 2.
        page++;
        getProductList();
    }
}
