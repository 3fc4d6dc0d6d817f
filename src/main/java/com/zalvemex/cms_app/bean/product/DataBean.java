/*
 * Carries one product record from the backend, which Gson maps from the JSON keys named in
 * @SerializedName onto the fields. It is Serializable, so a whole record can be passed in an
 * Intent or Bundle. Every field except id is a String, so any numeric use needs parsing by the
 * caller.
 */
package com.zalvemex.cms_app.bean.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields changes it, and copies serialized before the change then fail to read.
 */
public class DataBean implements Serializable{


    /**
     * Gson matches the key in each annotation, not the field name. Renaming a field keeps the
     * mapping, but editing a key breaks it.
     */
    @SerializedName("tmall")
    private String tmall;
    @SerializedName("buss_name")
    private String bussName;
    @SerializedName("taobao_id")
    private String taobaoId;
    @SerializedName("prourl")
    private String prourl;
    @SerializedName("pic")
    private String pic;
    @SerializedName("couponLink")
    private String couponLink;
    @SerializedName("shoujia")
    private String shoujia;
    @SerializedName("juanhou")
    private String juanhou;
    @SerializedName("quan_fee")
    private String quanFee;
    @SerializedName("sales")
    private String sales;
    @SerializedName("commission_rate")
    private String commissionRate;
    /**
     * This is the only int field. A missing key leaves it at 0, and a non-numeric JSON value makes
     * Gson throw while parsing the whole record.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("class_id")
    private String classId;
    @SerializedName("video_url")
    private String videoUrl;


    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTmall() {
        return tmall;
    }

    public void setTmall(String tmall) {
        this.tmall = tmall;
    }

    public String getBussName() {
        return bussName;
    }

    public void setBussName(String bussName) {
        this.bussName = bussName;
    }

    public String getTaobaoId() {
        return taobaoId;
    }

    public void setTaobaoId(String taobaoId) {
        this.taobaoId = taobaoId;
    }

    public String getProurl() {
        return prourl;
    }

    public void setProurl(String prourl) {
        this.prourl = prourl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public String getShoujia() {
        return shoujia;
    }

    public void setShoujia(String shoujia) {
        this.shoujia = shoujia;
    }

    public String getJuanhou() {
        return juanhou;
    }

    public void setJuanhou(String juanhou) {
        this.juanhou = juanhou;
    }

    public String getQuanFee() {
        return quanFee;
    }

    public void setQuanFee(String quanFee) {
        this.quanFee = quanFee;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
