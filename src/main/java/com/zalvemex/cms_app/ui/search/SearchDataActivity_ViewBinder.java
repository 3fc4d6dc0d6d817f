/*
 * ButterKnife entry point for SearchDataActivity; bind only builds a
 * SearchDataActivity_ViewBinding, which does all view lookups and listener wiring in its
 * constructor.
 */
package com.zalvemex.cms_app.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchDataActivity_ViewBinder implements ViewBinder<SearchDataActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchDataActivity target, Object source) {
    return new SearchDataActivity_ViewBinding<>(target, finder, source);
  }
}
