/*
 * Holds keyword search results: two counts, a city, and a raw result map. setResult turns that
 * map's entries into four typed lists using fastjson. Each typed list can also be set directly,
 * and afterward the map and the lists are not kept in sync.
 */
package com.garvelin.model;

import com.alibaba.fastjson.JSONArray;
import com.garvelin.domain.KeywordAdmin;
import com.garvelin.domain.KeywordHote;
import com.garvelin.domain.KeywordPlanStation;
import com.garvelin.domain.KeywordSubWay;

import java.util.List;
import java.util.Map;

public class KeyWordSerchModel extends BaseModel {
    private int resultChildCount;
    private int resultCount;
    private String city;
    /**
     * Keys are category names and values are JSON array text. Only the keys port, subway, admin
     * and hot are turned into lists.
     */
    private Map<String, String> result;

    private List<KeywordAdmin> admin;
    private List<KeywordHote> hot;
    private List<KeywordSubWay> subway;
    private List<KeywordPlanStation> port;

    /**
     * setPort and the other list setters do not touch result, so after one of them result no
     * longer reflects the lists.
     */
    public List<KeywordPlanStation> getPort() {
        return port;
    }

    public void setPort(List<KeywordPlanStation> port) {
        this.port = port;
    }

    public List<KeywordSubWay> getSubway() {
        return subway;
    }

    public void setSubway(List<KeywordSubWay> subway) {
        this.subway = subway;
    }

    public List<KeywordAdmin> getAdmin() {
        return admin;
    }

    public void setAdmin(List<KeywordAdmin> admin) {
        this.admin = admin;
    }

    public List<KeywordHote> getHot() {
        return hot;
    }

    public void setHot(List<KeywordHote> hot) {
        this.hot = hot;
    }

    public int getResultChildCount() {
        return resultChildCount;
    }

    public void setResultChildCount(int resultChildCount) {
        this.resultChildCount = resultChildCount;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Map<String, String> getResult() {
        return result;
    }

    /**
     * The map is stored before the loop runs. A null argument is therefore saved first, and keySet
     * then throws NullPointerException. For {"subway":"[...]","hot":"[...]"} only subway and hot
     * are replaced, while port and admin keep their earlier values. Unknown keys are skipped, and
     * an empty map changes no list.
     */
    public void setResult(Map<String, String> result) {
        this.result = result;
        // Each entry of the result map holds a JSON array for one keyword category
        for (String s : result.keySet()) {
            // Keys must match exactly, case included. If parsing one entry throws, the map's
            // iteration order decides which lists were already replaced.
            if ("port".equals(s)) {
                port = JSONArray.parseArray(result.get(s), KeywordPlanStation.class);

            } else if ("subway".equals(s)) {
                subway = JSONArray.parseArray(result.get(s), KeywordSubWay.class);

            } else if ("admin".equals(s)) {
                admin = JSONArray.parseArray(result.get(s), KeywordAdmin.class);

            } else if ("hot".equals(s)) {
                hot = JSONArray.parseArray(result.get(s), KeywordHote.class);

            }
        }
    }
}
