/*
 * Holds a status and a nested counts object whose only value is the install total.
 */
package com.zalvemex.cms_app.bean.tong_ji;

/**
 * Install count reply.
 */
public class TongJiBean {

    private int status;
    private CountsBean counts;

    public int getStatus() {
        return status;
    }

    public CountsBean getCounts() {
        return counts;
    }

    /**
     * Null until filled; check it before calling getInstall.
     */
    public static class CountsBean {

        private int install;

        public int getInstall() {
            return install;
        }
    }
}
