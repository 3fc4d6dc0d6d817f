/*
 * Read-only holder; the address sits one level down, in other.downurl, next to a status code.
 */
package com.zalvemex.cms_app.bean.down_load;

/**
 * Download address of the new apk.
 */
public class DownLoadBean {

    private int status;
    private OtherBean other;

    public int getStatus() {
        return status;
    }

    public OtherBean getOther() {
        return other;
    }

    /**
     * Null until filled, so check it before calling getDownurl.
     */
    public static class OtherBean {

        private String downurl;

        public String getDownurl() {
            return downurl;
        }
    }
}
