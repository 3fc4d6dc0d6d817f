/*
 * ButterKnife entry point: bind sets up all views and listeners of GoodCouponActivity at once and
 * returns the binding for a later unbind.
 */
package com.zalvemex.cms_app.ui.good_coupon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ButterKnife binding for GoodCouponActivity.
 */
public final class GoodCouponActivity_ViewBinder implements ViewBinder<GoodCouponActivity> {
    @Override
    public Unbinder bind(Finder finder, GoodCouponActivity target, Object source) {
        return new GoodCouponActivity_ViewBinding<>(target, finder, source);
    }
}
