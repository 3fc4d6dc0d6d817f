/*
 * Pager adapter that makes a new ImageView for each page and loads its picture with Glide; pages
 * are removed on destroy, so none is reused, and the list is read when asked, so changes to it
 * need notifyDataSetChanged.
 */
package com.zalvemex.cms_app.ui.all_comment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalvemex.cms_app.R;

import java.util.List;

/**
 * 图片翻页适配器，一张图片一页
 */
public class PicViewPagerAdapter extends PagerAdapter {
    private List<String> pics;
    private Context context;

    public PicViewPagerAdapter(List<String> pics, Context context) {
        this.pics = pics;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        String pic = pics.get(position);
        // 没有协议头的地址补上http:
        Glide.with(context)
                .load(pic.contains("http") ? pic : "http:" + pic)
                .placeholder(R.mipmap.place_holder_product)
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
