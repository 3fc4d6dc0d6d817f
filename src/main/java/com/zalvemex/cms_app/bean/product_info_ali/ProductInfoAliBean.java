/*
 * Read-only holder for one item's detail reply; data groups three lists (pictures, shop scores,
 * parameters) with single values, and the two inner classes each hold one text pair.
 */
package com.zalvemex.cms_app.bean.product_info_ali;

import java.util.List;

/**
 * Item details: pictures, shop, shop scores, parameters, review count and detail page address.
 */
public class ProductInfoAliBean {

    private int statusCode;
    private DataBean data;

    public int getStatusCode() {
        return statusCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * One address per entry, in reply order; null, not empty, if never filled.
         */
        private List<String> pics;
        private String shopName;
        private String shopLogo;
        /**
         * One EvaluateBean per score line.
         */
        private List<EvaluateBean> evaluates;
        private List<PropsBean> props;
        /**
         * An int, so 0 stands both for no reviews and for a value that was never filled.
         */
        private int rateCount;
        private String detailUrl;

        public List<String> getPics() {
            return pics;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public List<EvaluateBean> getEvaluates() {
            return evaluates;
        }

        public List<PropsBean> getProps() {
            return props;
        }

        public int getRateCount() {
            return rateCount;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        /**
         * One shop score, e.g. 宝贝描述 4.8.
         */
        public static class EvaluateBean {

            private String title;
            /**
             * Kept as text such as "4.8"; parse before comparing or averaging.
             */
            private String score;

            public String getTitle() {
                return title;
            }

            public String getScore() {
                return score;
            }
        }

        /**
         * One product parameter.
         */
        public static class PropsBean {

            /**
             * Both halves are text, so numeric parameters must be parsed by the reader.
             */
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
