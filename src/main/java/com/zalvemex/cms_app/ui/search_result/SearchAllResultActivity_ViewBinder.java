/*
 * ButterKnife entry point for SearchAllResultActivity: bind returns a new
 * SearchAllResultActivity_ViewBinding, which binds the views in its constructor and is released
 * through unbind.
 */
package com.zalvemex.cms_app.ui.search_result;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAllResultActivity_ViewBinder implements ViewBinder<SearchAllResultActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchAllResultActivity target, Object source) {
    return new SearchAllResultActivity_ViewBinding<>(target, finder, source);
  }
}
