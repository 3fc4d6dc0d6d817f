/*
 * Static helpers shared by the product tests: opening an activity through its full lifecycle,
 * tapping, reading text and visibility, taking the next started Intent, and waiting until a
 * details screen has finished loading.
 */
package com.zalvemex.cms_app.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvemex.cms_app.AppTestBase;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.ui.product_info.ProductInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the product screen tests. */
abstract class ProductTestBase extends AppTestBase {

    /** Taps, then idles so ButterKnife's debouncing listener takes the next tap. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Removes and returns the oldest Intent the activity has started, or null once none is left,
     * so successive calls see successive Intents.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        // setup() runs the activity through create, start, resume and becoming visible before
        // returning it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The details screen as the product lists open it, once its four calls have answered. */
    static ProductInfoActivity details(String id, int isVideo) {
        return loaded(open(ProductInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductInfoActivity.class).putExtra("id", id).putExtra("isVideo", isVideo)));
    }

    static <A extends ProductInfoActivity> A loaded(A a) {
        // Loading counts as done when the shop name and guarantees are filled and the review area
        // is either filled or hidden, which covers products without reviews.
        waitFor("product details", () -> !text(a, R.id.tv_shop_name).isEmpty() && !text(a, R.id.tv_guid).isEmpty()
                && (!text(a, R.id.tv_rate_name).isEmpty() || !shown(a, R.id.ll_rate)));
        return a;
    }
}
