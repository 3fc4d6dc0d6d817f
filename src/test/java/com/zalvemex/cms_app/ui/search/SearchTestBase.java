package com.zalvemex.cms_app.ui.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvemex.cms_app.AppTestBase;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.db.SearchDB;
import com.zalvemex.cms_app.ui.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the search tests: the way in from the app's start, typing, taps and lists. */
abstract class SearchTestBase extends AppTestBase {

    /**
     * Config for search.db; the cleanup below deletes the SearchDB rows through it.
     */
    static final DbManager.DaoConfig SEARCH_DB = new DbManager.DaoConfig().setDbName("search.db");

    /** xUtils keeps the first test's Application, so search.db outlives a test: empty it after each. */
    @After
    public void emptySearchDb() throws Exception {
        DbManager db = x.getDb(SEARCH_DB);
        db.delete(SearchDB.class);
        db.close();
    }

    /** MainActivity, the 超级搜 tab, then its search box: the search page it starts. */
    static SearchDataActivity searchPage() {
        // Granted before MainActivity is set up, so that setup never meets these permissions
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_search);
        tap(main, R.id.ll_super_search);
        // null: the search page must be started with no "search" extra.
        return open(started(main, SearchDataActivity.class, null), SearchDataActivity.class);
    }

    /** A search of the term from the search page, with the button that opens cls. */
    static <A extends Activity> A results(Class<A> cls, int button, String term) {
        SearchDataActivity page = searchPage();
        type(page, term);
        tap(page, button);
        // The result screen must carry the typed term as its "search" extra.
        return open(started(page, cls, term), cls);
    }

    /** The screen opened with a token while the lookup is down: it says so and closes its dialog. */
    static <A extends Activity> A failedTokenLookup(Class<A> cls, String token) {
        // Set before the screen is built, so nothing it sends meets the path working; it is
        // cleared only after both checks.
        System.setProperty("standin.down", "/api/appapi/codeAnalysis");
        A a = open(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("search", token), cls);
        waitFor("a toast", () -> "获取淘口令标题失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.clearProperty("standin.down");
        return a;
    }

    static <A extends Activity> A open(Intent intent, Class<A> cls) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps, then lets the frame run (ButterKnife's debouncing takes the next tap after it). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        frame();
    }

    static void frame() {
        // Runs whatever the main looper has due within the next 50 ms, posted work included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void type(Activity a, String text) {
        ((TextView) a.findViewById(R.id.et_search)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next screen the activity starts (waiting for it), checked for its class and "search". */
    static Intent started(Activity a, Class<?> cls, String search) {
        Intent[] got = new Intent[1];
        // A one-slot array, because the lambda cannot assign a local. Each getNextStartedActivity
        // call takes that intent off the queue, so it is read only once.
        waitFor("a started " + cls.getSimpleName(), () -> (got[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), got[0].getComponent().getClassName());
        // A null search passes only when the extra is absent or null.
        assertEquals(search, got[0].getStringExtra("search"));
        return got[0];
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity a, int id) {
        // The cast is unchecked, so the caller's T must match the row type. The list returned is
        // the adapter's own list.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    static void tapRow(Activity a, int id, int position) {
        // Lets layout run first: a row that is not laid out has no holder, and the lookup gives
        // null.
        frame();
        ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView.performClick();
        frame();
    }

    static List<String> tags(Activity a, int id) {
        ViewGroup group = (ViewGroup) a.findViewById(id);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView, or the cast throws ClassCastException.
            tags.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return tags;
    }
}
