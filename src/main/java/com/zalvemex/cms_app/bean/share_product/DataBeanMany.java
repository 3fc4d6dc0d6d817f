package com.zalvemex.cms_app.bean.share_product;

/**
 * One picture offered for sharing and whether it is selected.
 */
public class DataBeanMany {

    private String picUrl;
    private boolean select;

    public DataBeanMany(String picUrl, boolean select) {
        this.picUrl = picUrl;
        this.select = select;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select changes in place, while picUrl is fixed once the object is constructed.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
