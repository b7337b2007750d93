/*
 * Describes one saved collection entry as a bean extending BaseModel: room number, name, floor,
 * hotel name, time and picture. Every field is a String with pass-through accessors.
 */
package com.garvelin.model;

public class MyCollectionModel extends BaseModel {
    private String fangjianhao;//	房间号
    private String fangjianname;//	房间名称
    /**
     * The floor is text, unlike the int louceng in HouseFacilities, so any value is kept as given.
     */
    private String fangjianluocen;//	楼层
    private String hotlename;//	酒店名称
    /**
     * The time is plain text. Nothing here parses or formats it, so its layout is whatever the
     * setter received.
     */
    private String fangjiantime;//	时间
    private String hotlepic;// 图片

    public String getHotlepic() {
        return hotlepic;
    }

    public void setHotlepic(String hotlepic) {
        this.hotlepic = hotlepic;
    }

    public String getFangjianhao() {
        return fangjianhao;
    }

    public void setFangjianhao(String fangjianhao) {
        this.fangjianhao = fangjianhao;
    }

    public String getFangjianname() {
        return fangjianname;
    }

    public void setFangjianname(String fangjianname) {
        this.fangjianname = fangjianname;
    }

    public String getFangjianluocen() {
        return fangjianluocen;
    }

    public void setFangjianluocen(String fangjianluocen) {
        this.fangjianluocen = fangjianluocen;
    }

    public String getHotlename() {
        return hotlename;
    }

    public void setHotlename(String hotlename) {
        this.hotlename = hotlename;
    }

    public String getFangjiantime() {
        return fangjiantime;
    }

    public void setFangjiantime(String fangjiantime) {
        this.fangjiantime = fangjiantime;
    }


    /**
     * Declared at the end of the class, where its position has no effect. Java serialization
     * compares it when reading an instance back.
     */
    private static final long serialVersionUID = 1L;
}
