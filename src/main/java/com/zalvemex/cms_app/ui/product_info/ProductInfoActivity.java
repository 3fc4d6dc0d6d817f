/*
 * Shows one product. initView starts getProduct, which looks up the product by the "id" extra and
 * passes it to showProduct. showProduct stores dataBean, fills the price area, and then starts
 * separate requests for the details, the guarantees, the first review and, if it is missing, the
 * coupon link. Each request fills only its own views, and only when its status is 200. Until
 * dataBean is set, onClick ignores every button except back and 更多.
 */
package com.zalvemex.cms_app.ui.product_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.bean.all_comment.AllCommentBean;
import com.zalvemex.cms_app.bean.coupon_link_erheyi.CouponLinkErheyi;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.bean.product.ProductBean;
import com.zalvemex.cms_app.bean.product_info_ali.ProductInfoAliBean;
import com.zalvemex.cms_app.bean.product_info_ali.ShouHouBaoZhengBean;
import com.zalvemex.cms_app.player.view.SuperVideoPlayer;
import com.zalvemex.cms_app.ui.MainActivity;
import com.zalvemex.cms_app.ui.all_comment.AllCommentActivity;
import com.zalvemex.cms_app.ui.push_web.PushWebActivity;
import com.zalvemex.cms_app.ui.search_result.SearchAllResultActivity;
import com.zalvemex.cms_app.ui.share_product.ShareProductActivity;
import com.zalvemex.cms_app.ui.view.MyBanner;
import com.zalvemex.cms_app.ui.view.MyListView;
import com.zalvemex.cms_app.ui.view.MyScrollView;
import com.zalvemex.cms_app.ui.view.MyWebView;
import com.zalvemex.cms_app.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 商品详情（extras "id" 淘宝商品id，"isVideo" 1 表示有视频）
 */
