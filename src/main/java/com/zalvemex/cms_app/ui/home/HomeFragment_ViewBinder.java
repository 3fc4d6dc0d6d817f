package com.zalvemex.cms_app.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ButterKnife binding for HomeFragment, attaching its views to the given source.
 */
public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    // Calling unbind on the returned binding releases the fragment's views.
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
