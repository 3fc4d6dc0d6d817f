/*
 * Binds the views of HomeFragment's layout to that fragment's fields and routes clicks on five of
 * them to its onClick(View). The constructor looks up each id in source through the Finder and
 * writes the view into the target's field. Each view that gets a click listener is also kept in a
 * private View field. unbind later clears those fields and listeners and then drops the target, so
 * a binding can be undone only once.
 */
package com.zalvemex.cms_app.ui.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null here is how unbind knows it has
   * already run.
   */
  protected T target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can remove that
   * listener after the target's own field is nulled; tv_search has no field on the target and is
   * reachable only through its entry here.
   */
  private View view2131755159;

  private View view2131755403;

  private View view2131755405;

  private View view2131755246;

  private View view2131755248;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that quotes the description string when the id is
    // missing from source or the view has another type, so the layout and these fields must be
    // changed together.
    target.tabHome = finder.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", SlidingTabLayout.class);
    view = finder.findRequiredView(source, R.id.tv_tuijan, "field 'tvTuijan' and method 'onClick'");
    target.tvTuijan = finder.castView(view, R.id.tv_tuijan, "field 'tvTuijan'", TextView.class);
    view2131755159 = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has run its re-enable post, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseTag = finder.findRequiredViewAsType(source, R.id.tv_choose_tag, "field 'tvChooseTag'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_arrowdown_tag, "field 'ivArrowdownTag' and method 'onClick'");
    target.ivArrowdownTag = finder.castView(view, R.id.iv_arrowdown_tag, "field 'ivArrowdownTag'", ImageView.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpHome = finder.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.rvPopWindow = finder.findRequiredViewAsType(source, R.id.rv_poup_window, "field 'rvPopWindow'", RecyclerView.class);
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.vertical_drawer, "field 'mDrawerLayout'", VerticalDrawerLayout.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.drawer = finder.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", LinearLayout.class);
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLogoLing = finder.findRequiredViewAsType(source, R.id.iv_logo_ling, "field 'ivLogoLing'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_ling, "field 'llLing' and method 'onClick'");
    target.llLing = finder.castView(view, R.id.ll_ling, "field 'llLing'", LinearLayout.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleLine = finder.findRequiredViewAsType(source, R.id.tv_title_ling, "field 'tvTitleLine'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
    target.ivClean = finder.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    view2131755246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, with no field, so the fragment sees this view only as the
    // argument passed to onClick.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131755248 = view;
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
    // A second unbind throws instead of passing silently over views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabHome = null;
    target.tvTuijan = null;
    target.tvChooseTag = null;
    target.ivArrowdownTag = null;
    target.vpHome = null;
    target.rvPopWindow = null;
    target.mDrawerLayout = null;
    target.etSearch = null;
    target.drawer = null;
    target.ivLogo = null;
    target.ivLogoLing = null;
    target.llLing = null;
    target.tvTitleLine = null;
    target.ivClean = null;

    // Listeners are removed through the kept views because the target's fields are already null at
    // this point.
    view2131755159.setOnClickListener(null);
    view2131755159 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;

    this.target = null;
  }
}
