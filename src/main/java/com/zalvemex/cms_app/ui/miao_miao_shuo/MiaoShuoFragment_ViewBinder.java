package com.zalvemex.cms_app.ui.miao_miao_shuo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ButterKnife binding for MiaoShuoFragment, attaching its views to the given source.
 */
public final class MiaoShuoFragment_ViewBinder implements ViewBinder<MiaoShuoFragment> {
  @Override public Unbinder bind(Finder finder, MiaoShuoFragment target, Object source) {
    return new MiaoShuoFragment_ViewBinding<>(target, finder, source);
  }
}
