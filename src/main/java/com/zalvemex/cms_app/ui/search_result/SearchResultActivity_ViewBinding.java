/*
 * Connects SearchResultActivity to its layout. The constructor assigns sixteen views to the
 * activity's fields, then looks up eighteen ids and points each view's clicks at the activity's
 * onClick(View) through one shared debouncing listener. Six fields take no clicks: the drawer
 * layout, drawer, list, search box and both price boxes. unbind can run once per binding; it
 * clears target, so a second call throws IllegalStateException.
 */
package com.zalvemex.cms_app.ui.search_result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  /** The views whose clicks go to onClick(View), one for each @OnClick id. */
  private View[] clickViews;

  /**
   * target is final because the listener below captures it. Every lookup is required: a missing
   * view or one of the wrong class throws, and construction stops with only the earlier fields
   * set.
   */
  public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.vertical_drawer, "field 'mDrawerLayout'", VerticalDrawerLayout.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivClean = finder.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.ivLieBiao = finder.findRequiredViewAsType(source, R.id.iv_lie_biao, "field 'ivLieBiao'", ImageView.class);
    target.cbJhs = finder.findRequiredViewAsType(source, R.id.cb_jhs, "field 'cbJhs'", CheckBox.class);
    target.cbSx = finder.findRequiredViewAsType(source, R.id.cb_sx, "field 'cbSx'", CheckBox.class);
    target.cbTqg = finder.findRequiredViewAsType(source, R.id.cb_tqg, "field 'cbTqg'", CheckBox.class);
    target.cbYfx = finder.findRequiredViewAsType(source, R.id.cb_yfx, "field 'cbYfx'", CheckBox.class);
    target.drawer = finder.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", LinearLayout.class);
    target.cbTm = finder.findRequiredViewAsType(source, R.id.cb_tm, "field 'cbTm'", CheckBox.class);
    target.cbJpmj = finder.findRequiredViewAsType(source, R.id.cb_jpmj, "field 'cbJpmj'", CheckBox.class);
    target.etStartPrice = finder.findRequiredViewAsType(source, R.id.et_start_price, "field 'etStartPrice'", EditText.class);
    target.etEndPrice = finder.findRequiredViewAsType(source, R.id.et_end_price, "field 'etEndPrice'", EditText.class);
    target.ivBackTop = finder.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    target.rbNew = finder.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    // Ten of these ids also back fields above. iv_back, tv_search, rb_sell_count, rb_coupon,
    // rb_price, tv_reset, tv_complete and tv_choose are found only to get clicks, so the activity
    // sees them only by id in onClick.
    int[] ids = {R.id.iv_back, R.id.tv_search, R.id.rb_new, R.id.rb_sell_count, R.id.rb_coupon, R.id.rb_price,
        R.id.iv_lie_biao, R.id.cb_sx, R.id.cb_tqg, R.id.cb_yfx, R.id.cb_jhs, R.id.tv_reset, R.id.tv_complete,
        R.id.iv_clean, R.id.cb_jpmj, R.id.cb_tm, R.id.iv_back_top, R.id.tv_choose};
    // All eighteen views share this one listener, so a quick second click is dropped even when it
    // lands on another view.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // clickViews[i] lines up with ids[i]; unbind walks this array instead of finding the views
      // again.
      clickViews[i] = finder.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's view fields read null, so code that runs after unbind must not
    // touch them.
    target.mDrawerLayout = null;
    target.etSearch = null;
    target.rvList = null;
    target.ivClean = null;
    target.ivLieBiao = null;
    target.cbJhs = null;
    target.cbSx = null;
    target.cbTqg = null;
    target.cbYfx = null;
    target.drawer = null;
    target.cbTm = null;
    target.cbJpmj = null;
    target.etStartPrice = null;
    target.etEndPrice = null;
    target.ivBackTop = null;
    target.rbNew = null;

    // Removing each listener drops the view's reference to the activity, so a late click can no
    // longer reach onClick.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    this.target = null;
  }
}
