package com.zalvemex.cms_app.bean.suggest;

/**
 * One suggestion: title is shown, keyword (when set) is searched.
 */
public class DatalistBean {

    /**
     * Check that this is set before searching with it; title alone is for display.
     */
    private String keyword;
    private String title;

    public String getKeyword() {
        return keyword;
    }

    public String getTitle() {
        return title;
    }
}
