/*
 * Shows all buyer comments for one product in a paged list, fetching ten per page from a review
 * service, and opens a full-screen picture pager when a comment thumbnail is tapped. initView
 * reads the product id from the launching intent, sets up the list, adapter and listeners, and
 * starts the first request. onLoadMoreRequested raises the shared page counter and calls
 * getCommentList again; its callback appends the page, ends the list, or marks the load as failed.
 * The field vpType records whether the picture overlay is open, so both the on-screen back button
 * and the hardware back key close the overlay before they finish the activity.
 */
package com.zalvemex.cms_app.ui.all_comment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.bean.all_comment.AllCommentBean;
import com.zalvemex.cms_app.bean.all_comment.DataBean;
import com.zalvemex.cms_app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 宝贝全部评论
 */

public class AllCommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.vp_pic)
    ViewPager vpPic;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    private AllCommentBean allCommentBean;
    private LinearLayoutManager linearLayoutManager;
    private int firstVisibleItemPosition;
    /**
     * 1-based page number sent with each request; loading raises it before a later-page request
     * and onError lowers it again, so a retry asks for the same page.
     */
    private int page = 1;
    private Intent intent;
    private String tbId;
    private AllCommentAdapter mQuickAdapter;
    private DataBean dataBean;
    /**
     * Pictures of the comment whose thumbnail was tapped last; both the pager adapter and the
     * "n/total" counter read this list.
     */
    private List<String> pics;
    /**
     * 0 while the list is showing, 1 while the picture overlay llPic is visible; the back button
     * and back key test it.
     */
    private int vpType = 0;
    /**
     * Scratch list refilled from each response and then handed to the adapter.
     */
    private List<DataBean> dataBeanList = new ArrayList<>();
    /**
     * Row currently being built inside the response loop.
     */
    private DataBean commentBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        // The "good_id" extra is sent to the service as goods_id for every page.
        tbId = intent.getStringExtra("good_id");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        // The request is asynchronous, and its callback uses mQuickAdapter, which is assigned a
        // few lines below.
        getCommentList();
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the eighth row (index 8) or a later one is at the top, the back-to-top
                // button shows; scrolling back above it hides the button again.
                firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 8) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });

        // Starts with no data; each page is appended through addData in the request callback.
        mQuickAdapter = new AllCommentAdapter(null, this);
        rvList.setAdapter(mQuickAdapter);
        // The adapter calls onLoadMoreRequested when the list nears its end, which leads to the
        // next page.
        mQuickAdapter.setOnLoadMoreListener(this, rvList);

        mQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's comment supplies the picture list, and the overlay opens before
                // the pager is filled.
                dataBean = (DataBean) adapter.getItem(position);
                llPic.setVisibility(View.VISIBLE);
                vpType = 1;
                assert dataBean != null;
                pics = dataBean.getPics();

                // Each thumbnail id sets the starting page and the counter, for example tapping
                // iv_rate2 on a comment with four pictures opens index 2 and shows "3/4".
                switch (view.getId()) {
                    case R.id.iv_rate0:
                        // A fresh pager adapter is built on every tap because each comment has its
                        // own picture list.
                        vpPic.setAdapter(new PicViewPagerAdapter(pics, AllCommentActivity.this));
                        vpPic.setCurrentItem(0);
                        tvSize.setText(1 + "/" + pics.size());

                        break;

                    case R.id.iv_rate1:
                        vpPic.setAdapter(new PicViewPagerAdapter(pics, AllCommentActivity.this));
                        vpPic.setCurrentItem(1);
                        tvSize.setText(2 + "/" + pics.size());
                        break;

                    case R.id.iv_rate2:
                        vpPic.setAdapter(new PicViewPagerAdapter(pics, AllCommentActivity.this));
                        vpPic.setCurrentItem(2);
                        tvSize.setText(3 + "/" + pics.size());
                        break;

                    case R.id.iv_rate3:
                        vpPic.setAdapter(new PicViewPagerAdapter(pics, AllCommentActivity.this));
                        vpPic.setCurrentItem(3);
                        tvSize.setText(4 + "/" + pics.size());
                        break;

                    case R.id.iv_rate4:
                        vpPic.setAdapter(new PicViewPagerAdapter(pics, AllCommentActivity.this));
                        vpPic.setCurrentItem(4);
                        tvSize.setText(5 + "/" + pics.size());
                        break;
                }
            }
        });

        vpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // pics is non-null here, because the pager gets an adapter only after a tap has
                // set pics.
                tvSize.setText((position + 1) + "/" + pics.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void getCommentList() {
        RequestParams params = new RequestParams("http://review-api.example/api/xcx/review");
        params.addBodyParameter("goods_id", tbId + "");
        // Page size: ten comments per request.
        params.addBodyParameter("size", "10");
        params.addBodyParameter("page", page + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                allCommentBean = gson.fromJson(result, AllCommentBean.class);
                // Only status 200 carries comments; any other status is read as the end of the
                // list.
                if (200 == allCommentBean.getStatus()) {
                    if (allCommentBean.getData() != null) {
                        // Empties the scratch list so it carries only this response's comments
                        // into addData.
                        dataBeanList.removeAll(dataBeanList);
                        for (int i = 0; i < allCommentBean.getData().size(); i++) {
                            // 按图片数量决定条目类型，最多显示5张
                            if (allCommentBean.getData().get(i).getPics() != null) {
                                // The picture count becomes the item type, so the DataBean type
                                // constants for one to five pictures must equal those counts.
                                // Seven pictures gives IMG_FIVE: the row shows the first five,
                                // while the pager still gets all seven, showing "1/7".
                                if (allCommentBean.getData().get(i).getPics().size() < 6) {
                                    commentBean = new DataBean(allCommentBean.getData().get(i).getPics().size());
                                } else {
                                    commentBean = new DataBean(DataBean.IMG_FIVE);
                                }

                            } else {
                                // A comment with no picture list gets the text-only row.
                                commentBean = new DataBean(DataBean.TEXT);
                            }

                            commentBean.setAuctionSku(allCommentBean.getData().get(i).getAuctionSku());
                            commentBean.setDisplayUserNick(allCommentBean.getData().get(i).getDisplayUserNick());
                            commentBean.setRateContent(allCommentBean.getData().get(i).getRateContent());
                            commentBean.setRateDate(allCommentBean.getData().get(i).getRateDate());
                            // The full list is kept even beyond five, so the pager can page
                            // through every picture.
                            commentBean.setPics(allCommentBean.getData().get(i).getPics());
                            dataBeanList.add(commentBean);

                        }

                        mQuickAdapter.addData(dataBeanList);
                        // Lets the load-more row accept the next request.
                        mQuickAdapter.loadMoreComplete();
                    }
                } else {
                    // On a later page the list is closed with loadMoreEnd and a not_loading
                    // footer. Footers are removed first so repeated ends leave only one. A non-200
                    // first page shows nothing.
                    if (page != 1) {
                        mQuickAdapter.removeAllFooterView();
                        mQuickAdapter.loadMoreEnd();
                        View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvList.getParent(), false);
                        mQuickAdapter.addFooterView(view);
                    }
                }

            }

            // A failed later page is asked again from the load-more row; a failed first page says
            // so.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (page != 1) {
                    page--;
                    mQuickAdapter.loadMoreFail();
                } else {
                    Utils.showToast(AllCommentActivity.this, "加载失败", Toast.LENGTH_SHORT);
                }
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
    public void onLoadMoreRequested() {
        // The empty message is handled on a later main-loop pass, so loading runs after the
        // adapter's load-more callback has returned.
        new Handler() {

            @Override
            public void handleMessage(Message msg) {
                loading();
            }
        }.sendEmptyMessageDelayed(0, 0);
    }

    private void loading() {
        // The page is raised before the request; a failure in onError undoes this.
        page++;
        getCommentList();
    }

    @OnClick({R.id.iv_back, R.id.iv_back_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // With the overlay open, the back button only closes it; otherwise it leaves the
                // screen.
                if (1 == vpType) {
                    llPic.setVisibility(View.GONE);
                    vpType = 0;
                } else {
                    finish();
                }

                break;
            case R.id.iv_back_top:
                // Jumps straight to the first row without a scroll animation.
                rvList.scrollToPosition(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //主要是操控键盘的回退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //根据type类型进行判断是什么类型的Type然后finish自己，返回
            if (1 == vpType) {
                // Same rule as the back button: close the overlay first, finish only from the
                // plain list.
                llPic.setVisibility(View.GONE);
                vpType = 0;
            } else {
                finish();
            }
            // The back key is handled here in both branches and is not passed on to the
            // superclass.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
