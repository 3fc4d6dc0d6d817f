package com.zalvemex.cms_app.bean.tkl_title;

/**
 * 淘口令 lookup: statusCode 200 with the product title in bussName.
 */
public class TklTitleBean {

    private int statusCode;
    /**
     * The product title, which holds only when statusCode is 200.
     */
    private String bussName;

    public int getStatusCode() {
        return statusCode;
    }

    public String getBussName() {
        return bussName;
    }
}
