/*
 * Binds an activity's views to its fields and sends clicks on three of them to its onClick, then
 * undoes both on unbind. The constructor finds each view by resource id in source through the
 * Finder and assigns it to a field of target. It keeps the three clickable views so unbind can
 * later remove their listeners. A second unbind call throws, because the first one clears target.
 */
package com.zalvemex.cms_app.ui.miao_miao_shuo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;

public class MiaoMiaoShuoActivity_ViewBinding<T extends MiaoMiaoShuoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the back-to-top view.
   */
  private View view2131755151;

  private View view2131755149;

  private View view2131755188;

  public MiaoMiaoShuoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvTab = finder.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // ivBackTop is both a field and a click source, so it is found once as a plain View, then cast
    // for the field, and the same instance gets the listener.
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view2131755151 = view;
    // Each listener passes the clicked view to onClick, so that one method can tell the three
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBar = finder.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.llTab = finder.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // The back view has no field and is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131755149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131755188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rvTab = null;
    target.rvList = null;
    target.swipeLayout = null;
    target.ivBackTop = null;
    target.llBar = null;
    target.llTab = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    view2131755151.setOnClickListener(null);
    view2131755151 = null;
    view2131755149.setOnClickListener(null);
    view2131755149 = null;
    view2131755188.setOnClickListener(null);
    view2131755188 = null;

    // Cleared last, so any later unbind hits the guard above.
    this.target = null;
  }
}
