/*
 * Exercises GoodCouponActivity, both opened from MainActivity's ll_ling and opened directly with a
 * jumptype extra. Each opening waits until the class list has rebuilt the pager to 8 pages. page()
 * selects a page and returns its fragment, and items() waits for a given product count. assertAll
 * then compares every loaded product with the flags stored for its taobao id in
 * stubs/data/products.json. The tests cover the drawer, the filter checkboxes, sorting, refresh,
 * load-more and opening a product.
 */
package com.zalvemex.cms_app.ui.good_coupon;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalvemex.cms_app.AppTestBase;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodCouponTest extends AppTestBase {

    /**
     * Running pending main-looper tasks right after the click makes posted UI work visible to the
     * next assertion.
     */
    static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A null jumptype is stored as an extra whose value is null. The 8-page wait means the class
     * list has arrived and the pager adapter has been rebuilt.
     */
    static GoodCouponActivity open(String jumptype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodCouponActivity.class);
        GoodCouponActivity a = Robolectric.buildActivity(GoodCouponActivity.class,
                intent.putExtra("jumptype", jumptype)).setup().get();
        waitFor("class tabs", () -> a.vpHome.getAdapter().getCount() == 8);
        return a;
    }

    static ItemGoodCouponFragment page(GoodCouponActivity a, int p) {
        a.vpHome.setCurrentItem(p, false);
        // setCurrentItem without smooth scrolling makes p current at once. instantiateItem then
        // returns the page's fragment, whose views the tests read.
        return (ItemGoodCouponFragment) a.vpHome.getAdapter().instantiateItem(a.vpHome, p);
    }

    @SuppressWarnings("unchecked")
    static List<DataBean> items(ItemGoodCouponFragment f, int n) {
        // Uses the raw adapter type, hence the unchecked warning. The wait requires exactly n
        // items, so an overshoot never passes.
        waitFor(n + " products", () -> ((BaseQuickAdapter) f.rvList.getAdapter()).getData().size() == n);
        return ((BaseQuickAdapter) f.rvList.getAdapter()).getData();
    }

    /** stubs/data products by taobao id: the flags the list rows do not carry. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> data() throws Exception {
        Map<String, Map<String, Object>> byTid = new HashMap<>();
        // Gson turns JSON numbers in untyped maps into Double, which is why flags such as cls and
        // tmall are compared with 1.0 or 2.0. If two entries share a tid, the later one wins.
        for (Map<String, Object> p : new Gson().fromJson(new FileReader("stubs/data/products.json"), Map[].class)) {
            byTid.put((String) p.get("tid"), p);
        }
        return byTid;
    }

    static void assertAll(List<DataBean> list, String flag, Object value) throws Exception {
        Map<String, Map<String, Object>> d = data();
        for (DataBean b : list) {
            // A product missing from the stub data throws a NullPointerException here. An empty
            // list passes without any check.
            assertEquals(flag + " of " + b.getTaobaoId(), value, d.get(b.getTaobaoId()).get(flag));
        }
    }

    @Test
    public void lingOpensTabsRebuiltAfterClassListAndDrawerPicksPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_ling));
        Intent started = shadowOf(main).getNextStartedActivity();
        // The intent started by ll_ling is replayed into a newly built activity, checking what
        // MainActivity really sends.
        GoodCouponActivity a = Robolectric.buildActivity(GoodCouponActivity.class, started).setup().get();
        waitFor("class tabs", () -> a.vpHome.getAdapter().getCount() == 8);
        assertEquals("大牌券 女装 数码", a.vpHome.getAdapter().getPageTitle(2) + " "
                + a.vpHome.getAdapter().getPageTitle(3) + " " + a.vpHome.getAdapter().getPageTitle(7));
        // The tab strip's first child holds one view per page, so it must hold 8.
        assertEquals(8, ((ViewGroup) a.tabHome.getChildAt(0)).getChildCount());
        tap(a.cbSx);
        assertTrue(a.mDrawerLayout.isDrawerOpen() && a.cbSx.isChecked());
        // The settle lets the drawer list lay out so that a view holder exists for position 5.
        settle(100);
        RecyclerView.ViewHolder holder = a.rvPopWindow.findViewHolderForAdapterPosition(5);
        tap(holder.itemView);
        assertEquals(5, a.vpHome.getCurrentItem());
        // Picking an entry moves the pager, closes the drawer and unchecks cbSx.
        assertFalse(a.mDrawerLayout.isDrawerOpen() || a.cbSx.isChecked());
        tap(a.tvTuijan);
        assertEquals(0, a.vpHome.getCurrentItem());
    }

    @Test
    public void jumpTypesShowFixedPagesAndPagesAskByPlace() throws Exception {
        // jumptype "mrbp" opens on page 1 and "dpq" on page 2, and each page loads only products
        // with that flag.
        GoodCouponActivity a = open("mrbp");
        assertEquals(1, a.vpHome.getCurrentItem());
        assertAll(items(page(a, 1), 12), "mrbp", true);
        a = open("dpq");
        assertEquals(2, a.vpHome.getCurrentItem());
        assertAll(items(page(a, 2), 9), "dpq", true);
        // Page 0 holds a full 20 unfiltered products. Pages 3 and 4 load classes 1 and 2, so a
        // page's class follows its position.
        assertEquals(20, items(page(a, 0), 20).size());
        assertAll(items(page(a, 3), 20), "cls", 1.0);
        assertAll(items(page(a, 4), 6), "cls", 2.0);
    }

    @Test
    public void filterPairsExcludeAndShaiXuanReloadsLivePages() throws Exception {
        // jumptype "tm" starts with cbTm checked and tmall products only.
        GoodCouponActivity a = open("tm");
        assertTrue(a.cbTm.isChecked());
        ItemGoodCouponFragment p0 = page(a, 0);
        ItemGoodCouponFragment p1 = page(a, 1);
        assertAll(items(p0, 20), "tmall", 1.0);
        tap(a.cbJpmj);
        tap(a.cbTqg);
        tap(a.cbJhs);
        tap(a.cbYfx);
        // The later picks clear cbTm and cbTqg, so some options exclude each other.
        assertFalse(a.cbTm.isChecked() || a.cbTqg.isChecked());
        tap(a.findViewById(R.id.tv_complete));
        // 聚划算 + 金牌卖家 + 运费险 match nothing: status 400 on page 1.
        waitFor("empty pages", () -> p0.llEmpty.isShown() && p1.llEmpty.isShown());
        assertEquals(View.GONE, p0.swipeLayout.getVisibility());
        tap(a.findViewById(R.id.tv_reset));
        assertFalse(a.cbJpmj.isChecked() || a.cbJhs.isChecked() || a.cbYfx.isChecked());
        tap(a.cbTqg);
        tap(a.findViewById(R.id.tv_complete));
        // With only cbTqg checked, each page reloads 8 products flagged act.
        assertAll(items(p0, 8), "act", 1.0);
        assertAll(items(p1, 8), "act", 1.0);
        assertFalse(p0.llEmpty.isShown());
    }

    @Test
    public void pageSortsRefreshesLoadsMoreAndOpensProduct() throws Exception {
        GoodCouponActivity a = open(null);
        ItemGoodCouponFragment f = page(a, 0);
        items(f, 20);
        // The loop then requires non-increasing juanhou values, so this sort puts the highest
        // first.
        tap(f.rbPrice);
        List<DataBean> list = items(f, 20);
        for (int i = 1; i < list.size(); i++) {
            assertTrue(Double.parseDouble(list.get(i - 1).getJuanhou()) >= Double.parseDouble(list.get(i).getJuanhou()));
        }
        // Load-more appends the next 20 (40 in all), and refresh goes back to the first 20.
        f.onLoadMoreRequested();
        items(f, 40);
        f.onRefresh();
        items(f, 20);
        // The settle lays out the rows so that position 0 has a view holder.
        settle(100);
        tap(f.rvList.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The list was captured after sorting, so the refreshed first row must be the same
        // product. isVideo is 1 when its video URL is non-empty and 0 otherwise; the default -1
        // would reveal a missing extra.
        assertEquals(list.get(0).getTaobaoId(), intent.getStringExtra("id"));
        assertEquals(list.get(0).getVideoUrl().isEmpty() ? 0 : 1, intent.getIntExtra("isVideo", -1));
    }
}
