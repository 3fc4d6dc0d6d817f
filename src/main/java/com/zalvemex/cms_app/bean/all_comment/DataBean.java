/*
 * Holds one review entry that Gson fills from the JSON keys named on each field, and gives a
 * layout type to a multi-type list adapter through MultiItemEntity. The type comes from the
 * constructor and has no setter, while the review fields come from Gson or the setters.
 */
package com.zalvemex.cms_app.bean.all_comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataBean implements MultiItemEntity {

    /**
     * Type codes 0 to 5 for the constructor; getItemType returns the chosen one, and the adapter
     * picks a layout for each code.
     */
    public static final int TEXT = 0;
    public static final int IMG_ONE = 1;
    public static final int IMG_TWO = 2;
    public static final int IMG_THREE = 3;
    public static final int IMG_FOUR = 4;
    public static final int IMG_FIVE = 5;

    /**
     * The constructor is the only code here that assigns it.
     */
    private int itemType;

    @SerializedName("anony")
    private boolean anony;
    @SerializedName("rateContent")
    private String rateContent;
    @SerializedName("rateDate")
    private String rateDate;
    @SerializedName("auctionSku")
    private String auctionSku;
    @SerializedName("displayUserNick")
    private String displayUserNick;
    /**
     * Left null when the JSON has no pics key, because Gson puts no empty list in its place.
     */
    @SerializedName("pics")
    private List<String> pics;

    public boolean isAnony() {
        return anony;
    }

    public void setAnony(boolean anony) {
        this.anony = anony;
    }

    public String getRateContent() {
        return rateContent;
    }

    public void setRateContent(String rateContent) {
        this.rateContent = rateContent;
    }

    public String getRateDate() {
        return rateDate;
    }

    public void setRateDate(String rateDate) {
        this.rateDate = rateDate;
    }

    public String getAuctionSku() {
        return auctionSku;
    }

    public void setAuctionSku(String auctionSku) {
        this.auctionSku = auctionSku;
    }

    public String getDisplayUserNick() {
        return displayUserNick;
    }

    public void setDisplayUserNick(String displayUserNick) {
        this.displayUserNick = displayUserNick;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * With no no-arg constructor, Gson creates instances without running this one, so itemType
     * stays 0 (TEXT) unless the JSON carries an itemType key.
     */
    public DataBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
