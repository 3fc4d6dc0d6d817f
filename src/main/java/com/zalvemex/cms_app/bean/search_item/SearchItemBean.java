package com.zalvemex.cms_app.bean.search_item;

import java.util.List;

/**
 * Search hints: each entry is [text, count].
 */
public class SearchItemBean {

    /**
     * For each entry, get(0) is the hint text and get(1) is its count, both as strings.
     */
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
