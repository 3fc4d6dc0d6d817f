package com.zalvemex.cms_app.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ButterKnife binding for ItemHomeFragment, attaching its views to the given source.
 */
public final class ItemHomeFragment_ViewBinder implements ViewBinder<ItemHomeFragment> {
  @Override public Unbinder bind(Finder finder, ItemHomeFragment target, Object source) {
    // Calling unbind on the returned binding releases the fragment's bound views.
    return new ItemHomeFragment_ViewBinding<>(target, finder, source);
  }
}
