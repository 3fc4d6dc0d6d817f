/*
 * ButterKnife binding for MainActivity: the constructor looks up each view by id in the source,
 * stores typed references in the activity's fields and keeps untyped copies of the clickable ones,
 * and unbind undoes both exactly once. Every listener forwards to target.onClick, which must tell
 * views apart by id. Lookups are required, so the layout must hold every id before binding.
 */
package com.zalvemex.cms_app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;

/**
 * Binds MainActivity's content frame, the four tab buttons and the ad popup; the tabs, iv_ad and
 * iv_close all route to onClick(View).
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; that is how a second unbind is caught.
   */
  protected T target;

  private View rbHomeView;

  private View rbMiaoView;

  private View rbSearchView;

  private View rbMyView;

  private View ivAdView;

  /**
   * Kept only for unbind, since iv_close has no field in the activity to reach it through.
   */
  private View ivCloseView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws while binding if fl_content is missing or is not a FrameLayout.
    target.flContent = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // One lookup feeds both the field and the listener; the description names both so an error
    // says which binding failed.
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onClick'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    rbHomeView = view;
    // ButterKnife's debouncing state is shared by all its listeners, so a tap on any bound view
    // right after another, before the main thread moves on, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_miao, "field 'rbMiao' and method 'onClick'");
    target.rbMiao = finder.castView(view, R.id.rb_miao, "field 'rbMiao'", RadioButton.class);
    rbMiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_search, "field 'rbSearch' and method 'onClick'");
    target.rbSearch = finder.castView(view, R.id.rb_search, "field 'rbSearch'", RadioButton.class);
    rbSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'onClick'");
    target.rbMy = finder.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    rbMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only: no listener is set on ll_ad.
    target.llAd = finder.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    // iv_close has a click handler but no field.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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

    // Fields are cleared first so the activity holds no views after unbind.
    target.flContent = null;
    target.rbHome = null;
    target.rbMiao = null;
    target.rbSearch = null;
    target.rbMy = null;
    target.ivAd = null;
    target.llAd = null;

    // Removing listeners drops each view's reference to this binding and, through it, to the
    // activity.
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    rbMiaoView.setOnClickListener(null);
    rbMiaoView = null;
    rbSearchView.setOnClickListener(null);
    rbSearchView = null;
    rbMyView.setOnClickListener(null);
    rbMyView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
