/*
 * ButterKnife entry point for ProductInfoActivity: bind hands the target, finder and source
 * straight to a new ProductInfoActivity_ViewBinding, whose unbind later releases them.
 */
package com.zalvemex.cms_app.ui.product_info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInfoActivity_ViewBinder implements ViewBinder<ProductInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductInfoActivity target, Object source) {
    return new ProductInfoActivity_ViewBinding<>(target, finder, source);
  }
}
