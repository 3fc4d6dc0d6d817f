/*
 * Wires an ItemHomeFragment's layout views into its fields and sends clicks on the back-to-top
 * image and the five rb_ views to the fragment's onClick. The constructor looks up each required
 * view by id through the Finder and casts it to the field's type. It keeps a private reference to
 * every clickable view. unbind() later nulls the fragment fields, detaches those listeners and
 * clears target, so it can succeed only once after construction.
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

public class ItemHomeFragment_ViewBinding<T extends ItemHomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind() can remove their listeners; they are kept apart
   * from the fragment's own fields.
   */
  private View ivBackTopView;

  private View rbNewView;

  private View rbSellCountView;

  private View rbPriceView;

  private View rbCouponView;

  private View rbZongheView;

  public ItemHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // The view is looked up once, then both cast into the field and given a listener. The
    // description string names both uses for the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this single onClick(View) handler, which must tell them
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.rgHide = finder.findRequiredViewAsType(source, R.id.rg_hide, "field 'rgHide'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.rb_new, "field 'rbNew' and method 'onClick'");
    target.rbNew = finder.castView(view, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    rbNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_sell_count, "field 'rbSellCount' and method 'onClick'");
    target.rbSellCount = finder.castView(view, R.id.rb_sell_count, "field 'rbSellCount'", RadioButton.class);
    rbSellCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onClick'");
    target.rbPrice = finder.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon' and method 'onClick'");
    target.rbCoupon = finder.castView(view, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    rbCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    // rb_zonghe has no field on the fragment; it is found only to attach the click listener, so
    // unbind() clears just its listener.
    view = finder.findRequiredView(source, R.id.rb_zonghe, "method 'onClick'");
    rbZongheView = view;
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
    // A second unbind() fails here because target was nulled at the end of the first.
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

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    rbNewView.setOnClickListener(null);
    rbNewView = null;
    rbSellCountView.setOnClickListener(null);
    rbSellCountView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    rbCouponView.setOnClickListener(null);
    rbCouponView = null;
    rbZongheView.setOnClickListener(null);
    rbZongheView = null;

    // Cleared last so the check above rejects any later unbind().
    this.target = null;
  }
}
