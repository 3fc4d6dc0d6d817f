/*
 * Follows the share flow starting from the details of a product with a video. The share screen
 * builds its text from title, prices and coupon link, and lists the main picture followed by the
 * detail pictures, with the main one preselected. Selecting a detail picture also writes it to
 * external storage under a name taken from the MD5 of its URL, and the test waits for that file
 * before deselecting. Copy puts the same text on the clipboard, and share wraps it in a chooser.
 */
package com.zalvemex.cms_app.ui.product;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.share_product.ShareProductActivity;
import com.zalvemex.cms_app.utils.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareProductTest extends ProductTestBase {

    @Test
    public void shareTextPicturesCopyAndSend() {
        ProductInfoActivity details = details("610000000001", 1);
        tap(details, R.id.ll_share);
        ShareProductActivity a = open(ShareProductActivity.class, next(details));
        // Title, original price, price after coupon and coupon link, one per line; the same string
        // is checked on the clipboard and in the send Intent.
        String text = "纯棉短袖T恤女宽松\n原价：¥69.90\n券后价：¥49.90\n领券链接：http://item.cms-backend.example/coupon/610000000001";
        assertEquals(text, text(a, R.id.tv_share_text));
        // the main picture first and selected, then the two detail pictures
        RecyclerView pics = view(a, R.id.rv_pic);
        // The count reaches 3 once the detail pictures arrive; the 100 ms idle then lets delayed
        // main-looper work run before rows are clicked.
        waitFor("detail pictures", () -> pics.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("已选 1 张图片", text(a, R.id.tv_pic_count));
        // The count stays at 1 after tapping the preselected main picture.
        pics.getChildAt(0).findViewById(R.id.iv_logo).performClick();
        assertEquals("已选 1 张图片", text(a, R.id.tv_pic_count));
        pics.getChildAt(2).findViewById(R.id.iv_logo).performClick();
        assertEquals("已选 2 张图片", text(a, R.id.tv_pic_count));
        // Path: external storage, folder youhuiquan, MD5 of the picture URL, then .jpg. A length
        // above 0 means the download has written data.
        File saved = new File(Environment.getExternalStorageDirectory(), "youhuiquan/"
                + MD5.getMd5("http://img.cms-backend.example/img/610000000001_2.png") + ".jpg");
        waitFor("the saved picture", () -> saved.length() > 0);
        // A second tap on the same picture deselects it.
        pics.getChildAt(2).findViewById(R.id.iv_logo).performClick();
        assertEquals("已选 1 张图片", text(a, R.id.tv_pic_count));

        tap(a, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文案已复制", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.tv_share);
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND Intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(a.isFinishing());
        tap(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }
}
