/*
 * Connects SearchAllResultActivity to its layout. The constructor writes fourteen views into the
 * activity's fields, then sends clicks on twelve views to the activity's onClick(View) through one
 * debouncing listener, and the activity tells the clicks apart by view id. unbind nulls the
 * fields, detaches the listeners and clears target, so a second call throws instead of touching
 * released views.
 */
package com.zalvemex.cms_app.ui.search_result;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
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

public class SearchAllResultActivity_ViewBinding<T extends SearchAllResultActivity> implements Unbinder {
  protected T target;

  /** The views whose clicks go to onClick(View), one for each @OnClick id. */
  private View[] clickViews;

  /**
   * Fields are bound before click views, and every lookup is required: a missing id or a wrong
   * type throws and leaves the activity partly bound.
   */
  public SearchAllResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.cbSx = finder.findRequiredViewAsType(source, R.id.cb_sx, "field 'cbSx'", CheckBox.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClean = finder.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.ivBackTop = finder.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.vertical_drawer, "field 'mDrawerLayout'", VerticalDrawerLayout.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivLieBiao = finder.findRequiredViewAsType(source, R.id.iv_lie_biao, "field 'ivLieBiao'", ImageView.class);
    target.drawer = finder.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", LinearLayout.class);
    target.etStartPrice = finder.findRequiredViewAsType(source, R.id.et_start_price, "field 'etStartPrice'", EditText.class);
    target.etEndPrice = finder.findRequiredViewAsType(source, R.id.et_end_price, "field 'etEndPrice'", EditText.class);
    target.rbTm = finder.findRequiredViewAsType(source, R.id.rb_tm, "field 'rbTm'", RadioButton.class);
    target.swich = finder.findRequiredViewAsType(source, R.id.swich, "field 'swich'", SwitchCompat.class);
    target.rbSellCount = finder.findRequiredViewAsType(source, R.id.rb_sell_count, "field 'rbSellCount'", RadioButton.class);
    target.rbZong = finder.findRequiredViewAsType(source, R.id.rb_zong, "field 'rbZong'", RadioButton.class);
    // cb_sx, iv_clean, iv_back_top, rb_zong, rb_sell_count, rb_tm and iv_lie_biao are both fields
    // and click sources; iv_back, tv_reset, tv_complete, tv_choose and tv_search are looked up
    // only for clicks.
    int[] ids = {R.id.iv_back, R.id.iv_back_top, R.id.cb_sx, R.id.tv_reset, R.id.tv_complete, R.id.iv_clean,
        R.id.tv_choose, R.id.tv_search, R.id.rb_zong, R.id.rb_sell_count, R.id.rb_tm, R.id.iv_lie_biao};
    // One instance serves all twelve views, so a quick second click is dropped even when it lands
    // on a different view.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // clickViews keeps the lookups in ids order so unbind can reach each view again without
    // another search.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = finder.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no references to the bound views.
    target.cbSx = null;
    target.etSearch = null;
    target.ivClean = null;
    target.ivBackTop = null;
    target.mDrawerLayout = null;
    target.rvList = null;
    target.ivLieBiao = null;
    target.drawer = null;
    target.etStartPrice = null;
    target.etEndPrice = null;
    target.rbTm = null;
    target.swich = null;
    target.rbSellCount = null;
    target.rbZong = null;

    // Each listener captures the activity, so removing it stops a view that outlives the binding
    // from keeping the activity reachable or calling onClick.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    this.target = null;
  }
}
