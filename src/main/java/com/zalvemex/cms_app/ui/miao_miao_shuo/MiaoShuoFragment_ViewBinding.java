/*
 * Looks up the search box and the class grid on the source and stores them in the target's fields.
 * It also sends taps on tv_miao_search to target.onClick through a debouncing listener. unbind
 * nulls those fields and the listener. A second unbind throws IllegalStateException, because
 * target has already been cleared.
 */
package com.zalvemex.cms_app.ui.miao_miao_shuo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;

public class MiaoShuoFragment_ViewBinding<T extends MiaoShuoFragment> implements Unbinder {
  protected T target;

  private View tvMiaoSearchView;

  public MiaoShuoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_miao_search, "field 'etSearch'", EditText.class);
    target.rvClass = finder.findRequiredViewAsType(source, R.id.rv_miao_class, "field 'rvClass'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_miao_search, "method 'onClick'");
    tvMiaoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rvClass = null;

    tvMiaoSearchView.setOnClickListener(null);
    tvMiaoSearchView = null;

    this.target = null;
  }
}
