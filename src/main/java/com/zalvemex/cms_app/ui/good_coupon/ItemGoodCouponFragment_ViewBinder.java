package com.zalvemex.cms_app.ui.good_coupon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalvemex.cms_app.ui.home.ItemHomeFragment_ViewBinding;

/**
 * Binds ItemHomeFragment's own fields (package-private in ui.home) through its binding, then this
 * class's fields; unbind releases both.
 */
public final class ItemGoodCouponFragment_ViewBinder implements ViewBinder<ItemGoodCouponFragment> {
    @Override
    public Unbinder bind(Finder finder, ItemGoodCouponFragment target, Object source) {
        // Made first, so ItemHomeFragment's fields are bound before this class's binding runs
        // against the same source.
        final Unbinder home = new ItemHomeFragment_ViewBinding<>(target, finder, source);
        final Unbinder own = new ItemGoodCouponFragment_ViewBinding<>(target, finder, source);
        return new Unbinder() {
            @Override
            public void unbind() {
                // Released in the reverse of the order the two bindings were made.
                own.unbind();
                home.unbind();
            }
        };
    }
}
