/*
 * Holds a status code and the suggestion list; each entry pairs a shown title with a keyword.
 */
package com.zalvemex.cms_app.bean.suggest;

import java.util.List;

/**
 * Suggested keywords.
 */
public class SuggestBean {

    private int status;
    private List<DatalistBean> datalist;

    public int getStatus() {
        return status;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }
}