public class ProductInfoActivity extends BaseActivity {
    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_tm_tb)
    ImageView ivTmTb;
    @BindView(R.id.rv_shouhou)
    RecyclerView rvShouhou;
    @BindView(R.id.rl_guid)
    RelativeLayout rlGuid;
    @BindView(R.id.tv_price_after_coupon)
    TextView tvPriceAfterCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_sell_count)
    TextView tvSellCount;
    @BindView(R.id.tv_guid)
    TextView tvGuid;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_title_score0)
    TextView tvTitleScore0;
    @BindView(R.id.tv_score0)
    TextView tvScore0;
    @BindView(R.id.tv_title_score1)
    TextView tvTitleScore1;
    @BindView(R.id.tv_score1)
    TextView tvScore1;
    @BindView(R.id.tv_title_score2)
    TextView tvTitleScore2;
    @BindView(R.id.tv_score2)
    TextView tvScore2;
    @BindView(R.id.tv_rate_counts)
    TextView tvRateCounts;
    @BindView(R.id.iv_rate_head)
    ImageView ivRateHead;
    @BindView(R.id.tv_rate_name)
    TextView tvRateName;
    @BindView(R.id.tv_rate_content)
    TextView tvRateContent;
    @BindView(R.id.iv_rate0)
    ImageView ivRate0;
    @BindView(R.id.iv_rate1)
    ImageView ivRate1;
    @BindView(R.id.iv_rate2)
    ImageView ivRate2;
    @BindView(R.id.iv_rate3)
    ImageView ivRate3;
    @BindView(R.id.ll_rate_pic)
    LinearLayout llRatePic;
    @BindView(R.id.web)
    MyWebView web;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.video_player)
    SuperVideoPlayer mSuperVideoPlayer;
    @BindView(R.id.lv_can_shu)
    MyListView lvCanShu;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.tv_product_canshu)
    TextView tvProductCanshu;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    /**
     * 当前商品，商品接口返回（或全网详情页直接传入）之前为null
     */
    private DataBean dataBean;
    /**
     * 1 shows the play button in showProduct, and any other value hides it. It defaults to 0 when
     * the extra is missing.
     */
    protected int isVideo;

    @Override
    public int getLayoutID() {
        return R.layout.activity_product_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isVideo = getIntent().getIntExtra("isVideo", 0);
        rvShouhou.setLayoutManager(new LinearLayoutManager(this));
        // The detail page loaded into web by getItemInfo needs JavaScript.
        web.getSettings().setJavaScriptEnabled(true);
        // 滑过轮播图后显示回到顶部按钮
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // For example, with a banner 600 pixels high, the button appears at scrollY 601
                // and hides again at 600.
                ivBackTop.setVisibility(scrollY > banner.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        getProduct();
    }

    /**
     * 按淘宝id取商品
     */
    protected void getProduct() {
        RequestParams params = new RequestParams("http://newapi.cms-backend.example/api/tkcms/product");
        params.addBodyParameter("taobao_id", getIntent().getStringExtra("id"));
        x.http().get(params, new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                ProductBean productBean = new Gson().fromJson(result, ProductBean.class);
                // Only the first product in the result is shown. An empty or null list is reported
                // with the same toast as a bad status.
                if (200 == productBean.getStatus() && productBean.getProList().getData() != null
                        && !productBean.getProList().getData().isEmpty()) {
                    showProduct(productBean.getProList().getData().get(0));
                } else {
                    Utils.showToast(ProductInfoActivity.this, "商品信息获取失败", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 显示商品，再取详情、售后保障和第一条评价
     */
    protected void showProduct(DataBean product) {
        dataBean = product;
        tvTitle2.setText(dataBean.getBussName());
        // "0" selects the 淘宝 icon. Any other value, null included, selects the 天猫 icon.
        ivTmTb.setImageResource("0".equals(dataBean.getTmall()) ? R.mipmap.icon_tb : R.mipmap.icon_tm);
        tvPriceAfterCoupon.setText(dataBean.getJuanhou());
        tvCoupon.setText(dataBean.getQuanFee() + "元");
        tvSellCount.setText("销量 " + dataBean.getSales());
        playBtn.setVisibility(1 == isVideo ? View.VISIBLE : View.GONE);
        // The link arrives asynchronously. A tap on 领券 before it has been stored reaches the toast
        // in openCoupon.
        if (TextUtils.isEmpty(dataBean.getCouponLink())) {
            getCouponLink();
        }
        // These three calls all read dataBean.getTaobaoId(), so dataBean must be assigned first,
        // as it is above.
        getItemInfo();
        getGuarantee();
        getFirstRate();
    }

    private void getItemInfo() {
        RequestParams params = new RequestParams("http://wxapi.cms-backend.example/api/taobao/itemInfo");
        params.addBodyParameter("num_iid", dataBean.getTaobaoId());
        x.http().get(params, new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                ProductInfoAliBean infoBean = new Gson().fromJson(result, ProductInfoAliBean.class);
                if (200 != infoBean.getStatusCode()) {
                    return;
                }
                ProductInfoAliBean.DataBean data = infoBean.getData();
                banner.setImages(data.getPics());
                Glide.with(ProductInfoActivity.this).load(data.getShopLogo()).placeholder(R.mipmap.place_holder_product).into(ivShopLogo);
                tvShopName.setText(data.getShopName());
                TextView[] titles = {tvTitleScore0, tvTitleScore1, tvTitleScore2};
                TextView[] scores = {tvScore0, tvScore1, tvScore2};
                // At most three scores are shown. With two evaluates, only the first two title and
                // score pairs are set, and the third keeps its layout text.
                for (int i = 0; i < data.getEvaluates().size() && i < 3; i++) {
                    titles[i].setText(data.getEvaluates().get(i).getTitle());
                    scores[i].setText(data.getEvaluates().get(i).getScore());
                }
                List<Map<String, String>> rows = new ArrayList<>();
                // Each prop becomes a row map whose keys, "name" and "value", match the from array
                // passed to SimpleAdapter below.
                for (ProductInfoAliBean.DataBean.PropsBean prop : data.getProps()) {
                    Map<String, String> row = new HashMap<>();
                    row.put("name", prop.getName());
                    row.put("value", prop.getValue());
                    rows.add(row);
                }
                lvCanShu.setAdapter(new SimpleAdapter(ProductInfoActivity.this, rows, R.layout.item_can_shu,
                        new String[]{"name", "value"}, new int[]{R.id.tv_can_shu_name, R.id.tv_can_shu_value}));
                tvRateCounts.setText("宝贝评价(" + data.getRateCount() + ")");
                web.loadUrl(data.getDetailUrl());
            }
        });
    }

    private void getGuarantee() {
        RequestParams params = new RequestParams("http://wxapi.cms-backend.example/api/taobao/guarantee");
        params.addBodyParameter("num_iid", dataBean.getTaobaoId());
        x.http().get(params, new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                ShouHouBaoZhengBean bean = new Gson().fromJson(result, ShouHouBaoZhengBean.class);
                if (200 != bean.getStatusCode()) {
                    return;
                }
                List<ShouHouBaoZhengBean.DataBean.GuaranteeInfoBean.AfterGuaranteesBean> guarantees = bean.getData().getGuaranteeInfo().getAfterGuarantees();
                rvShouhou.setAdapter(new ShouHouAdapter(guarantees));
                StringBuilder titles = new StringBuilder();
                for (ShouHouBaoZhengBean.DataBean.GuaranteeInfoBean.AfterGuaranteesBean guarantee : guarantees) {
                    // The separator goes only between titles. Two guarantees A and B give "A · B",
                    // and an empty list gives an empty string.
                    titles.append(titles.length() == 0 ? "" : " · ").append(guarantee.getTitle());
                }
                tvGuid.setText(titles);
            }
        });
    }

    /**
     * 和全部评价页同一个接口，只取第一条；没有评价时隐藏评价区
     */
    private void getFirstRate() {
        RequestParams params = new RequestParams("http://review-api.example/api/xcx/review");
        params.addBodyParameter("goods_id", dataBean.getTaobaoId());
        // A size of 1 on page 1 fetches only the newest review.
        params.addBodyParameter("size", "1");
        params.addBodyParameter("page", "1");
        // This is the only request here sent with post; the others use get.
        x.http().post(params, new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                AllCommentBean bean = new Gson().fromJson(result, AllCommentBean.class);
                if (200 != bean.getStatus() || bean.getData() == null || bean.getData().isEmpty()) {
                    llRate.setVisibility(View.GONE);
                    return;
                }
                com.zalvemex.cms_app.bean.all_comment.DataBean rate = bean.getData().get(0);
                tvRateName.setText(rate.getDisplayUserNick());
                tvRateContent.setText(rate.getRateContent());
                // A null picture list is treated as empty, so all four image views are hidden.
                List<String> pics = rate.getPics() == null ? new ArrayList<String>() : rate.getPics();
                ImageView[] ivRates = {ivRate0, ivRate1, ivRate2, ivRate3};
                for (int i = 0; i < ivRates.length; i++) {
                    // For example, two pictures show ivRate0 and ivRate1 and hide ivRate2 and
                    // ivRate3. Any pictures beyond four are not shown.
                    ivRates[i].setVisibility(i < pics.size() ? View.VISIBLE : View.GONE);
                    if (i < pics.size()) {
                        String pic = pics.get(i);
                        // A URL without "http" in it, such as a protocol-relative one, gets
                        // "http:" in front. Any URL that contains "http" is loaded unchanged.
                        Glide.with(ProductInfoActivity.this).load(pic.contains("http") ? pic : "http:" + pic)
                                .placeholder(R.mipmap.place_holder_product).into(ivRates[i]);
                    }
                }
                llRatePic.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 全网商品多数没有领券链接，没有时问接口要，记到商品上，领券和分享都用这个链接
     */
    private void getCouponLink() {
        RequestParams params = new RequestParams("http://wxapi.cms-backend.example/api/taobao/couponLink");
        params.addBodyParameter("num_iid", dataBean.getTaobaoId());
        x.http().get(params, new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                CouponLinkErheyi couponLink = new Gson().fromJson(result, CouponLinkErheyi.class);
                // With any other status the link stays empty.
                if (200 == couponLink.getStatusCode()) {
                    dataBean.setCouponLink(couponLink.getData().getCouponClickUrl());
                }
            }
        });
    }

    /**
     * 打开领券页面，还没有领券链接时提示获取失败
     */
    private void openCoupon() {
        if (TextUtils.isEmpty(dataBean.getCouponLink())) {
            Utils.showToast(this, "领券链接获取失败", Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this, PushWebActivity.class);
        intent.putExtra("url", dataBean.getCouponLink());
        intent.putExtra("title", "领券");
        startActivity(intent);
    }

    @OnClick({R.id.play_btn, R.id.iv_more, R.id.iv_rate0, R.id.iv_rate1, R.id.iv_rate2, R.id.iv_rate3, R.id.iv_back_top,
            R.id.iv_back, R.id.ll_search_sample, R.id.tv_more_rate, R.id.ll_product_info, R.id.tv_get_coupon, R.id.ll_share})
    public void onClick(View view) {
        Intent intent;
        // 商品还没加载出来时只响应返回类按钮
        if (dataBean == null && view.getId() != R.id.iv_back && view.getId() != R.id.iv_more) {
            return;
        }
        switch (view.getId()) {
            case R.id.play_btn:
                // The button is hidden before playback starts, so it does not sit over the video.
                playBtn.setVisibility(View.GONE);
                mSuperVideoPlayer.play(dataBean.getVideoUrl());
                break;
            case R.id.iv_more:
                intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to the existing MainActivity, finishing the
                // activities above it instead of starting another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.iv_rate0:
            case R.id.iv_rate1:
            case R.id.iv_rate2:
            case R.id.iv_rate3:
            case R.id.tv_more_rate:
                intent = new Intent(this, AllCommentActivity.class);
                // AllCommentActivity receives the Taobao id under the key "good_id", not "id".
                intent.putExtra("good_id", dataBean.getTaobaoId());
                startActivity(intent);
                break;
            case R.id.iv_back_top:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search_sample:
                intent = new Intent(this, SearchAllResultActivity.class);
                intent.putExtra("search", dataBean.getBussName());
                startActivity(intent);
                break;
            case R.id.ll_product_info:
                // 展开/收起产品参数
                boolean open = lvCanShu.getVisibility() != View.VISIBLE;
                lvCanShu.setVisibility(open ? View.VISIBLE : View.GONE);
                ivArrow.setImageResource(open ? R.mipmap.product_arrow_up : R.mipmap.product_arrow_down);
                break;
            case R.id.tv_get_coupon:
                openCoupon();
                break;
            case R.id.ll_share:
                intent = new Intent(this, ShareProductActivity.class);
                // The whole DataBean is passed, including any coupon link stored by getCouponLink.
                intent.putExtra("product_info", dataBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * 只处理成功结果的回调，失败时页面保持原样
     */
    public abstract static class SimpleCallback implements Callback.CommonCallback<String> {
        /**
         * Subclasses implement only onSuccess. HomeFragment and MiaoMiaoShuoActivity use this
         * class as well, so an error on their classList requests is dropped in the same way.
         */
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {

        }

        @Override
        public void onCancelled(CancelledException cex) {

        }

        @Override
        public void onFinished() {

        }
    }
}
