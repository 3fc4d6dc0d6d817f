/*
 * Checks PushWebActivity, the web screen that the details coupon button opens. It loads the coupon
 * URL and registers itself with the page's JavaScript as cmsApp, so a call from the page opens
 * another product's details. The flag extra decides what leaving does: without it, back only
 * finishes the screen; with 1, both the back button and the system back first start MainActivity.
 */
package com.zalvemex.cms_app.ui.product;

import android.content.Intent;
import android.webkit.WebView;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.ui.MainActivity;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.push_web.PushWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushWebTest extends ProductTestBase {

    @Test
    public void couponPageOpensProductsThroughItsScriptInterface() {
        ProductInfoActivity details = details("610000000001", 1);
        tap(details, R.id.tv_get_coupon);
        PushWebActivity a = open(PushWebActivity.class, next(details));
        assertEquals("领券", text(a, R.id.tv_title));
        WebView web = view(a, R.id.web_push);
        assertEquals("http://item.cms-backend.example/coupon/610000000001", shadowOf(web).getLastLoadedUrl());
        ((PushWebActivity) shadowOf(web).getJavascriptInterface("cmsApp")).getProductInfo("610000000002");
        Intent intent = next(a);
        assertEquals(ProductInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("610000000002", intent.getStringExtra("id"));
        assertEquals("纯棉连衣裙夏季碎花", text(loaded(open(ProductInfoActivity.class, intent)), R.id.tv_title2));
        // flag 0: back only closes
        tap(a, R.id.iv_back);
        assertTrue(a.isFinishing());
        // No Intent follows: the screen closes without reopening main.
        assertNull(next(a));
    }

    @Test
    public void withFlag1BackAndIvBackReturnToMain() {
        Intent push = new Intent().putExtra("url", "http://item.cms-backend.example/detail/610000000001")
                .putExtra("title", "推送").putExtra("flag", 1);
        PushWebActivity a = open(PushWebActivity.class, push);
        tap(a, R.id.iv_back);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // A new instance is needed because the first one is finishing; the system back must act
        // like iv_back.
        a = open(PushWebActivity.class, push);
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
