/*
 * Shows a web page in a WebView, taking its address, heading text and a flag from the launching
 * intent. initView turns on JavaScript, DOM storage and cookies, then exposes the activity itself
 * to page scripts under the name cmsApp, so a page can open ProductInfoActivity through
 * getProductInfo. Leaving by the back icon or the back key finishes the activity, first starting
 * MainActivity in a new task when the flag equals 1.
 */
package com.zalvemex.cms_app.ui.push_web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.base.BaseActivity;
import com.zalvemex.cms_app.ui.MainActivity;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;

public class PushWebActivity extends BaseActivity {
    @BindView(R.id.web_push)
    WebView webPush;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String url, title;
    private Intent intent;
    private int pushFlag;
    private CookieManager cookieManager;

    @Override
    public int getLayoutID() {
        return R.layout.activity_push_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // The flag defaults to 0 when the extra is absent; only the value 1 changes how the screen
        // is left.
        pushFlag = intent.getIntExtra("flag", 0);
        // Appending an empty string hands setText a String even when the "title" extra is missing,
        // in which case the text "null" is shown.
        tvTitle.setText(title + "");
        //获取webview的设置
        WebSettings settings = webPush.getSettings();
        //设置webview可以加载js
        settings.setJavaScriptEnabled(true);
        //设置webview可以通过js打开一个窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //开启缓存
        settings.setAppCacheEnabled(true);
        //设置存储
        settings.setDomStorageEnabled(true);
        //获取cookie
        cookieManager = CookieManager.getInstance();
        // setAcceptThirdPartyCookies exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webPush, true);
        }

        webPush.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //网页通过 window.cmsApp.getProductInfo(id) 打开商品详情
        webPush.addJavascriptInterface(this, "cmsApp");

        //加载网页
        if (url != null) {
            webPush.loadUrl(url);
            // Returning false lets this WebView load followed links itself instead of handing them
            // to another app; the client is installed only when a url was supplied.
            webPush.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    return false;
                }
            });
        }
    }

    /**
     * Each call from page script starts ProductInfoActivity with the given id as the "id" extra
     * and 0 as "isVideo".
     */
    @JavascriptInterface
    public void getProductInfo(String tbId) {
        Intent intent = new Intent(this, ProductInfoActivity.class);
        intent.putExtra("id", tbId);
        intent.putExtra("isVideo", 0);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // With flag 1, MainActivity is started in a new task before this activity finishes; any
        // other flag only finishes.
        if (1 == pushFlag) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then repeats the back-icon logic.
        super.onBackPressed();
        if (1 == pushFlag) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
