/*
 * Binds one product search result to a list row: the adapter's convert callback picks a store
 * badge, strips highlight tags from the title, shows or hides the coupon block, formats the
 * after-coupon and original prices to two decimals, strikes through the original price and loads
 * the picture with Glide. The Context passed to the constructor is used only for Glide image
 * requests. Binding also writes the cleaned title back into the bean. Because rows are reused, a
 * null field that skips a setter leaves that view as the previous item set it.
 */
package com.zalvemex.cms_app.ui.search_result;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.ui.view.SquareImageView;

import java.text.DecimalFormat;
import java.util.List;

public class ProductAllQuickAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    private Context mContext;

    public ProductAllQuickAdapter(@LayoutRes int layoutResId, @Nullable List<DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataBean dataBean) {
        // Pattern gives at least one integer digit and exactly two fraction digits, so 0.5 formats
        // as "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");

        ImageView ivTmTb = (ImageView) baseViewHolder.getView(R.id.iv_tm_tb);
        LinearLayout coupon = (LinearLayout) baseViewHolder.getView(R.id.ll_coupon);
        final TextView tvWord = (TextView) baseViewHolder.getView(R.id.tv_word);
        if (dataBean.getTmall() != null) {
            // Only the exact string "0" selects the first icon; any other non-null value,
            // including an empty string, selects the second.
            if ("0".equals(dataBean.getTmall())) {
                // 淘宝
                ivTmTb.setImageResource(R.mipmap.icon_tb);
            } else {
                // 天猫
                ivTmTb.setImageResource(R.mipmap.icon_tm);
            }
        }
        // title
        if (dataBean.getBussName() != null) {
            // Removes only these two exact tag strings; any other markup left in the title is
            // rendered by Html.fromHtml.
            String title = dataBean.getBussName().replaceAll("<span class=H>", "").replaceAll("</span>", "");
            baseViewHolder.setText(R.id.tv_item_title, Html.fromHtml(title));
            // Storing the stripped title means later binds of the same bean find no tags, and
            // stripping again changes nothing.
            dataBean.setBussName(title);
        } else {
            baseViewHolder.setText(R.id.tv_item_title, "标题丢失");
        }
        // 优惠券
        if (dataBean.getQuanFee() != null) {
            // Only the exact string "0" hides the coupon, so a fee of "0.00" still shows the block
            // with "0".
            if ("0".equals(dataBean.getQuanFee())) {
                // 没优惠券
                if (coupon!=null){
                    coupon.setVisibility(View.GONE);
                }
                if(tvWord != null){
                    tvWord.setVisibility(View.GONE);
                }
            } else {
                coupon.setVisibility(View.VISIBLE);
                if(tvWord != null){
                    tvWord.setVisibility(View.VISIBLE);
                }
                if (dataBean.getQuanFee().contains(".")) {
                    // The dot is escaped because split takes a regex; "5.00" splits into "5" and
                    // "00", so the row shows "5".
                    String[] strings = dataBean.getQuanFee().split("\\.");
                    baseViewHolder.setText(R.id.tv_coupon, strings[0]);
                } else {
                    baseViewHolder.setText(R.id.tv_coupon, dataBean.getQuanFee());
                }
            }
        } else {
            // A null fee changes only the text, leaving both views' visibility as last set.
            baseViewHolder.setText(R.id.tv_coupon, "--");
        }
        // 券后价
        if (dataBean.getJuanhou() != null) {
            // With "######0.00" a value like 12.5 shows as "12.50"; an empty or non-numeric value
            // shows as "--".
            try {
                double jp = Double.parseDouble(dataBean.getJuanhou());
                baseViewHolder.setText(R.id.tv_price_after_coupon, df.format(jp));
            } catch (NumberFormatException e) {
                baseViewHolder.setText(R.id.tv_price_after_coupon, "--");
            }
        } else {
            baseViewHolder.setText(R.id.tv_price_after_coupon, "--");
        }
        // 原价
        TextView shoujia = (TextView) baseViewHolder.getView(R.id.tv_original_price);
        if (dataBean.getShoujia() != null) {
            try {
                // Same parse as the after-coupon price; a value such as "abc" shows "¥ --".
                double jp = Double.parseDouble(dataBean.getShoujia());
                baseViewHolder.setText(R.id.tv_original_price, "¥ " + df.format(jp));
            } catch (NumberFormatException e) {
                baseViewHolder.setText(R.id.tv_original_price, "¥ --");
            }
        } else {
            baseViewHolder.setText(R.id.tv_original_price, "¥ --");
        }
        // 删除线
        shoujia.getPaint().setFlags(shoujia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 销量
        if (dataBean.getSales() != null) {
            baseViewHolder.setText(R.id.tv_sales, "销量 " + dataBean.getSales());
        } else {
            baseViewHolder.setText(R.id.tv_sales, "销量 --");
        }
        // 视频
        ImageView videoView = (ImageView) baseViewHolder.getView(R.id.play_btn);
        // isEmpty covers both null and "", so either hides the play button.
        if (TextUtils.isEmpty(dataBean.getVideoUrl())){
            videoView.setVisibility(View.GONE);
        }else {
            videoView.setVisibility(View.VISIBLE);
        }
        // logo
        if (dataBean.getPic() != null) {
            // The check is contains rather than a prefix test; a path without "http", such as one
            // starting with "//", gets "http:" prepended.
            if (dataBean.getPic().contains("http")) {
                Glide.with(mContext).load(dataBean.getPic()).crossFade().placeholder(R.mipmap.place_holder_product).into((SquareImageView) baseViewHolder.getView(R.id.iv_logo));
            } else {
                Glide.with(mContext).load("http:" + dataBean.getPic()).crossFade().placeholder(R.mipmap.place_holder_product).into((SquareImageView) baseViewHolder.getView(R.id.iv_logo));
            }
        }
    }

}
