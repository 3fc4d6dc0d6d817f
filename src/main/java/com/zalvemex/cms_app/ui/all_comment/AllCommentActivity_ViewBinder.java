/*
 * Creates the view binding that wires an AllCommentActivity's annotated views and click handlers
 * when binding is requested.
 */
package com.zalvemex.cms_app.ui.all_comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllCommentActivity_ViewBinder implements ViewBinder<AllCommentActivity> {
  @Override public Unbinder bind(Finder finder, AllCommentActivity target, Object source) {
    return new AllCommentActivity_ViewBinding<>(target, finder, source);
  }
}
