/*
 * Callback that hands a listener a bottom position as a String.
 */
package com.zalvemex.cms_app.ui.home;

public interface OnGetBottomPositionListener {
    void onGetBottomPosition(String position);
}
