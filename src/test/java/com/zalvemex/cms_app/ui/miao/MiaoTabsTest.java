/*
 * Exercises the miao tab and the "my" tab of MainActivity. Searching from the miao tab, or tapping
 * a class there, starts MiaoMiaoShuoActivity; follow() checks the target and builds it from the
 * same intent. list() waits for a product count and checks each product's class and name. Class
 * pages switch through rv_tab and load more at the end of the list. The "my" tab shows the app
 * name and version.
 */
package com.zalvemex.cms_app.ui.miao;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvemex.cms_app.AppTestBase;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.ui.MainActivity;
import com.zalvemex.cms_app.ui.home.ProductQuickAdapter;
import com.zalvemex.cms_app.ui.miao_miao_shuo.MiaoMiaoShuoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiaoTabsTest extends AppTestBase {

    private MainActivity openTab(int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click goes through performClick directly, and the settle afterwards lets the next
        // clicks be accepted.
        view(main, tab).performClick();
        // Lets ButterKnife's debouncing take clicks again.
        settle(50);
        return main;
    }

    private static MiaoMiaoShuoActivity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, intent is null and this line throws.
        assertEquals(MiaoMiaoShuoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MiaoMiaoShuoActivity.class, intent).setup().get();
    }

    /** Waits for rv_list to hold n products and checks they are all of class cid (0: any). */
    private static ProductQuickAdapter list(Activity a, int n, int cid, String k) {
        RecyclerView rv = view(a, R.id.rv_list);
        ProductQuickAdapter adapter = (ProductQuickAdapter) rv.getAdapter();
        waitFor(n + " products", () -> adapter.getData().size() == n);
        for (DataBean bean : adapter.getData()) {
            // A cid of 0 skips the class check, and an empty k accepts every name because
            // contains("") is always true.
            assertTrue(cid == 0 || String.valueOf(cid).equals(bean.getClassId()));
            assertTrue(bean.getBussName().contains(k));
        }
        return adapter;
    }

    private static View child(Activity a, int id, int i) {
        RecyclerView rv = view(a, id);
        // Waits until the list has laid out more than i children, so that getChildAt(i) exists.
        waitFor("row " + i, () -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    @Test
    public void searchButtonListsTheTerm() {
        MainActivity main = openTab(R.id.rb_miao);
        ((EditText) view(main, R.id.et_miao_search)).setText("纯棉");
        view(main, R.id.tv_miao_search).performClick();
        settle(50);
        MiaoMiaoShuoActivity miao = follow(main);
        assertEquals("纯棉", ((EditText) view(miao, R.id.et_search)).getText().toString());
        // The search page must keep the term in its box and show 20 products whose names contain
        // it.
        list(miao, 20, 0, "纯棉");
    }

    @Test
    public void classPagesAndTabReloads() {
        MainActivity main = openTab(R.id.rb_miao);
        child(main, R.id.rv_miao_class, 0).performClick();
        MiaoMiaoShuoActivity miao = follow(main);
        TextView first = (TextView) child(miao, R.id.rv_tab, 0);
        // The first class tab is selected, so it is drawn in the cheng colour.
        assertEquals(miao.getResources().getColor(R.color.cheng), first.getCurrentTextColor());
        ProductQuickAdapter adapter = list(miao, 20, 1, "");
        // Reaching the end binds the load-more row, which asks for page 2 (22 in class 1).
        RecyclerView rv = view(miao, R.id.rv_list);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        list(miao, 22, 1, "");
        child(miao, R.id.rv_tab, 2).performClick();
        // The third tab loads class 3 with 6 products, and the first tab turns gray4 once it is no
        // longer selected.
        list(miao, 6, 3, "");
        assertEquals(miao.getResources().getColor(R.color.gray4), first.getCurrentTextColor());
    }

    @Test
    public void myTabShowsNameAndVersion() {
        MainActivity main = openTab(R.id.rb_my);
        assertEquals("优惠券", ((TextView) view(main, R.id.tv_my_name)).getText().toString());
        // The version text combines a fixed prefix with the app's version.
        assertEquals("版本号 1", ((TextView) view(main, R.id.tv_my_version)).getText().toString());
    }
}
