/*
 * Exercises AllCommentActivity, opened from a product's tv_more_rate on ProductInfoActivity. It
 * covers review paging, row layouts by picture count, the end footer, back-to-top, the picture
 * pager and back handling. It also covers failed loads, by setting the standin.down property to
 * the review path and clearing it before a retry. The helpers details, tap, open, next, view,
 * shown, text and loadMoreRow come from ProductTestBase.
 */
package com.zalvemex.cms_app.ui.product;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.all_comment.DataBean;
import com.zalvemex.cms_app.ui.all_comment.AllCommentActivity;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AllCommentTest extends ProductTestBase {

    @SuppressWarnings("unchecked")
    private static List<DataBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<DataBean, ?>) list.getAdapter()).getData();
    }

    /**
     * Scrolling to the last item binds the load-more row, and the 100 ms idle lets the page
     * request it triggers get going.
     */
    private static void toEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void reviewsPageByPageWithPicturePagerAndBack() {
        ProductInfoActivity details = details("610000000001", 1);
        tap(details, R.id.tv_more_rate);
        AllCommentActivity a = open(AllCommentActivity.class, next(details));
        RecyclerView list = view(a, R.id.rv_list);
        waitFor("page 1", () -> rows(list).size() == 10);
        // row layout follows the picture count, 6 pictures show 5
        int[] types = {0, 1, 2, 3, 4, 5, 5, 0, 2, 1};
        for (int i = 0; i < 10; i++) {
            assertEquals(types[i], rows(list).get(i).getItemType());
        }
        toEnd(list);
        // Page 2 adds 3 reviews, for 13 in all.
        waitFor("page 2", () -> rows(list).size() == 13);
        toEnd(list);
        // page 3 answers 400: one not_loading footer and no load-more row
        waitFor("the end footer", () -> list.getAdapter().getItemCount() == 14);
        // A further scroll must not request again: after 300 ms the counts are still 14 and 13.
        toEnd(list);
        settle(300);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(13, rows(list).size());
        // The back-to-top button is shown while scrolled down; tapping it scrolls up and hides it.
        assertTrue(shown(a, R.id.iv_back_top));
        tap(a, R.id.iv_back_top);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(shown(a, R.id.iv_back_top));

        // the second picture of a 2-picture review opens the pager on it; the counter follows swipes
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_rate1).performClick();
        assertTrue(shown(a, R.id.ll_pic));
        assertEquals("2/2", text(a, R.id.tv_size));
        ViewPager pager = view(a, R.id.vp_pic);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals("1/2", text(a, R.id.tv_size));
        // back closes the pager first, then the screen (key and iv_back alike)
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(shown(a, R.id.ll_pic) || a.isFinishing());
        // Row 1 has one picture, so the counter reads "1/1".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_rate0).performClick();
        assertEquals("1/1", text(a, R.id.tv_size));
        tap(a, R.id.iv_back);
        assertFalse(shown(a, R.id.ll_pic) || a.isFinishing());
        tap(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedPagesSaySoAndAreAskedAgain() {
        ProductInfoActivity details = details("610000000001", 1);
        tap(details, R.id.tv_more_rate);
        Intent intent = next(details);
        // The property is set before the first open, so the very first page fails. The same intent
        // is reused after clearing it.
        System.setProperty("standin.down", "/api/xcx/review");
        open(AllCommentActivity.class, intent);
        waitFor("a toast", () -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        System.clearProperty("standin.down");
        AllCommentActivity a = open(AllCommentActivity.class, intent);
        RecyclerView list = view(a, R.id.rv_list);
        waitFor("page 1", () -> rows(list).size() == 10);
        // The property is set only after page 1 has loaded, so just page 2 fails. The load-more
        // row then shows its retry text, and clicking it after clearing the property loads page 2.
        System.setProperty("standin.down", "/api/xcx/review");
        toEnd(list);
        waitFor("failed page 2", () -> "加载失败，点击重试".equals(loadMoreRow(list)));
        System.clearProperty("standin.down");
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        waitFor("page 2", () -> rows(list).size() == 13);
    }
}
