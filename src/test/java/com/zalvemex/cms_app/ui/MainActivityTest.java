/*
 * Exercises MainActivity under Robolectric. The tests start it with chosen permissions, then drive
 * the bottom tabs, the back key, the popup ad, the update dialog with its DownloadManager request
 * and install check, and the usage-count logging. The helpers start, tap, assertShown,
 * updateDialog and back are shared by every test. Permissions granted on the application shadow
 * stay in force for the rest of a test, so later starts inherit earlier grants. Loading is
 * asynchronous, so most checks poll with waitFor or wait with settle rather than asserting at
 * once.
 */
package com.zalvemex.cms_app.ui;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalvemex.cms_app.AppTestBase;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.ui.home.HomeFragment;
import com.zalvemex.cms_app.ui.miao_miao_shuo.MiaoShuoFragment;
import com.zalvemex.cms_app.ui.my.MyFragment;
import com.zalvemex.cms_app.ui.super_search.SearchFragment;
import com.zalvemex.cms_app.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen from the app's start: tabs, back key, ad, update and install, usage count. */
public class MainActivityTest extends AppTestBase {

    /**
     * Grants must happen before setup(), because setup() runs create, start and resume and the
     * activity checks permissions there. With no arguments nothing new is granted, and the
     * activity has to request what it lacks.
     */
    static MainActivity start(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks and lets ButterKnife's debouncer re-arm. */
    static void tap(View view) {
        view.performClick();
        settle(0);
    }

    /**
     * Counts only the four tab fragment classes, ignoring any other fragments, and requires that
     * exactly the one of the given type is visible. For example, after tapping rb_search,
     * SearchFragment must be visible and the other three hidden; the assertion message names the
     * fragment that broke the rule.
     */
    static void assertShown(MainActivity activity, Class<?> type) {
        int tabs = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment || fragment instanceof MiaoShuoFragment
                    || fragment instanceof SearchFragment || fragment instanceof MyFragment) {
                tabs++;
                assertEquals(fragment.toString(), type.isInstance(fragment), fragment.isVisible());
            }
        }
        // A tab fragment added twice, or never created, makes this count differ from 4.
        assertEquals(4, tabs);
    }

    /** The update dialog among the dialogs shown (the product list shows a loading one). */
    private static Dialog updateDialog() {
        // The update dialog is found by its tv_context view, not by its position among the shown
        // dialogs. It returns null until that dialog appears, which is what the waitFor callers
        // poll for.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_context) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Sends only an ACTION_DOWN event. The result is true only when that press made the activity
     * start finishing.
     */
    private static boolean back(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return activity.isFinishing();
    }

    @Test
    public void startsOnHomeTabSwitchesTabsAndExitsOnSecondBack() {
        MainActivity activity = start();
        assertShown(activity, HomeFragment.class);
        // The arrays run in parallel: ids[i] must carry label names[i] and show types[i]. Ending
        // on rb_home checks switching back to a tab that already exists.
        int[] ids = {R.id.rb_miao, R.id.rb_search, R.id.rb_my, R.id.rb_home};
        String[] names = {"喵喵说", "超级搜", "我的", "首页"};
        Class<?>[] types = {MiaoShuoFragment.class, SearchFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            RadioButton tab = view(activity, ids[i]);
            assertEquals(names[i], tab.getText().toString());
            tap(tab);
            assertTrue(tab.isChecked());
            assertShown(activity, types[i]);
        }

        // The first press does not finish the activity; it only shows the exit hint toast.
        assertFalse(back(activity));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2 s later the first press is forgotten
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After 2000 ms of idling, this press counts as a first press again: a second toast and no
        // finish. The press right after it finishes the activity.
        assertFalse(back(activity));
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(back(activity));
    }

    @Test
    public void popupAdOpensDecodedUrlAndCloses() {
        MainActivity activity = start(WRITE_EXTERNAL_STORAGE);
        View ad = view(activity, R.id.ll_ad);
        // The ad layout turns visible only after its asynchronous load, so the test waits instead
        // of asserting straight away.
        waitFor("ad", () -> ad.getVisibility() == View.VISIBLE);
        tap(view(activity, R.id.iv_ad));
        // getNextStartedActivity removes the intent it returns. The ad image must have started an
        // ACTION_VIEW intent carrying the full item URL.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://item.cms-backend.example/detail/610000000001", intent.getDataString());
        tap(view(activity, R.id.iv_close));
        assertEquals(View.GONE, ad.getVisibility());

        // the update dialog of the same start: iv_click only dismisses it
        waitFor("update dialog", () -> updateDialog() != null);
        Dialog dialog = updateDialog();
        tap(dialog.findViewById(R.id.iv_click));
        assertFalse(dialog.isShowing());
        // The 500 ms settle gives any delayed download time to be queued before the test asserts
        // that none was.
        settle(500);
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void updateDownloadsApkAndRejectsUnsignedFile() throws Exception {
        // Puts a file at the download path beforehand, to prove the update deletes it before
        // enqueueing the new one.
        File apk = new File(Environment.getExternalStorageDirectory(), "youhuiquan/youhuiquan.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "old".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        // The controller is kept so the lifecycle can be cycled later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor("update dialog", () -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("1. 新增全网搜索\n2. 商品详情支持视频\n3. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_context)).getText().toString());
        // In this dialog tv_click confirms the update, whereas iv_click in the ad test only
        // dismisses it.
        tap(dialog.findViewById(R.id.tv_click));
        assertFalse(dialog.isShowing());

        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        waitFor("download", () -> downloads.getRequestCount() == 1);
        assertFalse("old apk deleted", apk.exists());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://item.cms-backend.example/apk/cms_app_2.apk", request.getUri().toString());
        // The request must target the same path whose old file was just deleted.
        assertEquals(apk.getAbsolutePath(), request.getDestination().getPath());

        // the file is missing, then unsigned: neither is installed; leaving the screen and coming
        // back keeps one check a broadcast
        controller.pause().stop().restart().start().resume();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The shadow DownloadManager writes no file, so on this first completion the file is
        // missing and the check fails with a toast.
        activity.sendBroadcast(done);
        settle(0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        // Now a file exists, but it is not a valid signed package, and it is still rejected.
        Files.write(apk.toPath(), "not an apk".getBytes());
        activity.sendBroadcast(done);
        settle(0);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        // Neither completion may start an install activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closedAdEmptyIntroAndEmptyDownloadAddress() {
        // These properties are set before the activity starts, so its first requests already see
        // them. The finally block clears them even when an assertion fails, so they cannot affect
        // later tests in the same JVM.
        System.setProperty("standin.isOpen", "0");
        System.setProperty("standin.appIntro", "");
        System.setProperty("standin.downurl", "");
        try {
            MainActivity activity = start(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
            waitFor("update dialog", () -> updateDialog() != null);
            // The settle lets the ad decision run, so GONE is checked after it rather than before.
            settle(500);
            assertEquals(View.GONE, view(activity, R.id.ll_ad).getVisibility());
            Dialog dialog = updateDialog();
            // An empty intro falls back to this fixed text.
            assertEquals("已知的bug修复!", ((TextView) dialog.findViewById(R.id.tv_context)).getText().toString());
            tap(dialog.findViewById(R.id.tv_click));
            // An empty download address ends in a toast and no DownloadManager request.
            waitFor("toast", () -> "获取更新地址失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
        } finally {
            System.clearProperty("standin.isOpen");
            System.clearProperty("standin.appIntro");
            System.clearProperty("standin.downurl");
        }
    }

    @Test
    public void deniedStorageShowsToastAndNoDialog() {
        MainActivity activity = start();
        // Code 1 is the storage request, as the usage test shows. A denial gives a toast and skips
        // the update check, so no dialog appears even after 500 ms.
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_DENIED});
        assertEquals("获取升级信息失败!", ShadowToast.getTextOfLatestToast());
        settle(500);
        assertNull(updateDialog());
    }

    /**
     * Waits until exactly `answers` messages under tag "TAG" end in "++++++", then strips every
     * '+' from the newest one and parses what is left. For example, "37++++++" yields 37.
     * ShadowLog keeps logs across starts within a test, so `answers` is a running total.
     */
    private static int installs(int answers) {
        waitFor("countUp answer " + answers, () -> ShadowLog.getLogsForTag("TAG").stream()
                .filter(log -> log.msg.endsWith("++++++")).count() == answers);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TAG");
        return Integer.parseInt(logs.get(logs.size() - 1).msg.replace("+", ""));
    }

    @Test
    public void usageSignIsSavedReusedAndCounted() {
        // a fresh install: Android cancels the phone-state request made beside the storage one,
        // so it is asked again when the storage answer comes
        MainActivity first = start();
        // With nothing granted, the start requests permissions. That request object is kept to
        // compare with the one made later.
        ShadowActivity.PermissionsRequest cancelled = shadowOf(first).getLastRequestedPermission();
        // Empty arrays for code 2 stand for the cancelled phone-state request.
        first.onRequestPermissionsResult(2, new String[0], new int[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        first.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED});
        // Granting storage with code 1 triggers a new code-2 request, which must be a different
        // object from the cancelled one.
        ShadowActivity.PermissionsRequest asked = shadowOf(first).getLastRequestedPermission();
        assertNotSame(cancelled, asked);
        assertEquals(2, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        first.onRequestPermissionsResult(2, asked.requestedPermissions, new int[]{PERMISSION_GRANTED});
        int count = installs(1);
        // getData returns the default "md5" when nothing is saved, so a different value proves a
        // sign was stored.
        String sign = Utils.getData(first, "tjbiaoshi", "md5");
        assertNotEquals("md5", sign);

        // the next start sends the saved sign again: not a new install
        start();
        // An unchanged count means the saved sign was sent again and not counted as a new install.
        assertEquals(count, installs(2));
        assertEquals(sign, Utils.getData(first, "tjbiaoshi", "md5"));

        // another fresh install on a device that hides its ids (Android's stand-in MAC) counts too
        Utils.saveData(first, "tjbiaoshi", "md5");
        start();
        // The count grows by one, and the saved sign is replaced.
        assertEquals(count + 1, installs(3));
        assertNotEquals(sign, Utils.getData(first, "tjbiaoshi", "md5"));

        // phone state denied (asked alone once storage is granted): a new random sign is saved
        // and counted once more
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_PHONE_STATE);
        MainActivity denied = start(WRITE_EXTERNAL_STORAGE);
        denied.onRequestPermissionsResult(2, new String[]{READ_PHONE_STATE}, new int[]{PERMISSION_DENIED});
        // Even when denied, the start is counted: count + 2 after four answers.
        assertEquals(count + 2, installs(4));
    }
}
