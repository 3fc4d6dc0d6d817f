/*
 * Tests the search entry page: the box, its two search buttons and keyboard action, the search
 * history stored as SearchDB rows through the xUtils database, suggestions for typed text, keyword
 * tags, and token lookups. tv_search1 and the keyboard lead to SearchResultActivity, and
 * tv_search2 leads to SearchAllResultActivity. Searches from either button or from the keyboard
 * add the term to the history shown on the page.
 */
package com.zalvemex.cms_app.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.db.SearchDB;
import com.zalvemex.cms_app.ui.search_result.SearchAllResultActivity;
import com.zalvemex.cms_app.ui.search_result.SearchResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchDataActivityTest extends SearchTestBase {

    @Test
    public void superSearchTabOpensSearchPage() {
        SearchDataActivity page = searchPage();
        assertEquals("", text(page, R.id.et_search));
        assertTrue(tags(page, R.id.tfl_history).isEmpty());
    }

    @Test
    public void searchPageSearchesTheBox() {
        SearchDataActivity page = searchPage();
        type(page, "坚果");
        tap(page, R.id.tv_search2);
        started(page, SearchAllResultActivity.class, "坚果");
        // the keyboard's search opens the results page, whichever button was tapped before
        type(page, "牛仔");
        ((TextView) page.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        started(page, SearchResultActivity.class, "牛仔");
        type(page, "纯棉");
        tap(page, R.id.tv_search1);
        started(page, SearchResultActivity.class, "纯棉");
        // The tags list the terms in reverse order of searching: 纯棉, 牛仔, 坚果.
        assertEquals(Arrays.asList("纯棉", "牛仔", "坚果"), tags(page, R.id.tfl_history));
    }

    @Test
    public void historyNewestFirstCountRaisedAndCleaned() throws Exception {
        SearchDataActivity page = searchPage();
        for (String term : new String[]{"纯棉", "坚果", "纯棉"}) {
            type(page, term);
            tap(page, R.id.tv_search1);
            started(page, SearchResultActivity.class, term);
        }
        // 纯棉, searched twice, stays one row with count 2 instead of gaining a second row; 坚果 has
        // count 1. Counts are stored as strings.
        List<SearchDB> rows = x.getDb(SEARCH_DB).findAll(SearchDB.class);
        assertEquals(2, rows.size());
        assertEquals("2", rows.get(0).getCount());
        assertEquals("1", rows.get(1).getCount());
        // a new visit reads the table back, newest first; a tag searches its term
        page = searchPage();
        // The tags show the table rows in reverse, so a repeated term keeps its first position and
        // does not move to the front; child 1 is 纯棉.
        assertEquals(Arrays.asList("坚果", "纯棉"), tags(page, R.id.tfl_history));
        ((ViewGroup) page.findViewById(R.id.tfl_history)).getChildAt(1).performClick();
        started(page, SearchResultActivity.class, "纯棉");
        // Cleaning removes every tag and every SearchDB row.
        tap(page, R.id.iv_clean_history);
        assertTrue(tags(page, R.id.tfl_history).isEmpty());
        assertNull(x.getDb(SEARCH_DB).findFirst(SearchDB.class));
    }

    @Test
    public void suggestionCallListsTitles() {
        SearchDataActivity page = searchPage();
        type(page, "连衣裙");
        // Typing alone starts the suggestion call; no button is tapped.
        waitFor("suggestions", () -> rows(page, R.id.rv_suggest).size() == 2);
        assertEquals(Arrays.asList("纯棉连衣裙夏季碎花", "雪纺连衣裙女夏"), rows(page, R.id.rv_suggest));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rv_suggest).getVisibility());
        tapRow(page, R.id.rv_suggest, 1);
        started(page, SearchResultActivity.class, "雪纺连衣裙女夏");
        // iv_clean empties the box and hides both the suggestions and itself.
        tap(page, R.id.iv_clean);
        assertEquals("", text(page, R.id.et_search));
        assertEquals(View.GONE, page.findViewById(R.id.rv_suggest).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_clean).getVisibility());
    }

    @Test
    public void keywordTagsSearchKeywordOrTitleAndHideWithEye() {
        SearchDataActivity page = searchPage();
        // The keyword tags come from a call, so the test waits for all 5.
        waitFor("keywords", () -> tags(page, R.id.tfl_suggest).size() == 5);
        assertEquals(Arrays.asList("纯棉", "夏日连衣裙", "蓝牙耳机", "坚果礼盒", "四件套"), tags(page, R.id.tfl_suggest));
        ViewGroup suggest = (ViewGroup) page.findViewById(R.id.tfl_suggest);
        // Tag 1 shows 夏日连衣裙 but searches 连衣裙, while tag 2 searches its own text, so a tag's search
        // term can differ from its label.
        suggest.getChildAt(1).performClick();
        started(page, SearchResultActivity.class, "连衣裙");
        suggest.getChildAt(2).performClick();
        started(page, SearchResultActivity.class, "蓝牙耳机");
        // iv_eye toggles the keyword tags between hidden and shown.
        tap(page, R.id.iv_eye);
        assertEquals(View.GONE, suggest.getVisibility());
        tap(page, R.id.iv_eye);
        assertEquals(View.VISIBLE, suggest.getVisibility());
    }

    @Test
    public void taoKouLingResolvedToTitleElseErrors() {
        SearchDataActivity page = searchPage();
        tap(page, R.id.tv_search1);
        // An empty box is rejected at once with this toast.
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        type(page, "￥ZZ99ZZ￥");
        tap(page, R.id.tv_search1);
        waitFor("tkl error", () -> "获取淘口令标题失败".equals(ShadowToast.getTextOfLatestToast()));
        // A token inside surrounding text is still found and resolved to the product title before
        // the results open.
        type(page, "复制这条信息￥9nGarD￥打开手机淘宝");
        tap(page, R.id.tv_search2);
        started(page, SearchAllResultActivity.class, "纯棉短袖T恤女宽松");
        // a title with a closing bracket before its opening one keeps the pair's text
        type(page, "￥Kd4Wq7￥");
        tap(page, R.id.tv_search2);
        started(page, SearchAllResultActivity.class, "4层");
    }
}
