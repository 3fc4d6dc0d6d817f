/*
 * Wires the product-detail screen's views to fields of a ProductInfoActivity and sends their
 * clicks to its onClick method, using ButterKnife's Finder and Unbinder types. The constructor
 * looks up each required view in the source by resource id, casts it to the field's type and
 * assigns it. For each clickable view it also keeps the view in a private field and installs a
 * debouncing listener. unbind reverses all of this: it nulls the target's view fields, detaches
 * every listener it installed and drops the target. Because the target is dropped, each binding
 * can be unbound only once.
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

/**
 * T is bounded by ProductInfoActivity so the binding can serve that activity or a subclass, since
 * every field it sets and the onClick it calls are reached through that type.
 */
public class ProductInfoActivity_ViewBinding<T extends ProductInfoActivity> implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared, which unbind checks
   * before doing anything else.
   */
  protected T target;

  /**
   * Each ...Click field keeps a view that got a click listener, so unbind can remove the listener
   * later; six of them, ivBackClick through llShareClick, are kept only here because those views
   * have no field on the target.
   */
  private View playBtnClick;

  private View ivMoreClick;

  private View ivRate0Click;

  private View ivRate1Click;

  private View ivRate2Click;

  private View ivRate3Click;

  private View ivBackTopClick;

  private View ivBackClick;

  private View llSearchSampleClick;

  private View tvMoreRateClick;

  private View llProductInfoClick;

  private View tvGetCouponClick;

  private View llShareClick;

  /**
   * finder decides how views are found in source. findRequiredView throws with the description
   * string in its message when an id is missing. So a layout lacking any of these ids stops the
   * binding partway, with earlier target fields already set and earlier listeners already
   * installed.
   */
  public ProductInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one found instance is cast,
    // stored for unbinding and given the listener without looking the id up twice.
    View view;
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    // Looked up untyped first because the description names both the field and the click method;
    // castView then checks the type, e.g. a play_btn that is not an ImageView fails here with
    // 'playBtn' in the message.
    view = finder.findRequiredView(source, R.id.play_btn, "field 'playBtn' and method 'onClick'");
    target.playBtn = finder.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    playBtnClick = view;
    // The debouncing listener drops a click that comes too soon after a previous one, then passes
    // the clicked view to target.onClick. All thirteen listeners call that same method, so the
    // view argument is the only way it can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which finds and casts in one
    // call.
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
    // Rate images 0 to 3 each get their own listener but share onClick with every other clickable
    // view.
    view = finder.findRequiredView(source, R.id.iv_rate0, "field 'ivRate0' and method 'onClick'");
    target.ivRate0 = finder.castView(view, R.id.iv_rate0, "field 'ivRate0'", ImageView.class);
    ivRate0Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rate1, "field 'ivRate1' and method 'onClick'");
    target.ivRate1 = finder.castView(view, R.id.iv_rate1, "field 'ivRate1'", ImageView.class);
    ivRate1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rate2, "field 'ivRate2' and method 'onClick'");
    target.ivRate2 = finder.castView(view, R.id.iv_rate2, "field 'ivRate2'", ImageView.class);
    ivRate2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rate3, "field 'ivRate3' and method 'onClick'");
    target.ivRate3 = finder.castView(view, R.id.iv_rate3, "field 'ivRate3'", ImageView.class);
    ivRate3Click = view;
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
    // The back-to-top image is both stored on the target and clickable, so it follows the same
    // find, cast, store and listen sequence as playBtn.
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The player and the list, web and scroll views use the app's own classes, so the layout must
    // declare these ids with exactly those types or subclasses.
    target.mSuperVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_player, "field 'mSuperVideoPlayer'", SuperVideoPlayer.class);
    target.lvCanShu = finder.findRequiredViewAsType(source, R.id.lv_can_shu, "field 'lvCanShu'", MyListView.class);
    target.llRate = finder.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    target.tvProductCanshu = finder.findRequiredViewAsType(source, R.id.tv_product_canshu, "field 'tvProductCanshu'", TextView.class);
    target.llShop = finder.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    // These three separators keep the plain View type, so no cast is made and any widget with
    // these ids is accepted.
    target.viewLine1 = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine3 = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // From here on the views are only clicked and never read, so the target has no field for them;
    // the private field is the only reference unbind can use to detach the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_sample, "method 'onClick'");
    llSearchSampleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_rate, "method 'onClick'");
    tvMoreRateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_info, "method 'onClick'");
    llProductInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_coupon, "method 'onClick'");
    tvGetCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set up; a second call throws IllegalStateException because
   * this.target is already null.
   */
  @Override
  public void unbind() {
    // Copied into a local so the null check and all the clearing below use one read of the field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the views, so any later use of these fields fails at once
    // with a NullPointerException.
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
    target.lvCanShu = null;
    target.llRate = null;
    target.tvProductCanshu = null;
    target.llShop = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;
    target.ivArrow = null;

    // Listeners are removed, not just dereferenced, because each anonymous listener captures
    // target and would otherwise keep it reachable from the view.
    playBtnClick.setOnClickListener(null);
    playBtnClick = null;
    ivMoreClick.setOnClickListener(null);
    ivMoreClick = null;
    ivRate0Click.setOnClickListener(null);
    ivRate0Click = null;
    ivRate1Click.setOnClickListener(null);
    ivRate1Click = null;
    ivRate2Click.setOnClickListener(null);
    ivRate2Click = null;
    ivRate3Click.setOnClickListener(null);
    ivRate3Click = null;
    ivBackTopClick.setOnClickListener(null);
    ivBackTopClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    llSearchSampleClick.setOnClickListener(null);
    llSearchSampleClick = null;
    tvMoreRateClick.setOnClickListener(null);
    tvMoreRateClick = null;
    llProductInfoClick.setOnClickListener(null);
    llProductInfoClick = null;
    tvGetCouponClick.setOnClickListener(null);
    tvGetCouponClick = null;
    llShareClick.setOnClickListener(null);
    llShareClick = null;

    // Cleared last, so the guard at the top only trips once every field and listener above has
    // been reset.
    this.target = null;
  }
}
