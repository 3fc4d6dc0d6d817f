package com.zalvemex.cms_app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ButterKnife binding for MainActivity, attaching its views to the given source.
 */
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    // Each call builds a fresh binding, so keep the returned Unbinder in order to clear the fields
    // later.
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
