package com.zalvemex.cms_app.bean;

/**
 * Filter choice posted on EventBus by GoodCouponActivity: activity type (0 any, 1 淘抢购,
 * 2 聚划算), tm_gold (0 any, 1 Tmall, 2 gold seller) and is_freight (1 freight-insured only).
 */
public class ShaiXuan {

    /**
     * ItemGoodCouponFragment.onEvent compares these three values field by field, and equal values
     * skip its reload.
     */
    private int activityType;
    private int tmGold;
    private int isFreight;

    public ShaiXuan(int activityType, int tmGold, int isFreight) {
        this.activityType = activityType;
        this.tmGold = tmGold;
        this.isFreight = isFreight;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTmGold() {
        return tmGold;
    }

    public int getIsFreight() {
        return isFreight;
    }
}
