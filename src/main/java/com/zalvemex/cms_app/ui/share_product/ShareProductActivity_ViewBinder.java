/*
 * Butter Knife binder for ShareProductActivity: bind passes the target, finder and source to a new
 * ShareProductActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zalvemex.cms_app.ui.share_product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareProductActivity_ViewBinder implements ViewBinder<ShareProductActivity> {
    public ShareProductActivity_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, ShareProductActivity target, Object source) {
        return new ShareProductActivity_ViewBinding<>(target, finder, source);
    }
}
