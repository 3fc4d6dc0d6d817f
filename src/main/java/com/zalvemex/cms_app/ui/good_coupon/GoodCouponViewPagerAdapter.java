package com.zalvemex.cms_app.ui.good_coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One ItemGoodCouponFragment a name: page 0 精选 (cid 0), 1 每日必拍 (type mrbp), 2 大牌券 (type dpq),
 * page p from 3 on the class with cid p - 2. The names list is refilled in place by the activity,
 * so every page is rebuilt on notifyDataSetChanged.
 */
public class GoodCouponViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> names;
    /**
     * Needs at least three entries: activity type, tm_gold and is_freight, in that order. They are
     * read each time a page is built.
     */
    private int[] pushArray;

    public GoodCouponViewPagerAdapter(FragmentManager fm, List<String> names, int[] pushArray) {
        super(fm);
        this.names = names;
        this.pushArray = pushArray;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // For example, page 5 gets cid 3 and an empty type, while page 1 gets cid 0 and type mrbp.
        bundle.putInt("cid", position >= 3 ? position - 2 : 0);
        bundle.putString("type", position == 1 ? "mrbp" : position == 2 ? "dpq" : "");
        // Copied into the arguments when the page is built, so a page made after a filter change
        // carries the new values.
        bundle.putInt("activity_type", pushArray[0]);
        bundle.putInt("tm_gold", pushArray[1]);
        bundle.putInt("is_freight", pushArray[2]);
        ItemGoodCouponFragment fragment = new ItemGoodCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as gone, so a refilled names list rebuilds all pages with their
        // current cid and filters.
        return POSITION_NONE;
    }
}
