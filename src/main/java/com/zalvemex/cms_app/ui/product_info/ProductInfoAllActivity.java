/*
 * Product detail screen filled from a DataBean carried in the launching intent: getProduct hides
 * the coupon block and its word label when "isYouhui" is "no", sets the inherited isVideo flag and
 * hands the bean to the inherited showProduct.
 */
package com.zalvemex.cms_app.ui.product_info;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;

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
        // A null or empty video URL gives 0; any other text gives 1.
        isVideo = TextUtils.isEmpty(product.getVideoUrl()) ? 0 : 1;
        showProduct(product);
    }
}
