package com.zalvemex.cms_app.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One search history entry: the searched text and how many times it was searched.
 */
@Table(name = "search")
public class SearchDB {
    /**
     * isId makes this column the table's key.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "search_content")
    private String name;
    /**
     * The count is stored as text, so parse it to add one; as text, "10" sorts before "9".
     */
    @Column(name = "search_count")
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
