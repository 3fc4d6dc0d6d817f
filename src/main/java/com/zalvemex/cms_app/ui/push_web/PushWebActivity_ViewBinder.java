/*
 * Butter Knife's binder entry point for PushWebActivity; it creates a PushWebActivity_ViewBinding
 * that wires the target's views from the given source.
 */
package com.zalvemex.cms_app.ui.push_web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PushWebActivity_ViewBinder implements ViewBinder<PushWebActivity> {
  @Override
  public Unbinder bind(Finder finder, PushWebActivity target, Object source) {
    return new PushWebActivity_ViewBinding<>(target, finder, source);
  }
}
