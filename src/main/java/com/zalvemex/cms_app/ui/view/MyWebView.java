/*
 * A WebView with no added behavior, inflatable from XML through its one two-argument constructor.
 */
package com.zalvemex.cms_app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品详情页的网页
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
