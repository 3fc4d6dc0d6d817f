/*
 * Binds ItemHeaderHomeFragment's list, refresh layout, back-to-top image, radio group, divider and
 * five sort radio buttons to its fields, and routes clicks on the image and the buttons to its
 * onClick(View). Each clicked view is also kept in a private View field. unbind nulls every field
 * it set, detaches those six listeners and then drops the target, so it may run only once.
 */
package com.zalvemex.cms_app.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;

/**
 * The fragment's fields are assigned directly from this class, so in ItemHeaderHomeFragment they
 * must not be private.
 */
public class ItemHeaderHomeFragment_ViewBinding<T extends ItemHeaderHomeFragment> implements Unbinder {
  protected T target;

  /**
   * There is one field per clicked view, kept so that unbind can still reach each view and remove
   * its listener after the target's fields are cleared.
   */
  private View view2131755151;

  private View view2131755271;

  private View view2131755250;

  private View view2131755273;

  private View view2131755272;

  private View view2131755290;

  public ItemHeaderHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description string, when the id is missing from source or
    // has another view type, so the layout and these fields must change together.
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // This view and the five radio buttons below send clicks to the target's onClick(View), so
    // every id bound here needs a matching case there.
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view2131755151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group is bound as a field only, and no listener is set on it; clicks are caught on its
    // buttons one by one.
    target.rgHide = finder.findRequiredViewAsType(source, R.id.rg_hide, "field 'rgHide'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.rb_new, "field 'rbNew' and method 'onClick'");
    target.rbNew = finder.castView(view, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    view2131755271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_sell_count, "field 'rbSellCount' and method 'onClick'");
    target.rbSellCount = finder.castView(view, R.id.rb_sell_count, "field 'rbSellCount'", RadioButton.class);
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onClick'");
    target.rbPrice = finder.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon' and method 'onClick'");
    target.rbCoupon = finder.castView(view, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    view2131755272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView returns a plain View, so this divider needs no cast step.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.rb_zonghe, "field 'rbZonghe' and method 'onClick'");
    target.rbZonghe = finder.castView(view, R.id.rb_zonghe, "field 'rbZonghe'", RadioButton.class);
    view2131755290 = view;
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
    // A second call throws, since the views and the target it would clear are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.swipeLayout = null;
    target.ivBackTop = null;
    target.rgHide = null;
    target.rbNew = null;
    target.rbSellCount = null;
    target.rbPrice = null;
    target.rbCoupon = null;
    target.line = null;
    target.rbZonghe = null;

    // Each listener is removed before its reference is dropped, so the old views stop calling into
    // the fragment.
    view2131755151.setOnClickListener(null);
    view2131755151 = null;
    view2131755271.setOnClickListener(null);
    view2131755271 = null;
    view2131755250.setOnClickListener(null);
    view2131755250 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;

    this.target = null;
  }
}
