/*
 * Holds the guarantee reply four levels deep: reaching a title means data, then guaranteeInfo,
 * then afterGuarantees, then title, and each level is null until filled, so every step needs a
 * check.
 */
package com.zalvemex.cms_app.bean.product_info_ali;

import java.util.List;

/**
 * After-sale guarantees of one product: data.guaranteeInfo.afterGuarantees[].title.
 */
public class ShouHouBaoZhengBean {

    private int statusCode;
    private DataBean data;

    public int getStatusCode() {
        return statusCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GuaranteeInfoBean guaranteeInfo;

        public GuaranteeInfoBean getGuaranteeInfo() {
            return guaranteeInfo;
        }

        public static class GuaranteeInfoBean {

            private List<AfterGuaranteesBean> afterGuarantees;

            public List<AfterGuaranteesBean> getAfterGuarantees() {
                return afterGuarantees;
            }

            /**
             * Only the title of each guarantee is kept.
             */
            public static class AfterGuaranteesBean {

                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
