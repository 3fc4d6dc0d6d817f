/*
 * ButterKnife binding for GoodCouponActivity. The constructor finds each view by id in the source,
 * casts those with fields into the activity's typed fields, and gives every clickable view one
 * shared forwarding listener; unbind clears fields, detaches listeners and finally clears itself.
 * Lookups are required, so a missing id or wrong view type throws while binding. iv_back, tv_reset
 * and tv_complete get clicks but no field; tab_homepage, vp_coupon, vertical_drawer and
 * rv_poup_window get fields but no clicks.
 */
package com.zalvemex.cms_app.ui.good_coupon;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvemex.cms_app.R;
import com.zalvemex.cms_app.ui.view.VerticalDrawerLayout;

/**
 * Binds GoodCouponActivity's views and routes the back, 推荐, 筛选, filter box, reset and complete
 * clicks to its onClick.
 */
public class GoodCouponActivity_ViewBinding<T extends GoodCouponActivity> implements Unbinder {
    /**
     * Set from construction until unbind; nulling it there makes a second unbind throw.
     */
    protected T target;

    /**
     * Untyped copies of each clicked view so unbind can detach listeners, including the three that
     * have no field in the activity.
     */
    private View ivBackView;
    private View tvTuijanView;
    private View cbSxView;
    private View cbTqgView;
    private View cbJhsView;
    private View cbTmView;
    private View cbJpmjView;
    private View cbYfxView;
    private View tvResetView;
    private View tvCompleteView;

    public GoodCouponActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // One debouncing listener serves every clickable view; onClick tells them apart by id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view so onClick can switch on its id; ButterKnife's debounce
                // state is shared by all its listeners, so a tap right after another on any bound
                // view may be dropped.
                target.onClick(clickedView);
            }
        };
        View view;
        // Click only; the description text appears in the exception if iv_back is missing.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(click);
        // One lookup serves both field and listener; castView throws if tv_tuijan is not a
        // TextView.
        view = finder.findRequiredView(source, R.id.tv_tuijan, "field 'tvTuijan' and method 'onClick'");
        target.tvTuijan = finder.castView(view, R.id.tv_tuijan, "field 'tvTuijan'", TextView.class);
        tvTuijanView = view;
        view.setOnClickListener(click);
        target.tabHome = finder.findRequiredViewAsType(source, R.id.tab_homepage, "field 'tabHome'", SlidingTabLayout.class);
        view = finder.findRequiredView(source, R.id.cb_sx, "field 'cbSx' and method 'onClick'");
        target.cbSx = finder.castView(view, R.id.cb_sx, "field 'cbSx'", CheckBox.class);
        cbSxView = view;
        view.setOnClickListener(click);
        // Ids and field names need not match: vp_coupon fills vpHome and vertical_drawer fills
        // mDrawerLayout, so renaming either side means editing here.
        target.vpHome = finder.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpHome'", ViewPager.class);
        target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.vertical_drawer, "field 'mDrawerLayout'", VerticalDrawerLayout.class);
        // Field only; this list gets no listener here.
        target.rvPopWindow = finder.findRequiredViewAsType(source, R.id.rv_poup_window, "field 'rvPopWindow'", RecyclerView.class);
        // Filter boxes share the listener; a CheckBox toggles before its click listener runs, so
        // onClick reads the new checked state.
        view = finder.findRequiredView(source, R.id.cb_tqg, "field 'cbTqg' and method 'onClick'");
        target.cbTqg = finder.castView(view, R.id.cb_tqg, "field 'cbTqg'", CheckBox.class);
        cbTqgView = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.cb_jhs, "field 'cbJhs' and method 'onClick'");
        target.cbJhs = finder.castView(view, R.id.cb_jhs, "field 'cbJhs'", CheckBox.class);
        cbJhsView = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.cb_tm, "field 'cbTm' and method 'onClick'");
        target.cbTm = finder.castView(view, R.id.cb_tm, "field 'cbTm'", CheckBox.class);
        cbTmView = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.cb_jpmj, "field 'cbJpmj' and method 'onClick'");
        target.cbJpmj = finder.castView(view, R.id.cb_jpmj, "field 'cbJpmj'", CheckBox.class);
        cbJpmjView = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.cb_yfx, "field 'cbYfx' and method 'onClick'");
        target.cbYfx = finder.castView(view, R.id.cb_yfx, "field 'cbYfx'", CheckBox.class);
        cbYfxView = view;
        view.setOnClickListener(click);
        // Click only, like iv_back.
        view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        tvResetView = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        tvCompleteView = view;
        view.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields first, so the activity holds no views after unbind; the three click-only views
        // have no field to clear.
        target.tvTuijan = null;
        target.tabHome = null;
        target.cbSx = null;
        target.vpHome = null;
        target.mDrawerLayout = null;
        target.rvPopWindow = null;
        target.cbTqg = null;
        target.cbJhs = null;
        target.cbTm = null;
        target.cbJpmj = null;
        target.cbYfx = null;

        // Detaching listeners drops each view's reference to this binding and, through it, to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvTuijanView.setOnClickListener(null);
        tvTuijanView = null;
        cbSxView.setOnClickListener(null);
        cbSxView = null;
        cbTqgView.setOnClickListener(null);
        cbTqgView = null;
        cbJhsView.setOnClickListener(null);
        cbJhsView = null;
        cbTmView.setOnClickListener(null);
        cbTmView = null;
        cbJpmjView.setOnClickListener(null);
        cbJpmjView = null;
        cbYfxView.setOnClickListener(null);
        cbYfxView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;

        this.target = null;
    }
}
