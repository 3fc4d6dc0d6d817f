/*
 * Binds a ShareProductActivity to its views. The constructor looks up the share text, the picture
 * count and the picture list by id and stores them in the activity's fields. It then routes clicks
 * on the back, copy and share views to the activity's single onClick. unbind() undoes this by
 * clearing those fields and listeners, and a second call throws.
 */
package com.zalvemex.cms_app.ui.share_product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;

public class ShareProductActivity_ViewBinding<T extends ShareProductActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), which treats a null target as "already
   * unbound".
   */
  protected T target;

  /**
   * Kept only so unbind() can detach its click listener.
   */
  private View ivBackView;

  private View tvCopyView;

  private View tvShareView;

  public ShareProductActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvShareText = finder.findRequiredViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
    target.tvPicCount = finder.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    target.rvPic = finder.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until its re-enable task runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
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
    // A second unbind() fails here instead of dereferencing the view fields it already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShareText = null;
    target.tvPicCount = null;
    target.rvPic = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    this.target = null;
  }
}
