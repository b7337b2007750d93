/*
 * Groups the facility attributes of one room in a flat, mutable Serializable bean, with one
 * private field per attribute and a getter and setter that pass values through unchanged. Most
 * attributes are free-text Strings; fwmj, rsxz, louceng and addbedPrice are ints.
 * HouseDetailresult holds an instance of it in its houseFacilities field.
 */
package com.garvelin.model;

import java.io.Serializable;

public class HouseFacilities implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still accepts streams written before fields were added or
     * removed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * int fields default to 0, so an unset area, person count, floor or add-bed price cannot be
     * told apart from a real 0.
     */
    private int fwmj;//面积
    private String hxxq;//户型详情
    private int rsxz;//人数
    private String chaoxiang;//朝向
    private String ywyt;//用物用途
    /**
     * kuandai, zaocan and jingguan repeat names found on HouseDetailresult. The copies are
     * independent, and nothing here keeps them in step.
     */
    private String kuandai;//宽带
    private String wifi;//WiFi范围
    private String fjmc;//房间名称
    private String miniba;//迷你吧
    private String zaocan;//早餐
    private String tslx;//特色类型
    private String jingguan;//景观
    private String bathroomFacilities;//卫生间设施
    private String serviceFacilities;//服务设施
    /**
     * smoke and washClothes are Strings rather than booleans, so no true/false conversion happens
     * here. The stored text is whatever the setter received.
     */
    private String smoke;//是否可以吸烟
    private String remind;//提醒
    /**
     * Here louceng is an int, while HouseDetailresult keeps it as a String. Code moving the value
     * between the two must convert it, and a non-numeric floor cannot be stored here.
     */
    private int louceng;//楼层
    private String cxxq;//床型详情
    private String fg;//风格
    private String sfyc;//房间装潢
    private String washClothes;//是否有公共洗衣机
    private String buildingFacilities;//楼宇设施
    private String washSupplies;
    /**
     * A whole int with no unit or range check; zero and negative values are accepted as given.
     */
    private int addbedPrice;//加床价格

    public int getAddbedPrice() {
        return addbedPrice;
    }

    public void setAddbedPrice(int addbedPrice) {
        this.addbedPrice = addbedPrice;
    }

    public String getWashClothes() {
        return washClothes;
    }

    public void setWashClothes(String washClothes) {
        this.washClothes = washClothes;
    }

    public String getKuandai() {
        return kuandai;
    }

    public void setKuandai(String kuandai) {
        this.kuandai = kuandai;
    }

    public String getFjmc() {
        return fjmc;
    }

    public void setFjmc(String fjmc) {
        this.fjmc = fjmc;
    }

    public String getTslx() {
        return tslx;
    }

    public void setTslx(String tslx) {
        this.tslx = tslx;
    }

    public String getZaocan() {
        return zaocan;
    }

    public void setZaocan(String zaocan) {
        this.zaocan = zaocan;
    }

    public String getCxxq() {
        return cxxq;
    }

    public void setCxxq(String cxxq) {
        this.cxxq = cxxq;
    }

    public String getWashSupplies() {
        return washSupplies;
    }

    public void setWashSupplies(String washSupplies) {
        this.washSupplies = washSupplies;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getJingguan() {
        return jingguan;
    }

    public void setJingguan(String jingguan) {
        this.jingguan = jingguan;
    }

    public String getBathroomFacilities() {
        return bathroomFacilities;
    }

    public void setBathroomFacilities(String bathroomFacilities) {
        this.bathroomFacilities = bathroomFacilities;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public int getFwmj() {
        return fwmj;
    }

    public void setFwmj(int fwmj) {
        this.fwmj = fwmj;
    }

    public String getHotwater() {
        return hotwater;
    }

    public void setHotwater(String hotwater) {
        this.hotwater = hotwater;
    }

    /**
     * Declared between accessors rather than with the other fields. Its position has no effect,
     * and it stays null until setHotwater is called.
     */
    private String hotwater;//热水

    public String getSfyc() {
        return sfyc;
    }

    public void setSfyc(String sfyc) {
        this.sfyc = sfyc;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getMiniba() {
        return miniba;
    }

    public void setMiniba(String miniba) {
        this.miniba = miniba;
    }

    public String getFg() {
        return fg;
    }

    public void setFg(String fg) {
        this.fg = fg;
    }

    public String getServiceFacilities() {
        return serviceFacilities;
    }

    public void setServiceFacilities(String serviceFacilities) {
        this.serviceFacilities = serviceFacilities;
    }

    public int getRsxz() {
        return rsxz;
    }

    public void setRsxz(int rsxz) {
        this.rsxz = rsxz;
    }

    public String getHxxq() {
        return hxxq;
    }

    public void setHxxq(String hxxq) {
        this.hxxq = hxxq;
    }

    public String getBuildingFacilities() {
        return buildingFacilities;
    }

    public void setBuildingFacilities(String buildingFacilities) {
        this.buildingFacilities = buildingFacilities;
    }

    public int getLouceng() {
        return louceng;
    }

    public void setLouceng(int louceng) {
        this.louceng = louceng;
    }

    public String getChaoxiang() {
        return chaoxiang;
    }

    public void setChaoxiang(String chaoxiang) {
        this.chaoxiang = chaoxiang;
    }

    public String getYwyt() {
        return ywyt;
    }

    public void setYwyt(String ywyt) {
        this.ywyt = ywyt;
    }
}
