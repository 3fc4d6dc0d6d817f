/*
 * Looks up the activity's annotated views by id, stores them in its fields, and routes clicks on
 * iv_back_top and iv_back to its onClick. unbind later reverses all of this.
 */
package com.zalvemex.cms_app.ui.all_comment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;

public class AllCommentActivity_ViewBinding<T extends AllCommentActivity> implements Unbinder {
  protected T target;

  private View ivBackTopView;

  private View ivBackView;

  /**
   * Each required lookup fails, naming the quoted field or method, if the layout lacks that id.
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  public AllCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    // iv_back_top is both a field and a click source, so it is found once and then cast for the
    // field.
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    // A debouncing listener ignores extra clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpPic = finder.findRequiredViewAsType(source, R.id.vp_pic, "field 'vpPic'", ViewPager.class);
    target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llPic = finder.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // iv_back has no field in the activity and is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // A second unbind throws, because the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.ivBackTop = null;
    target.vpPic = null;
    target.tvSize = null;
    target.llPic = null;

    // Listeners are detached so the views no longer hold the activity through their click
    // handlers.
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
