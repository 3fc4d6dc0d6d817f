package com.zalvemex.cms_app.bean.up_data;

/**
 * Latest version number (a versionCode as text) and its update notes.
 */
public class UpDataBean {

    private int status;
    private OtherBean other;

    public int getStatus() {
        return status;
    }

    public OtherBean getOther() {
        return other;
    }

    public static class OtherBean {

        /**
         * A versionCode held as text, so parse it with Integer.parseInt before comparing; as
         * strings, "12" sorts below "9".
         */
        private String version;
        private String appIntro;

        public String getVersion() {
            return version;
        }

        public String getAppIntro() {
            return appIntro;
        }
    }
}
