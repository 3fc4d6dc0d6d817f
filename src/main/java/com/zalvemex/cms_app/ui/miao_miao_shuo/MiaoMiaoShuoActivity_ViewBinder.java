package com.zalvemex.cms_app.ui.miao_miao_shuo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ButterKnife binding for MiaoMiaoShuoActivity, attaching its views to the given source.
 */
public final class MiaoMiaoShuoActivity_ViewBinder implements ViewBinder<MiaoMiaoShuoActivity> {
  @Override public Unbinder bind(Finder finder, MiaoMiaoShuoActivity target, Object source) {
    return new MiaoMiaoShuoActivity_ViewBinding<>(target, finder, source);
  }
}
