/*
 * Carries the per-room numbers of a booking line as a mutable Serializable bean: stay length, unit
 * and original prices, totals, discount, deposit, floor and flags. Every setter stores its
 * argument as given, and nothing computes one field from another. Any link between unit price, day
 * count and totals is kept only by the code that fills the object in. Field declarations are
 * scattered between accessors, which has no effect on behavior.
 */
package com.garvelin.model;

import java.io.Serializable;

public class HouseInfo implements Serializable {

    /**
     * int amounts such as rzts, zje and price start at 0 and accept any int, including negatives.
     */
    private int rzts;// 入住天数
    private int fjfz;// 	房间分组
    /**
     * zje is stored independently, so setting price or rzts does not change it. Likewise
     * sumOriginal and sumDiscount are never recalculated here.
     */
    private int zje;// 总金额
    private int price;// 单价
    private int mianji;// 面积
    private String hymc;// 名称
    private int jiajia;// 加价

    private static final long serialVersionUID = 1L;

    public int getJiajia() {
        return jiajia;
    }

    public void setJiajia(int jiajia) {
        this.jiajia = jiajia;
    }

    /**
     * ns and zhongdian are boxed Booleans and may be null. Reading them into a boolean without a
     * null check throws NullPointerException.
     */
    public Boolean getNs() {
        return ns;
    }

    public void setNs(Boolean ns) {
        this.ns = ns;
    }

    private Boolean ns;// 	早餐
    private int kzrs;// 可住人数
    private String fjh;// 房间号

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    public int getKzrs() {
        return kzrs;
    }

    public void setKzrs(int kzrs) {
        this.kzrs = kzrs;
    }

    public String getHymc() {
        return hymc;
    }

    public void setHymc(String hymc) {
        this.hymc = hymc;
    }

    public int getMianji() {
        return mianji;
    }

    public void setMianji(int mianji) {
        this.mianji = mianji;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getZje() {
        return zje;
    }

    public void setZje(int zje) {
        this.zje = zje;
    }

    public int getRzts() {
        return rzts;
    }

    public void setRzts(int rzts) {
        this.rzts = rzts;
    }

    public int getDongSeq() {
        return dongSeq;
    }

    public void setDongSeq(int dongSeq) {
        this.dongSeq = dongSeq;
    }

    private int dongSeq;// 东房兔Seq

    public Boolean getZhongdian() {
        return zhongdian;
    }

    public void setZhongdian(Boolean zhongdian) {
        this.zhongdian = zhongdian;
    }

    private Boolean zhongdian;// 是否重点房

    public int getFjfz() {
        return fjfz;
    }

    public void setFjfz(int fjfz) {
        this.fjfz = fjfz;
    }

    public int getYuanjia() {
        return yuanjia;
    }

    public void setYuanjia(int yuanjia) {
        this.yuanjia = yuanjia;
    }

    public int getHouseSeq() {
        return houseSeq;
    }

    public void setHouseSeq(int houseSeq) {
        this.houseSeq = houseSeq;
    }

    private int yuanjia;// 原价
    private int houseSeq;// 房体兔Seq

    public int getPrice_zd() {
        return price_zd;
    }

    public void setPrice_zd(int price_zd) {
        this.price_zd = price_zd;
    }

    public int getSumOriginal() {
        return sumOriginal;
    }

    public void setSumOriginal(int sumOriginal) {
        this.sumOriginal = sumOriginal;
    }

    public int getSumDiscount() {
        return sumDiscount;
    }

    public void setSumDiscount(int sumDiscount) {
        this.sumDiscount = sumDiscount;
    }

    /**
     * price_zd is a separate int beside price; which one applies to a room is decided outside this
     * class.
     */
    private int price_zd;// 重点房单价

    private int sumOriginal; //总原价
    private int sumDiscount; //总折扣价

    public int getYk() {
        return yk;
    }

    public void setYk(int yk) {
        this.yk = yk;
    }

    private int yk; // 优咔,

    public String getLouceng() {
        return louceng;
    }

    public void setLouceng(String louceng) {
        this.louceng = louceng;
    }

    /**
     * Here louceng is a String, unlike the int louceng in HouseFacilities.
     */
    private String louceng; //楼层

    public int getYj() {
        return yj;
    }

    public void setYj(int yj) {
        this.yj = yj;
    }

    /**
     * Like the other amounts, yj defaults to 0 when the setter is never called.
     */
    private int yj; //押金,
}
