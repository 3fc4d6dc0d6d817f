/*
 * Renders rows in the product comment list, choosing one of six row layouts by each item's type
 * and filling in the nickname, content, date and spec text plus up to five thumbnails. The
 * activity builds each DataBean with a type derived from its picture count and appends pages with
 * addData. convert binds each row, and the thumbnail clicks it registers at the end reach the
 * activity's item-child listener, which opens the picture pager at the tapped index.
 */
package com.zalvemex.cms_app.ui.all_comment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.all_comment.DataBean;

import java.util.List;

/**
 * Multi-type adapter whose row layout is chosen from each DataBean's item type.
 */
public class AllCommentAdapter extends BaseMultiItemQuickAdapter<DataBean, BaseViewHolder> {

    /**
     * Context handed to Glide for every image load.
     */
    private Context mContext;

    /**
     * Each type maps to its own layout. The case in convert for a type fills iv_rate0 up to that
     * type's image count, so that layout must contain those image views.
     */
    public AllCommentAdapter(List<DataBean> data, Context mContext) {
        super(data);
        this.mContext = mContext;
        addItemType(DataBean.TEXT, R.layout.item_comment0);
        addItemType(DataBean.IMG_ONE, R.layout.item_comment1);
        addItemType(DataBean.IMG_TWO, R.layout.item_comment2);
        addItemType(DataBean.IMG_THREE, R.layout.item_comment3);
        addItemType(DataBean.IMG_FOUR, R.layout.item_comment4);
        addItemType(DataBean.IMG_FIVE, R.layout.item_comment5);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataBean dataBean) {

        // TextUtils.isEmpty is true for both null and "", so a missing nickname shows "--"; the
        // three fields below follow the same rule.
        if (TextUtils.isEmpty(dataBean.getDisplayUserNick())) {
            baseViewHolder.setText(R.id.tv_rate_name, "--");
        } else {
            baseViewHolder.setText(R.id.tv_rate_name, dataBean.getDisplayUserNick());
        }
        if (TextUtils.isEmpty(dataBean.getRateContent())) {
            baseViewHolder.setText(R.id.tv_rate_content, "--");
        } else {
            baseViewHolder.setText(R.id.tv_rate_content, dataBean.getRateContent());
        }
        if (TextUtils.isEmpty(dataBean.getRateDate())) {
            baseViewHolder.setText(R.id.tv_data, "--");
        } else {
            baseViewHolder.setText(R.id.tv_data, dataBean.getRateDate());
        }
        // The spec text of the bought item fills tv_class.
        if (TextUtils.isEmpty(dataBean.getAuctionSku())) {
            baseViewHolder.setText(R.id.tv_class, "--");
        } else {
            baseViewHolder.setText(R.id.tv_class, dataBean.getAuctionSku());
        }

        // Switches on the row's view type, not on the list size. This relies on pics holding at
        // least as many entries as the type needs, which the activity ensures by deriving the type
        // from the size: types one to five for up to five pictures, IMG_FIVE for more.
        switch (baseViewHolder.getItemViewType()) {
            // Text-only rows have no image views to fill.
            case DataBean.TEXT:

                break;

            // One picture: only iv_rate0 is loaded.
            case DataBean.IMG_ONE:

                // An address that already contains "http" (also https) is loaded as is. Any other
                // address, such as one starting with "//", gets "http:" in front. Every image load
                // below follows this rule.
                if (dataBean.getPics().get(0).contains("http")) {
                    // The product placeholder shows in the view until the picture arrives.
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));
                }

                break;

            // Two pictures: indexes 0 and 1 go to iv_rate0 and iv_rate1.
            case DataBean.IMG_TWO:
                if (dataBean.getPics().get(0).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));
                }
                // The second picture follows the same prefix rule, into iv_rate1.
                if (dataBean.getPics().get(1).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(1)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate1));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(1)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate1));
                }

                break;

            // Three pictures: indexes 0 to 2 go to iv_rate0 to iv_rate2.
            case DataBean.IMG_THREE:
                if (dataBean.getPics().get(0).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));
                }
                if (dataBean.getPics().get(1).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(1)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate1));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(1)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate1));
                }
                // The third picture, index 2, fills iv_rate2.
                if (dataBean.getPics().get(2).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(2)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate2));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(2)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate2));
                }
                break;

            // Four pictures: indexes 0 to 3 fill iv_rate0 to iv_rate3 in order.
            case DataBean.IMG_FOUR:
                if (dataBean.getPics().get(0).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));
                }
                if (dataBean.getPics().get(1).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(1)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate1));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(1)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate1));
                }
                if (dataBean.getPics().get(2).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(2)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate2));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(2)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate2));
                }
                // The fourth picture, index 3, fills iv_rate3.
                if (dataBean.getPics().get(3).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(3)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate3));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(3)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate3));
                }
                break;

            // Used for five or more pictures. Only indexes 0 to 4 are drawn, so with seven
            // pictures the last two appear only in the activity's pager.
            case DataBean.IMG_FIVE:
                if (dataBean.getPics().get(0).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(0)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate0));
                }
                if (dataBean.getPics().get(1).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(1)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate1));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(1)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate1));
                }
                if (dataBean.getPics().get(2).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(2)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate2));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(2)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate2));
                }
                if (dataBean.getPics().get(3).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(3)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate3));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(3)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate3));
                }
                // The fifth picture, index 4, is the last one any row shows.
                if (dataBean.getPics().get(4).contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean.getPics().get(4)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate4));

                } else {
                    Glide.with(mContext)
                            .load("http:" + dataBean.getPics().get(4)) //需要加载图片的url
                            .placeholder(R.mipmap.place_holder_product)//占位图，显示图片加载过程中的图片
                            .into((ImageView) baseViewHolder.getView(R.id.iv_rate4));
                }
                break;
        }

        // All five ids are registered in every row type. The activity's item-child click switch
        // uses the tapped id to pick the pager's start page, so iv_rate3 opens index 3.
        baseViewHolder.addOnClickListener(R.id.iv_rate0);
        baseViewHolder.addOnClickListener(R.id.iv_rate1);
        baseViewHolder.addOnClickListener(R.id.iv_rate2);
        baseViewHolder.addOnClickListener(R.id.iv_rate3);
        baseViewHolder.addOnClickListener(R.id.iv_rate4);

    }
}
