/*
 * Implements ButterKnife's ViewBinder for ProductInfoAllActivity: bind builds a binding object
 * from the target, finder and source and returns it as the Unbinder.
 */
package com.zalvemex.cms_app.ui.product_info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInfoAllActivity_ViewBinder implements ViewBinder<ProductInfoAllActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductInfoAllActivity target, Object source) {
    return new ProductInfoAllActivity_ViewBinding<>(target, finder, source);
  }
}
