/*
 * Serializable record for one orderable house entry. It is mostly string fields, with several int
 * values, two prices and a nested list of HotelChoiceList items. Each field is exposed through a
 * plain getter and setter and nothing is computed or checked. Unset fields take Java defaults:
 * ints 0, the primitive discount 0.0, references null. isCheck is the one field that is set
 * explicitly; it starts true.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

/**
 * Accessor names copy the snake_case field names one to one: area_size has getArea_size and
 * setArea_size. Renaming a field therefore also means renaming its pair of accessors.
 */
public class CanOrderHouseResultList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so a house with no area given reads as 0 rather than null.
     */
    private int area_size;// 面积
    private String rzrName; // 真实入住人



    /**
     * Returns the boxed Double, so an unset deposit comes back as null, not 0. Unboxing it without
     * a check throws NullPointerException.
     */
    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    /**
     * Declared after its accessors. Java member order has no effect on access, so the field is
     * visible to the methods above.
     */
    private Double deposit;
    private String rzrPhone;// 注册人电话
    private String hotel_name;
    private String chuangxing;
    private String chuangxing_detail;
    private String fangxing_name;
    private String jingguan;
    private String teshe;
    private String rzrq;
    private String ptdh;


    public String getRzrPhone() {
        return rzrPhone;
    }

    public void setRzrPhone(String rzrPhone) {
        this.rzrPhone = rzrPhone;
    }

    public String getFangxing_name() {
        return fangxing_name;
    }

    public void setFangxing_name(String fangxing_name) {
        this.fangxing_name = fangxing_name;
    }

    public int getArea_size() {
        return area_size;
    }

    public void setArea_size(int area_size) {
        this.area_size = area_size;
    }

    /**
     * Returned and stored by reference: a list passed to the setter, or taken from the getter, is
     * the same object this entry holds, so changes made through it show here.
     */
    private List<HotelChoiceList> hotelChoiceList;

    /**
     * avg_price is a boxed Double and may be null. discount is a primitive double that defaults to
     * 0.0 and can never be null.
     */
    private Double avg_price;
    private double discount;

    public String getTeshe() {
        return teshe;
    }

    public void setTeshe(String teshe) {
        this.teshe = teshe;
    }

    private String fxguid;

    private String house_generic_facility;
    private String rzts;
    private String fjxxguid;
    /**
     * Primitive int, so an unscored house reads as 0.
     */
    private int house_score;
    /**
     * Starts true, so a newly built entry counts as checked until setCheck(false) is called.
     */
    private boolean isCheck = true;

    private String houseguid;
    private String house_type;
    private String cs_id;
    private String issale;
    private String house_logo;
    private String orderguid;
    private String style;
    private String louceng;
    private String zaocan;
    /**
     * Primitive int, defaulting to 0 when no count is set.
     */
    private int can_live_count;
    private String tfrq;
    private String huayuan_name;
    private String house_plan_pic;
    private String house_no;

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public String getHouseguid() {
        return houseguid;
    }

    public void setHouseguid(String houseguid) {
        this.houseguid = houseguid;
    }

    public String getChuangxing_detail() {
        return chuangxing_detail;
    }

    public void setChuangxing_detail(String chuangxing_detail) {
        this.chuangxing_detail = chuangxing_detail;
    }

    public String getChuangxing() {
        return chuangxing;
    }

    public void setChuangxing(String chuangxing) {
        this.chuangxing = chuangxing;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    public String getJingguan() {
        return jingguan;
    }

    public void setJingguan(String jingguan) {
        this.jingguan = jingguan;
    }

    public String getHuayuan_name() {
        return huayuan_name;
    }

    public void setHuayuan_name(String huayuan_name) {
        this.huayuan_name = huayuan_name;
    }

    public String getRzrq() {
        return rzrq;
    }

    public void setRzrq(String rzrq) {
        this.rzrq = rzrq;
    }

    public List<HotelChoiceList> getHotelChoiceList() {
        return hotelChoiceList;
    }

    public void setHotelChoiceList(List<HotelChoiceList> hotelChoiceList) {
        this.hotelChoiceList = hotelChoiceList;
    }

    public String getRzts() {
        return rzts;
    }

    public void setRzts(String rzts) {
        this.rzts = rzts;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getHouse_generic_facility() {
        return house_generic_facility;
    }

    public void setHouse_generic_facility(String house_generic_facility) {
        this.house_generic_facility = house_generic_facility;
    }

    public String getFxguid() {
        return fxguid;
    }

    public void setFxguid(String fxguid) {
        this.fxguid = fxguid;
    }

    public String getLouceng() {
        return louceng;
    }

    public void setLouceng(String louceng) {
        this.louceng = louceng;
    }

    public String getIssale() {
        return issale;
    }

    public void setIssale(String issale) {
        this.issale = issale;
    }

    public String getHouse_logo() {
        return house_logo;
    }

    public void setHouse_logo(String house_logo) {
        this.house_logo = house_logo;
    }

    public String getZaocan() {
        return zaocan;
    }

    public void setZaocan(String zaocan) {
        this.zaocan = zaocan;
    }

    public String getCs_id() {
        return cs_id;
    }

    public void setCs_id(String cs_id) {
        this.cs_id = cs_id;
    }

    public String getOrderguid() {
        return orderguid;
    }

    public void setOrderguid(String orderguid) {
        this.orderguid = orderguid;
    }

    public int getCan_live_count() {
        return can_live_count;
    }

    public void setCan_live_count(int can_live_count) {
        this.can_live_count = can_live_count;
    }

    public String getTfrq() {
        return tfrq;
    }

    public void setTfrq(String tfrq) {
        this.tfrq = tfrq;
    }

    public String getHouse_plan_pic() {
        return house_plan_pic;
    }

    public void setHouse_plan_pic(String house_plan_pic) {
        this.house_plan_pic = house_plan_pic;
    }

    public String getPtdh() {
        return ptdh;
    }

    public void setPtdh(String ptdh) {
        this.ptdh = ptdh;
    }

    public int getHouse_score() {
        return house_score;
    }

    public void setHouse_score(int house_score) {
        this.house_score = house_score;
    }

    public String getFjxxguid() {
        return fjxxguid;
    }

    public void setFjxxguid(String fjxxguid) {
        this.fjxxguid = fjxxguid;
    }


    /**
     * Under JavaBeans naming the boolean property here is check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getClock_house_start_time() {
        return clock_house_start_time;
    }

    public void setClock_house_start_time(int clock_house_start_time) {
        this.clock_house_start_time = clock_house_start_time;
    }

    /**
     * Primitive int declared after its accessors; it defaults to 0 when unset.
     */
    private int clock_house_start_time;

    public String getRzrName() {
        return rzrName;
    }

    public void setRzrName(String rzrName) {
        this.rzrName = rzrName;
    }

    /**
     * May return null, because avg_price is boxed and has no initializer.
     */
    public Double getAvg_price() {
        return avg_price;
    }

    public void setAvg_price(Double avg_price) {
        this.avg_price = avg_price;
    }

    /**
     * Autoboxes the primitive field, so this never returns null; an unset discount reads as 0.0.
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * The argument is unboxed on assignment, so passing null throws NullPointerException, while
     * passing 0.5 stores 0.5.
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }
}
