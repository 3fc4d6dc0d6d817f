package com.zalvemex.cms_app.bean.all_comment;

import java.util.List;

/**
 * Review-page reply: status 200 with the page in data, 400 when the page is empty.
 */
public class AllCommentBean {

    private int status;
    /**
     * Read data only when status is 200, since 400 means the page is empty.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }
}
