package com.zalvemex.cms_app;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalvemex.standin.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test under Robolectric with the backend stand-in listening on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startStandIn() throws Exception {
        StandInServer.start();
        // pagesAreAskedOnceAndFailedOnesSaySo ends with standin.down still set, so it is cleared
        // before every test.
        System.clearProperty("standin.down");
        // ButterKnife drops clicks until a posted task re-enables them; a test that ended before
        // that task ran must not swallow the next test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null receiver.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (xUtils answers land there), or fails. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 15 s limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives background threads time to post their answers before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // A last check makes the failure message name what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Idles the main looper for a while, for work that has nothing to wait on. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs anything posted during the final sleep.
        ShadowLooper.idleMainLooper();
    }

    /** The text of the list's last row (the load-more row), once pending frames ran. */
    public static String loadMoreRow(RecyclerView list) {
        // Advances 100 ms of looper time so the RecyclerView's posted layout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        // Gives "" while the row isn't laid out, so callers poll with waitFor. The row must be a
        // TextView or the cast throws.
        return last == null ? "" : ((TextView) last.itemView).getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V view(Activity activity, int id) {
        // Unchecked: asking for the wrong V fails with ClassCastException at the caller's
        // assignment.
        return (V) activity.findViewById(id);
    }
}
