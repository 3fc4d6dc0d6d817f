package com.zalvemex.cms_app.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "加载中..." dialog shown while a page loads.
 */
public class ProgressDialog {
    /**
     * One Dialog, tied to the constructor's context, is reused for every show. The context passed
     * to startProgressDialog only decides whether to show it.
     */
    private final Dialog dialog;

    public ProgressDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside won't close it. The back key still can, since cancelable is left at its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        // This is 16dp in pixels: at density 3 it is 48px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
    }

    /**
     * Shows the dialog unless it is already showing or the screen is closing (a dialog on a
     * finishing activity would throw).
     */
    public void startProgressDialog(Context context) {
        if (dialog.isShowing() || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        dialog.show();
    }

    /**
     * Does nothing when the dialog isn't showing, so repeated calls do no harm.
     */
    public void stopProgressDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
