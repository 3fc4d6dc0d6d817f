/*
 * Read-only holder: it has no setters, so fields keep their Java defaults (0, null) until
 * something fills them from the reply.
 */
package com.zalvemex.cms_app.bean.coupon_link_erheyi;

/**
 * Coupon click address of one product: statusCode 200 with data.couponClickUrl.
 */
public class CouponLinkErheyi {

    private int statusCode;
    private DataBean data;

    public int getStatusCode() {
        return statusCode;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested data object; null if never filled.
     */
    public static class DataBean {

        private String couponClickUrl;

        public String getCouponClickUrl() {
            return couponClickUrl;
        }
    }
}
