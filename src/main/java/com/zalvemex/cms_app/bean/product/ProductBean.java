package com.zalvemex.cms_app.bean.product;

import java.util.List;

/**
 * Product-list reply: status 200 with one page in proList.data, 400 when the page is empty.
 */
public class ProductBean {

    private int status;
    private ProListBean proList;

    public int getStatus() {
        return status;
    }

    public ProListBean getProList() {
        return proList;
    }

    public static class ProListBean {

        /**
         * Read this only when status is 200, since with 400 the page has no products.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }
    }
}
