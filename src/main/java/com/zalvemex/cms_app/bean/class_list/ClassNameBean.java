package com.zalvemex.cms_app.bean.class_list;

import java.util.List;

/**
 * Product classes; a class's id is its 1-based place in classlist.
 */
public class ClassNameBean {

    private int status;
    /**
     * Index i holds the class with id i + 1. For example, page 3 asks for cid 1, which is index 0.
     */
    private List<ClasslistBean> classlist;

    public int getStatus() {
        return status;
    }

    public List<ClasslistBean> getClasslist() {
        return classlist;
    }
}
