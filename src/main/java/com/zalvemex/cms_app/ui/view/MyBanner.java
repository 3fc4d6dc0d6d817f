/*
 * A ViewPager whose setImages hands the given picture strings to a PicViewPagerAdapter, one page
 * per picture.
 */
package com.zalvemex.cms_app.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.zalvemex.cms_app.ui.all_comment.PicViewPagerAdapter;

import java.util.List;

/**
 * 商品详情顶部的图片轮播，一张图片一页
 */
public class MyBanner extends ViewPager {

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(List<String> pics) {
        // Each call replaces the whole adapter instead of updating the old adapter's list.
        setAdapter(new PicViewPagerAdapter(pics, getContext()));
    }
}
