/*
 * Holder for the pop-up ad reply: a status and one datalist value, which is a single object, not a
 * list.
 */
package com.zalvemex.cms_app.bean.home_poup_ad;

/**
 * Home pop-up ad; url arrives URL-encoded.
 */
public class HomePoupAdBean {

    private int status;
    private DatalistBean datalist;

    public int getStatus() {
        return status;
    }

    public DatalistBean getDatalist() {
        return datalist;
    }

    /**
     * Carries the open flag as an int and the target and image addresses as text.
     */
    public static class DatalistBean {

        private int isOpen;
        private String url;
        private String img;

        public int getIsOpen() {
            return isOpen;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}
