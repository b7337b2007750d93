/*
 * Holds the full detail of one room as a plain mutable bean. Each private field has a getter and
 * setter that store and return the value as given, with no checks or conversion. Scalar fields sit
 * beside nested parts, namely HouseStory, HouseFacilities and several picture, notice, policy and
 * service lists, so one instance carries the whole detail view. The class implements Serializable,
 * so Java serialization of an instance also walks every nested object and every list element it
 * holds at that moment.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

public class HouseDetailresult implements Serializable {

    /**
     * Java serialization compares this number when reading an instance back. Because it stays
     * fixed at 1L, streams written before fields were added or removed can still be read; fields
     * missing from the stream take their default values.
     */
    private static final long serialVersionUID = 1L;

    private String hotel_name;// 酒店名称
    private String issale;// 是否猜你喜欢
    /**
     * Primitive int fields such as this one start at 0, so a count, area, deposit or score that
     * was never set reads the same as a real 0. No setter rejects negative values.
     */
    private int canOrderHouseNum;
    private String jingguan;// 景观
    /**
     * List fields keep the exact reference the setter received, which may be null. Serializing
     * this object succeeds only if that list and each element in it are serializable at run time.
     */
    private List<HouseTypePicList> houseTypePicList;
    private String huayuan_name;// 酒店名称
    private String house_type;// 房型名称
    private List<HousePicList> housePicList;
    private String fxguid;
    /**
     * HouseStory and HouseFacilities both implement Serializable, so they are written out together
     * with this object.
     */
    private HouseStory houseStory;
    private String style;// 风格
    private String fangxing;// 房型
    private String house_generic_facility;// 通用设施
    private List<AdmissionNoticeList> admissionNoticeList;// 入住须知
    private String zaocan;// 早餐
    private String houseguid;// 房间ID
    /**
     * A plain String with no format check. HousePicList and HouseTypePicList carry a String cs_id
     * of the same name; nothing in this class matches them up.
     */
    private String cs_id;// 房型ID
    private String teshe;// 特舍
    private int area_size; // 面积
    /**
     * Here louceng is a String, while HouseFacilities keeps an int louceng. kuandai, zaocan and
     * jingguan also appear in both classes. The copies are independent fields, so setting one
     * never updates the other.
     */
    private String louceng;// 楼层
    private int deposit;// 押金
    private String chuangxing;
    private String chuangxing_detail;
    private int house_score;//评分
    private String house_no;//房间号
    private String house_plan_pic;//房间平面图
    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing it into a boolean
     * while it is null throws NullPointerException.
     */
    private Boolean isExistsShopCartFlag;
    private String house_status;
    private String kuandai;
    private List<HotelPicList> hotelPicList;
    private HouseFacilities houseFacilities;
    private List<HousePlanPicList> housePlanPicList;//整套房间平面图
    private List<FavouredPolicyList> favouredPolicyList;
    private List<CharacteristicServiceList> characteristicServiceList;

    /**
     * Getters hand back the stored list itself, not a copy, so a caller that adds or removes
     * elements changes this object's state directly.
     */
    public List<CharacteristicServiceList> getCharacteristicServiceList() {
        return characteristicServiceList;
    }

    public void setCharacteristicServiceList(
            List<CharacteristicServiceList> characteristicServiceList) {
        this.characteristicServiceList = characteristicServiceList;
    }

    public int getArea_size() {
        return area_size;
    }

    public void setArea_size(int area_size) {
        this.area_size = area_size;
    }

    public String getTeshe() {
        return teshe;
    }

    public void setTeshe(String teshe) {
        this.teshe = teshe;
    }

    public List<HotelPicList> getHotelPicList() {
        return hotelPicList;
    }

    public void setHotelPicList(List<HotelPicList> hotelPicList) {
        this.hotelPicList = hotelPicList;
    }

    public String getHouseguid() {
        return houseguid;
    }

    public void setHouseguid(String houseguid) {
        this.houseguid = houseguid;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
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

    public String getFangxing() {
        return fangxing;
    }

    public void setFangxing(String fangxing) {
        this.fangxing = fangxing;
    }

    public List<AdmissionNoticeList> getAdmissionNoticeList() {
        return admissionNoticeList;
    }

    public void setAdmissionNoticeList(List<AdmissionNoticeList> admissionNoticeList) {
        this.admissionNoticeList = admissionNoticeList;
    }

    public List<FavouredPolicyList> getFavouredPolicyList() {
        return favouredPolicyList;
    }

    public void setFavouredPolicyList(List<FavouredPolicyList> favouredPolicyList) {
        this.favouredPolicyList = favouredPolicyList;
    }

    /**
     * Accessor names keep the field's underscore, e.g. getHotel_name. Bean-property names
     * therefore come out as hotel_name and match the field names exactly.
     */
    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    public int getCanOrderHouseNum() {
        return canOrderHouseNum;
    }

    public void setCanOrderHouseNum(int canOrderHouseNum) {
        this.canOrderHouseNum = canOrderHouseNum;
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

    public List<HousePlanPicList> getHousePlanPicList() {
        return housePlanPicList;
    }

    public void setHousePlanPicList(List<HousePlanPicList> housePlanPicList) {
        this.housePlanPicList = housePlanPicList;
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

    public List<HousePicList> getHousePicList() {
        return housePicList;
    }

    public void setHousePicList(List<HousePicList> housePicList) {
        this.housePicList = housePicList;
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

    public List<HouseTypePicList> getHouseTypePicList() {
        return houseTypePicList;
    }

    public void setHouseTypePicList(List<HouseTypePicList> houseTypePicList) {
        this.houseTypePicList = houseTypePicList;
    }

    /**
     * The getter keeps the field's "is" prefix, so bean tools see a property named
     * isExistsShopCartFlag, not existsShopCartFlag.
     */
    public Boolean getIsExistsShopCartFlag() {
        return isExistsShopCartFlag;
    }

    public void setIsExistsShopCartFlag(Boolean isExistsShopCartFlag) {
        this.isExistsShopCartFlag = isExistsShopCartFlag;
    }

    public String getHouse_status() {
        return house_status;
    }

    public void setHouse_status(String house_status) {
        this.house_status = house_status;
    }

    public String getHouse_plan_pic() {
        return house_plan_pic;
    }

    public void setHouse_plan_pic(String house_plan_pic) {
        this.house_plan_pic = house_plan_pic;
    }

    public String getHouse_no() {
        return house_no;
    }

    public void setHouse_no(String house_no) {
        this.house_no = house_no;
    }

    public int getHouse_score() {
        return house_score;
    }

    public void setHouse_score(int house_score) {
        this.house_score = house_score;
    }

    public HouseStory getHouseStory() {
        return houseStory;
    }

    public void setHouseStory(HouseStory houseStory) {
        this.houseStory = houseStory;
    }

    public String getHouse_logo() {
        return house_logo;
    }

    public void setHouse_logo(String house_logo) {
        this.house_logo = house_logo;
    }

    /**
     * Declared after its accessors rather than with the other fields. Source position has no
     * effect, and the value stays null until setHouse_logo is called.
     */
    private String house_logo;

    /**
     * Returns the nested facilities object by reference, so changes made through it show up in
     * this record.
     */
    public HouseFacilities getHouseFacilities() {
        return houseFacilities;
    }

    public void setHouseFacilities(HouseFacilities houseFacilities) {
        this.houseFacilities = houseFacilities;
    }

    public String getKuandai() {
        return kuandai;
    }

    public void setKuandai(String kuandai) {
        this.kuandai = kuandai;
    }
}
