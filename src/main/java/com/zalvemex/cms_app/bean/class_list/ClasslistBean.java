/*
 * Holds one entry of ClassNameBean.classlist; only its name is kept.
 */
package com.zalvemex.cms_app.bean.class_list;

public class ClasslistBean {

    private String className;

    public String getClassName() {
        return className;
    }
}
