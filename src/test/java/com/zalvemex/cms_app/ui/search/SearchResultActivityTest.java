/*
 * Tests the results screen that tv_search1 opens: paging, row taps, the list and grid forms, the
 * filter drawer with price range and sort, the hand-over to all-network results when the first
 * page is empty, and searching again in place with token resolution. Screens are opened through
 * SearchTestBase helpers, and row counts are awaited because each change starts a new request.
 */
package com.zalvemex.cms_app.ui.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;
import com.zalvemex.cms_app.ui.search_result.SearchAllResultActivity;
import com.zalvemex.cms_app.ui.search_result.SearchResultActivity;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchResultActivityTest extends SearchTestBase {

    @Test
    public void resultsPagesSwitchAndProductTap() {
        SearchResultActivity a = results(SearchResultActivity.class, R.id.tv_search1, "纯棉");
        List<DataBean> rows = rows(a, R.id.rv_list);
        // The first page holds 20 rows. Row 0 sends isVideo 1 and row 1 sends 0 when tapped.
        waitFor("first page", () -> rows.size() == 20);
        assertEquals("纯棉枕巾一对", rows.get(0).getBussName());
        tapRow(a, R.id.rv_list, 0);
        Intent info = started(a, ProductInfoActivity.class, null);
        assertEquals("610000000037", info.getStringExtra("id"));
        // -1 as the default tells a missing extra apart from 0.
        assertEquals(1, info.getIntExtra("isVideo", -1));
        tapRow(a, R.id.rv_list, 1);
        assertEquals(0, started(a, ProductInfoActivity.class, null).getIntExtra("isVideo", -1));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
        // Scrolling to the last row loads the next page, which adds 3 rows for 23; another frame
        // runs so the back-to-top button's visibility is settled before it is checked.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        frame();
        waitFor("second page", () -> rows.size() == 23);
        frame();
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_back_top).getVisibility());
        tap(a, R.id.iv_back_top);
        assertEquals(View.GONE, a.findViewById(R.id.iv_back_top).getVisibility());
        tap(a, R.id.iv_lie_biao);
        // List form reloads from the first page, so the count falls back to 20, and each row lays
        // out horizontally instead of in a grid.
        waitFor("list form", () -> rows(a, R.id.rv_list).size() == 20);
        frame();
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(LinearLayout.HORIZONTAL,
                ((LinearLayout) rv.findViewHolderForAdapterPosition(0).itemView).getOrientation());
    }

    @Test
    public void filterDrawerAndSort() {
        SearchResultActivity a = results(SearchResultActivity.class, R.id.tv_search1, "纯棉");
        waitFor("first page", () -> rows(a, R.id.rv_list).size() == 20);
        // cb_sx opens the filter drawer; cb_tm inside it filters at once to 12 rows, before
        // tv_complete is tapped.
        tap(a, R.id.cb_sx);
        assertTrue(((VerticalDrawerLayout) a.findViewById(R.id.vertical_drawer)).isDrawerOpen());
        tap(a, R.id.cb_tm);
        waitFor("tmall", () -> rows(a, R.id.rv_list).size() == 12);
        ((EditText) a.findViewById(R.id.et_start_price)).setText("50");
        ((EditText) a.findViewById(R.id.et_end_price)).setText("100");
        // tv_complete applies the price range and closes the drawer, leaving 3 rows.
        tap(a, R.id.tv_complete);
        assertFalse(((VerticalDrawerLayout) a.findViewById(R.id.vertical_drawer)).isDrawerOpen());
        waitFor("tmall 50-100", () -> rows(a, R.id.rv_list).size() == 3);
        tap(a, R.id.rb_price);
        waitFor("by price", () -> rows(a, R.id.rv_list).size() == 3);
        List<DataBean> rows = rows(a, R.id.rv_list);
        // In price order the rows come out highest first: 96.00, 89.00, 71.90, each with
        // getTmall() equal to "1".
        for (int i = 0; i < 3; i++) {
            assertEquals("1", rows.get(i).getTmall());
            assertEquals(new String[]{"96.00", "89.00", "71.90"}[i], rows.get(i).getJuanhou());
        }
        // Reset clears the price fields.
        tap(a, R.id.tv_reset);
        assertEquals("", ((EditText) a.findViewById(R.id.et_start_price)).getText().toString());
    }

    @Test
    public void emptyFirstPageTurnsToAllNetwork() {
        SearchResultActivity a = results(SearchResultActivity.class, R.id.tv_search1, "没有这种货");
        // With no rows on the first page, the screen starts the all-network results for the same
        // term, shows a toast and finishes.
        started(a, SearchAllResultActivity.class, "没有这种货");
        assertEquals("大额无产品,已为您推荐全网商品", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchAgainResolvesTaoKouLingAndHandsOver() {
        SearchResultActivity a = results(SearchResultActivity.class, R.id.tv_search1, "纯棉");
        waitFor("first page", () -> rows(a, R.id.rv_list).size() == 20);
        // The token in the box is replaced by its resolved title and the search runs in place with
        // one row; tv_choose then passes the title, not the token, to the all-network screen.
        type(a, "￥xne6Wg￥");
        tap(a, R.id.tv_search);
        waitFor("resolved", () -> "纯棉卫衣女连帽".equals(text(a, R.id.et_search)) && rows(a, R.id.rv_list).size() == 1);
        tap(a, R.id.tv_choose);
        started(a, SearchAllResultActivity.class, "纯棉卫衣女连帽");
        // a title with a closing bracket before its opening one keeps the pair's text
        type(a, "￥Kd4Wq7￥");
        tap(a, R.id.tv_search);
        waitFor("in place", () -> "4层".equals(text(a, R.id.et_search)) && rows(a, R.id.rv_list).size() == 1);
        // The box is set back to the token before tv_choose, which resolves it again to 4层.
        type(a, "￥Kd4Wq7￥");
        tap(a, R.id.tv_choose);
        started(a, SearchAllResultActivity.class, "4层");
    }

    @Test
    public void failedTokenLookupSaysSo() {
        // Delegates entirely to failedTokenLookup in SearchTestBase, with this screen's class and
        // token.
        failedTokenLookup(SearchResultActivity.class, "￥9nGarD￥");
    }
}
