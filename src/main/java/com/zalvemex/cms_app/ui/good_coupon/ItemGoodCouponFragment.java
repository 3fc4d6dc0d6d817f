package com.zalvemex.cms_app.ui.good_coupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.bean.ShaiXuan;
import com.zalvemex.cms_app.ui.home.ItemHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * One 领券 page: ItemHomeFragment's list (sorting, refresh, paging, back-to-top, product tap) for
 * the "cid" or "type" of its arguments, sent with the activity's filters; a ShaiXuan on EventBus
 * reloads it from page 1 with the new filters.
 */
public class ItemGoodCouponFragment extends ItemHomeFragment {

    /**
     * Set by this class's binding; ItemHomeFragment's own copies are bound too (see the
     * _ViewBinder), so both name the same views.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.rg_hide)
    RadioGroup rgHide;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_sell_count)
    RadioButton rbSellCount;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rb_zonghe)
    RadioButton rbZonghe;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private String type;//mrbp 每日必拍, dpq 大牌券
    private int activityType;
    private int tmGold;
    private int isFreight;

    @Override
    protected int getLayoutId() {
        return R.layout.item_fragment_good_coupon;
    }

    @Override
    protected void initView(View convertView) {
        // Fields are filled before super.initView, so any request it starts through onRequest
        // already carries this page's type and filters. getInt yields 0 for a missing key, which
        // is the no-filter value.
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        activityType = bundle.getInt("activity_type");
        tmGold = bundle.getInt("tm_gold");
        isFreight = bundle.getInt("is_freight");
        super.initView(convertView);
        // Registered after the views are set up, so the onRefresh called from onEvent finds the
        // list in place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super releases the views, so no event can reach onRefresh while the
        // views are unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onRequest(RequestParams params) {
        params.setUri("http://newapi.cms-backend.example/api/tkcms/product");
        // type is empty on 精选 and the class pages, and is mrbp or dpq on the two fixed pages. Ints
        // are sent as text; for example, tmGold 2 becomes "2".
        params.addBodyParameter("type", type);
        params.addBodyParameter("activity_type", activityType + "");
        params.addBodyParameter("tm_gold", tmGold + "");
        params.addBodyParameter("is_freight", isFreight + "");
        // A new request brings the list back in place of ll_empty.
        llEmpty.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showEmpty() {
        // Shown when a load comes back empty, and onRequest hides it again on the next load.
        llEmpty.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShaiXuan shaiXuan) {
        // The activity posts on every page scroll state change, several times a swipe: only a
        // change of filter reloads, so the list is not fetched (and appended) more than once.
        if (activityType == shaiXuan.getActivityType() && tmGold == shaiXuan.getTmGold()
                && isFreight == shaiXuan.getIsFreight()) {
            return;
        }
        // Stored before onRefresh so the reload's onRequest sends the new filters.
        activityType = shaiXuan.getActivityType();
        tmGold = shaiXuan.getTmGold();
        isFreight = shaiXuan.getIsFreight();
        onRefresh();
    }
}
