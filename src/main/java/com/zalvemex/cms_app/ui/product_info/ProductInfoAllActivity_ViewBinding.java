/*
 * Binds the product detail activity's views into the target's fields and routes taps on thirteen
 * views to the target's single onClick method. The constructor looks up each view in source
 * through the Finder, casts it to the field's type and assigns it. For clickable views it also
 * keeps the View in a private field and attaches a debouncing listener. unbind reverses this: it
 * nulls every target field, detaches and forgets every listener, then drops target. The
 * constructor must run first and unbind at most once, since a second call finds target null and
 * throws.
 */
package com.zalvemex.cms_app.ui.product_info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.player.view.SuperVideoPlayer;
import com.zalvemex.cms_app.ui.view.MyBanner;
import com.zalvemex.cms_app.ui.view.MyListView;
import com.zalvemex.cms_app.ui.view.MyScrollView;
import com.zalvemex.cms_app.ui.view.MyWebView;

public class ProductInfoAllActivity_ViewBinding<T extends ProductInfoAllActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null here is how unbind recognises
   * bindings that were already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener from this exact view; the same instance is also
   * stored in target.playBtn, and the other ...View fields follow the same pattern.
   */
  private View playBtnView;

  private View ivMoreView;

  private View ivRate0View;

  private View ivRate1View;

  private View ivRate2View;

  private View ivRate3View;

  private View ivBackTopView;

  /**
   * This and the five fields after it have no matching target field, so these references are the
   * only way unbind can reach those views to detach their listeners.
   */
  private View ivBackView;

  private View llSearchSampleView;

  private View tvMoreRateView;

  private View llProductInfoView;

  private View tvGetCouponView;

  private View llShareView;

  /**
   * source is whatever the Finder searches for ids. Every lookup here is required, so a missing id
   * or a view of the wrong class ends construction with an exception whose message uses the quoted
   * description, such as "field 'banner'"; fields assigned before the failing lookup stay set.
   */
  public ProductInfoAllActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    // For a view that is both a field and a click target, the untyped View is fetched once and
    // then cast, so the listener goes on the same instance that the field holds and that
    // playBtnView keeps for unbind.
    view = finder.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onClick'");
    target.playBtn = finder.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    playBtnView = view;
    // Every listener in this constructor forwards to the same target.onClick, which has to tell
    // views apart by the View passed in. DebouncingOnClickListener drops taps from any of these
    // listeners that arrive before the re-enable step posted by an earlier tap has run, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's final parameter captured by this anonymous class, not
        // the field, so the call still reaches the activity after unbind nulls this.target; only
        // removing the listener in unbind stops it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no private reference, because unbind only needs to null their target fields.
    target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivTmTb = finder.findRequiredViewAsType(source, R.id.iv_tm_tb, "field 'ivTmTb'", ImageView.class);
    target.rvShouhou = finder.findRequiredViewAsType(source, R.id.rv_shouhou, "field 'rvShouhou'", RecyclerView.class);
    target.rlGuid = finder.findRequiredViewAsType(source, R.id.rl_guid, "field 'rlGuid'", RelativeLayout.class);
    target.tvPriceAfterCoupon = finder.findRequiredViewAsType(source, R.id.tv_price_after_coupon, "field 'tvPriceAfterCoupon'", TextView.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvSellCount = finder.findRequiredViewAsType(source, R.id.tv_sell_count, "field 'tvSellCount'", TextView.class);
    target.tvGuid = finder.findRequiredViewAsType(source, R.id.tv_guid, "field 'tvGuid'", TextView.class);
    target.ivShopLogo = finder.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvTitleScore0 = finder.findRequiredViewAsType(source, R.id.tv_title_score0, "field 'tvTitleScore0'", TextView.class);
    target.tvScore0 = finder.findRequiredViewAsType(source, R.id.tv_score0, "field 'tvScore0'", TextView.class);
    target.tvTitleScore1 = finder.findRequiredViewAsType(source, R.id.tv_title_score1, "field 'tvTitleScore1'", TextView.class);
    target.tvScore1 = finder.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.tvTitleScore2 = finder.findRequiredViewAsType(source, R.id.tv_title_score2, "field 'tvTitleScore2'", TextView.class);
    target.tvScore2 = finder.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.tvRateCounts = finder.findRequiredViewAsType(source, R.id.tv_rate_counts, "field 'tvRateCounts'", TextView.class);
    target.ivRateHead = finder.findRequiredViewAsType(source, R.id.iv_rate_head, "field 'ivRateHead'", ImageView.class);
    target.tvRateName = finder.findRequiredViewAsType(source, R.id.tv_rate_name, "field 'tvRateName'", TextView.class);
    target.tvRateContent = finder.findRequiredViewAsType(source, R.id.tv_rate_content, "field 'tvRateContent'", TextView.class);
    // The four rate images iv_rate0 to iv_rate3 each get their own listener; for a tap on
    // iv_rate2, target.onClick receives that ImageView, the same object as target.ivRate2.
    view = finder.findRequiredView(source, R.id.iv_rate0, "field 'ivRate0' and method 'onClick'");
    target.ivRate0 = finder.castView(view, R.id.iv_rate0, "field 'ivRate0'", ImageView.class);
    ivRate0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rate1, "field 'ivRate1' and method 'onClick'");
    target.ivRate1 = finder.castView(view, R.id.iv_rate1, "field 'ivRate1'", ImageView.class);
    ivRate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rate2, "field 'ivRate2' and method 'onClick'");
    target.ivRate2 = finder.castView(view, R.id.iv_rate2, "field 'ivRate2'", ImageView.class);
    ivRate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rate3, "field 'ivRate3' and method 'onClick'");
    target.ivRate3 = finder.castView(view, R.id.iv_rate3, "field 'ivRate3'", ImageView.class);
    ivRate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRatePic = finder.findRequiredViewAsType(source, R.id.ll_rate_pic, "field 'llRatePic'", LinearLayout.class);
    target.web = finder.findRequiredViewAsType(source, R.id.web, "field 'web'", MyWebView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSuperVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'mSuperVideoPlayer'", SuperVideoPlayer.class);
    target.llRate = finder.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    target.lvCanShu = finder.findRequiredViewAsType(source, R.id.lv_can_shu, "field 'lvCanShu'", MyListView.class);
    target.tvProductCanshu = finder.findRequiredViewAsType(source, R.id.tv_product_canshu, "field 'tvProductCanshu'", TextView.class);
    target.llShop = finder.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    // These three are typed as plain View, so findRequiredView is used without a cast and any view
    // class at these ids is accepted.
    target.viewLine1 = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine3 = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.llCoupon = finder.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvWord = finder.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // From here on the description says only "method 'onClick'": these six views are looked up
    // solely to attach a listener, so no target field is written and no cast is made, and any view
    // class at these ids binds.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_sample, "method 'onClick'");
    llSearchSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_rate, "method 'onClick'");
    tvMoreRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_info, "method 'onClick'");
    llProductInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_coupon, "method 'onClick'");
    tvGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Tears down what the constructor set up; the null check makes a second call fail with
   * IllegalStateException instead of dereferencing the private view fields that the first call
   * already nulled.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, activity code that reads one of these fields sees null rather than the view it
    // was bound to.
    target.banner = null;
    target.playBtn = null;
    target.ivMore = null;
    target.tvTitle2 = null;
    target.ivTmTb = null;
    target.rvShouhou = null;
    target.rlGuid = null;
    target.tvPriceAfterCoupon = null;
    target.tvCoupon = null;
    target.tvSellCount = null;
    target.tvGuid = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvTitleScore0 = null;
    target.tvScore0 = null;
    target.tvTitleScore1 = null;
    target.tvScore1 = null;
    target.tvTitleScore2 = null;
    target.tvScore2 = null;
    target.tvRateCounts = null;
    target.ivRateHead = null;
    target.tvRateName = null;
    target.tvRateContent = null;
    target.ivRate0 = null;
    target.ivRate1 = null;
    target.ivRate2 = null;
    target.ivRate3 = null;
    target.llRatePic = null;
    target.web = null;
    target.scrollView = null;
    target.tvShare = null;
    target.ivBackTop = null;
    target.mSuperVideoPlayer = null;
    target.llRate = null;
    target.lvCanShu = null;
    target.tvProductCanshu = null;
    target.llShop = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;
    target.llCoupon = null;
    target.tvWord = null;
    target.ivArrow = null;

    // Each listener holds the captured target, so removing it from the view cuts the
    // view-to-activity link; the private field is then nulled so this binder no longer reaches the
    // view either.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivRate0View.setOnClickListener(null);
    ivRate0View = null;
    ivRate1View.setOnClickListener(null);
    ivRate1View = null;
    ivRate2View.setOnClickListener(null);
    ivRate2View = null;
    ivRate3View.setOnClickListener(null);
    ivRate3View = null;
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchSampleView.setOnClickListener(null);
    llSearchSampleView = null;
    tvMoreRateView.setOnClickListener(null);
    tvMoreRateView = null;
    llProductInfoView.setOnClickListener(null);
    llProductInfoView = null;
    tvGetCouponView.setOnClickListener(null);
    tvGetCouponView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;

    // Cleared last so the guard above sees a non-null target throughout the first call and a null
    // one on any later call.
    this.target = null;
  }
}
