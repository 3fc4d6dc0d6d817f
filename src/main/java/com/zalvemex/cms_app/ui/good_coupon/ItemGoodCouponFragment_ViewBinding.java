/*
 * Connects the views of an ItemGoodCouponFragment layout to the fragment's fields and routes
 * clicks on six of them to target.onClick. The constructor looks up each required view in source
 * through Finder, casts it to the field's type, and keeps every clickable view in a private field.
 * unbind uses those fields to detach the listeners, nulls the fragment's view fields and drops the
 * target. A second unbind throws because target is already null.
 */
package com.zalvemex.cms_app.ui.good_coupon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;

public class ItemGoodCouponFragment_ViewBinding<T extends ItemGoodCouponFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * These six fields hold the views that received click listeners, only so that unbind can
     * remove them; the names are used as they stand.
     */
    private View view2131755151;
    private View view2131755271;
    private View view2131755250;
    private View view2131755273;
    private View view2131755272;
    private View view2131755290;

    public ItemGoodCouponFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The description string is what ButterKnife's Finder puts in its error when a required
        // view is missing or has the wrong type.
        target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // For views with a click handler, the view is found as a plain View, cast for the field,
        // kept for unbind, and then given a listener.
        view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
        target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        view2131755151 = view;
        // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
        // previous one has been handled, so fast double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // rgHide, line and llEmpty are bound without listeners, so unbind only nulls them.
        target.rgHide = finder.findRequiredViewAsType(source, R.id.rg_hide, "field 'rgHide'", RadioGroup.class);
        view = finder.findRequiredView(source, R.id.rb_new, "field 'rbNew' and method 'onClick'");
        target.rbNew = finder.castView(view, R.id.rb_new, "field 'rbNew'", RadioButton.class);
        view2131755271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_sell_count, "field 'rbSellCount' and method 'onClick'");
        target.rbSellCount = finder.castView(view, R.id.rb_sell_count, "field 'rbSellCount'", RadioButton.class);
        view2131755250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onClick'");
        target.rbPrice = finder.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
        view2131755273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon' and method 'onClick'");
        target.rbCoupon = finder.castView(view, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
        view2131755272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        view = finder.findRequiredView(source, R.id.rb_zonghe, "field 'rbZonghe' and method 'onClick'");
        target.rbZonghe = finder.castView(view, R.id.rb_zonghe, "field 'rbZonghe'", RadioButton.class);
        view2131755290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment's view fields are nulled so that it holds no views after unbinding.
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
        target.llEmpty = null;

        // The anonymous listeners capture target, so detaching them lets the views and the
        // fragment be released independently.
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
