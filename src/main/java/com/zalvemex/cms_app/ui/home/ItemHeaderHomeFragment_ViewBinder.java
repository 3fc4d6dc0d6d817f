package com.zalvemex.cms_app.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ButterKnife binding for ItemHeaderHomeFragment, attaching its views to the given
 * source.
 */
public final class ItemHeaderHomeFragment_ViewBinder implements ViewBinder<ItemHeaderHomeFragment> {
  @Override public Unbinder bind(Finder finder, ItemHeaderHomeFragment target, Object source) {
    // Calling unbind on the returned binding releases this fragment's bound views.
    return new ItemHeaderHomeFragment_ViewBinding<>(target, finder, source);
  }
}
