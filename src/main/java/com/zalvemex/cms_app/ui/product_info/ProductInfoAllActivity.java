package com.zalvemex.cms_app.ui.product_info;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.coupon_link_erheyi.CouponLinkErheyi;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.utils.Utils;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 全网商品详情（extras "product_info" 商品，"isYouhui" 为 "no" 时没有优惠券），不再请求商品接口
 */
public class ProductInfoAllActivity extends ProductInfoActivity {
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_word)
    TextView tvWord;

    @Override
    protected void getProduct() {
        if ("no".equals(getIntent().getStringExtra("isYouhui"))) {
            llCoupon.setVisibility(View.GONE);
            tvWord.setVisibility(View.GONE);
        }
        DataBean product = (DataBean) getIntent().getSerializableExtra("product_info");
        isVideo = TextUtils.isEmpty(product.getVideoUrl()) ? 0 : 1;
        showProduct(product);
    }

    /**
     * 全网商品多数没有领券链接，没有时先问接口要
     */
    @Override
    protected void openCoupon() {
        if (!TextUtils.isEmpty(dataBean.getCouponLink())) {
            super.openCoupon();
            return;
        }
        RequestParams params = new RequestParams("http://wxapi.cms-backend.example/api/taobao/couponLink");
        params.addBodyParameter("num_iid", dataBean.getTaobaoId());
        x.http().get(params, new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                CouponLinkErheyi couponLink = new Gson().fromJson(result, CouponLinkErheyi.class);
                if (200 == couponLink.getStatusCode()) {
                    // 记到商品上，分享文案也用这个链接
                    dataBean.setCouponLink(couponLink.getData().getCouponClickUrl());
                    ProductInfoAllActivity.super.openCoupon();
                } else {
                    Utils.showToast(ProductInfoAllActivity.this, "领券链接获取失败", 0);
                }
            }
        });
    }
}
