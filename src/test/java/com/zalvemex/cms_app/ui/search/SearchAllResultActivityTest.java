/*
 * Tests the all-network results screen, which fills one list from two sources in turn: the
 * backend's own search first, then queryCoupons rows, which carry an empty coupon link.
 * SearchTestBase helpers open the screen from a given search button with a term, read the
 * adapter's rows, tap a row and check the Intent it started. The tests cover row order and the
 * isYouhui flag, paging across both sources, token lookups, price fallbacks, the sort and filter
 * controls, and the empty view.
 */
package com.zalvemex.cms_app.ui.search;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.product.DataBean;
import com.zalvemex.cms_app.ui.product_info.ProductInfoAllActivity;
import com.zalvemex.cms_app.ui.search_result.SearchAllResultActivity;
import com.zalvemex.cms_app.ui.search_result.SearchResultActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SearchAllResultActivityTest extends SearchTestBase {

    @Test
    public void backendListThenQueryCouponsAndProductTap() {
        SearchAllResultActivity a = results(SearchAllResultActivity.class, R.id.tv_search2, "睡衣");
        List<DataBean> rows = rows(a, R.id.rv_list);
        // The list is taken once and then waited on, so it has to be the adapter's own list,
        // growing as each source answers.
        waitFor("both sources", () -> rows.size() == 4);
        // two backend rows, then the same two products from queryCoupons
        assertEquals("纯棉睡衣男", rows.get(0).getBussName());
        assertEquals("纯棉睡衣女套装", rows.get(2).getBussName());
        // This queryCoupons row has no link and quanFee 0, so it has no coupon.
        assertEquals("", rows.get(2).getCouponLink());
        assertEquals("0", rows.get(2).getQuanFee());
        // Row 2, without a coupon, opens details with isYouhui no; row 3, from the same source,
        // opens them with yes.
        tapRow(a, R.id.rv_list, 2);
        Intent info = started(a, ProductInfoAllActivity.class, null);
        assertEquals("no", info.getStringExtra("isYouhui"));
        assertEquals("610000000003", ((DataBean) info.getSerializableExtra("product_info")).getTaobaoId());
        tapRow(a, R.id.rv_list, 3);
        assertEquals("yes", started(a, ProductInfoAllActivity.class, null).getStringExtra("isYouhui"));
    }

    @Test
    public void pagesGoOnFromBackendToQueryCoupons() {
        SearchAllResultActivity a = results(SearchAllResultActivity.class, R.id.tv_search2, "纯棉");
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
        // searching again in place starts over from the backend list
        for (int round = 0; round < 2; round++) {
            // Each scroll to the last row asks for the next page, so the count grows 20, 43, 46;
            // the loop stops at 46 and waits for no further load.
            for (int size : new int[]{20, 43, 46}) {
                waitFor(size + " rows", () -> rows(a, R.id.rv_list).size() == size);
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                frame();
            }
            // The new search empties the list, so the second round has to see 20 rows again.
            tap(a, R.id.tv_search);
        }
    }

    @Test
    public void tokensResolveOrSaySoAndBadPricesShowDashes() {
        SearchAllResultActivity a = failedTokenLookup(SearchAllResultActivity.class, "￥Kd4Wq7￥");
        // a title with a closing bracket before its opening one keeps the pair's text
        type(a, "￥Kd4Wq7￥");
        tap(a, R.id.tv_search);
        // The token in the box is replaced by its resolved title, and the search runs in place,
        // giving two rows.
        waitFor("in place", () -> "4层".equals(text(a, R.id.et_search)) && rows(a, R.id.rv_list).size() == 2);
        List<DataBean> rows = rows(a, R.id.rv_list);
        // Rows are edited in the adapter's list and rebound: an empty after-coupon price shows --,
        // and a non-numeric price such as 面议 shows ¥ --.
        rows.get(0).setJuanhou("");
        rows.get(0).setShoujia("面议");
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
        rv.getAdapter().notifyItemChanged(0);
        // frame() runs after notifyItemChanged so that the row is rebound before its view holder
        // is read.
        frame();
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("--", ((TextView) row.findViewById(R.id.tv_price_after_coupon)).getText().toString());
        assertEquals("¥ --", ((TextView) row.findViewById(R.id.tv_original_price)).getText().toString());
        // The box is set back to the token because the search replaced it; tv_choose then passes
        // the resolved title to SearchResultActivity.
        type(a, "￥Kd4Wq7￥");
        tap(a, R.id.tv_choose);
        started(a, SearchResultActivity.class, "4层");
    }

    @Test
    public void sortButtonsSwitchAndPriceRestartTheSearch() {
        SearchAllResultActivity a = results(SearchAllResultActivity.class, R.id.tv_search2, "衬衫");
        waitFor("all", () -> rows(a, R.id.rv_list).size() == 6);
        // For 衬衫 the counts are 6 in all, 2 with rb_tm, and 1 once the switch is also on; rb_zong
        // drops rb_tm but keeps the switch, giving 5.
        tap(a, R.id.rb_tm);
        waitFor("tmall", () -> rows(a, R.id.rv_list).size() == 2);
        ((SwitchCompat) a.findViewById(R.id.swich)).setChecked(true);
        waitFor("tmall with coupon", () -> rows(a, R.id.rv_list).size() == 1);
        tap(a, R.id.rb_zong);
        waitFor("with coupon", () -> rows(a, R.id.rv_list).size() == 5);
        assertEquals("纯棉衬衫男商务", SearchTestBase.<DataBean>rows(a, R.id.rv_list).get(0).getBussName());
        // Sales order keeps the same 5 rows and changes which one comes first.
        tap(a, R.id.rb_sell_count);
        waitFor("by sales", () -> rows(a, R.id.rv_list).size() == 5);
        assertEquals("真丝衬衫女", SearchTestBase.<DataBean>rows(a, R.id.rv_list).get(0).getBussName());
        ((EditText) a.findViewById(R.id.et_start_price)).setText("50");
        ((EditText) a.findViewById(R.id.et_end_price)).setText("100");
        // tv_complete applies the 50 to 100 price range, which leaves 2 rows.
        tap(a, R.id.tv_complete);
        waitFor("50-100", () -> rows(a, R.id.rv_list).size() == 2);
    }

    @Test
    public void emptyViewOnlyWhenBothFindNothing() {
        SearchAllResultActivity a = results(SearchAllResultActivity.class, R.id.tv_search2, "没有这种货");
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
        // With no rows from either source, the adapter shows its empty view.
        waitFor("empty view", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getEmptyViewCount() == 1);
        type(a, "睡衣");
        tap(a, R.id.tv_search);
        waitFor("found", () -> rows(a, R.id.rv_list).size() == 4);
        // A later search that finds rows removes the empty view.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getEmptyViewCount());
        // iv_lie_biao switches from grid to list layout and reloads the same 4 rows.
        tap(a, R.id.iv_lie_biao);
        waitFor("list form", () -> rows(a, R.id.rv_list).size() == 4);
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        tap(a, R.id.tv_choose);
        started(a, SearchResultActivity.class, "睡衣");
    }
}
