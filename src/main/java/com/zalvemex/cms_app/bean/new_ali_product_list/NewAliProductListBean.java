/*
 * Holds one page of coupon-search results as a status code plus item rows; every value keeps the
 * type it arrives in, so prices and rates stay text, and fields keep Java defaults until filled.
 */
package com.zalvemex.cms_app.bean.new_ali_product_list;

import java.io.Serializable;
import java.util.List;

/**
 * Coupon-search reply: statusCode 200 with a page in data, 201 when nothing matches.
 */
public class NewAliProductListBean {

    private int statusCode;
    /**
     * Stays null if never filled, so check statusCode before iterating.
     */
    private List<DataBean> data;

    public int getStatusCode() {
        return statusCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Prices are decimal text; userType 0 is Taobao, 1 Tmall; couponInfo "0" means no coupon;
     * commissionRate is in hundredths of a percent.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is String, long or int, which keeps this Serializable row serializable; any
         * new field must be serializable too.
         */
        private String quanhou;
        private String pictUrl;
        private String title;
        private String zkFinalPrice;
        private String reservePrice;
        private String couponInfo;
        /**
         * A long, so ids above 2147483647 still fit.
         */
        private long numIid;
        private int volume;
        private int userType;
        /**
         * Text to parse: "1550" means 1550 / 100 = 15.5 percent.
         */
        private String commissionRate;

        public String getQuanhou() {
            return quanhou;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public long getNumIid() {
            return numIid;
        }

        public int getVolume() {
            return volume;
        }

        public int getUserType() {
            return userType;
        }

        public String getCommissionRate() {
            return commissionRate;
        }
    }
}
