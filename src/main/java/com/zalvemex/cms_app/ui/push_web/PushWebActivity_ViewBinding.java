/*
 * Wires PushWebActivity to its layout. The constructor looks up the title text, the WebView and
 * the back icon, assigns the first two to the activity's fields, and routes clicks on the icon
 * through a debouncing listener to the activity's onClick. unbind reverses this by clearing those
 * fields and the listener.
 */
package com.zalvemex.cms_app.ui.push_web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;

public class PushWebActivity_ViewBinding<T extends PushWebActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public PushWebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webPush = finder.findRequiredViewAsType(source, R.id.web_push, "field 'webPush'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.webPush = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
