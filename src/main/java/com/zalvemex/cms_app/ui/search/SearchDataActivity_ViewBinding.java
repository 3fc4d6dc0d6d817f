/*
 * Connects SearchDataActivity to its layout. The constructor stores seven views into the
 * activity's fields and routes clicks on six views to its onClick(View) through one shared
 * debouncing listener. unbind reverses both steps and may run only once per binding. The
 * activity's fields must not be private, because this class assigns them directly from the same
 * package.
 */
package com.zalvemex.cms_app.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchDataActivity_ViewBinding<T extends SearchDataActivity> implements Unbinder {
  protected T target;

  /** The views whose clicks go to onClick(View), one for each @OnClick id. */
  private View[] clickViews;

  /**
   * Every lookup is required, so a missing id or a view of another type throws here and binding
   * stops part-way.
   */
  public SearchDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.tflHistory = finder.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
    target.tflSuggest = finder.findRequiredViewAsType(source, R.id.tfl_suggest, "field 'tflSuggest'", TagFlowLayout.class);
    target.rvSuggest = finder.findRequiredViewAsType(source, R.id.rv_suggest, "field 'rvSuggest'", RecyclerView.class);
    target.ivClean = finder.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.ivEye = finder.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.rlHistory = finder.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    // iv_clean and iv_eye are also bound as fields above; the other four ids are looked up only to
    // receive clicks.
    int[] ids = {R.id.iv_back, R.id.iv_clean, R.id.iv_clean_history, R.id.tv_search1, R.id.tv_search2, R.id.iv_eye};
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final because this listener captures it; a quick second click is dropped by
        // the debouncer before it reaches onClick.
        target.onClick(p0);
      }
    };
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

    target.etSearch = null;
    target.tflHistory = null;
    target.tflSuggest = null;
    target.rvSuggest = null;
    target.ivClean = null;
    target.ivEye = null;
    target.rlHistory = null;

    // The listeners come off because each one holds the activity; clickViews is still set here,
    // since a repeat call has already thrown above.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    this.target = null;
  }
}
