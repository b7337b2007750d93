/*
 * Carries three identifiers as strings (houseguid, orderId, csId) and a nested result whose list
 * of HouseEntity items holds the bluetooth info. Callers read it as
 * getResult().getBluetoothInfo(). Both the result and the list are null until set, so each step of
 * that chain needs a null check.
 */
package com.garvelin.model;

import com.garvelin.domain.HouseEntity;

import java.util.List;

public class BlueKeyInfo extends BaseModel {
    private String houseguid;
    private String orderId;
    private String csId;
    private BluetoothInfoResult result;

    public String getHouseguid() {
        return houseguid;
    }

    public void setHouseguid(String houseguid) {
        this.houseguid = houseguid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public BluetoothInfoResult getResult() {
        return result;
    }

    public void setResult(BluetoothInfoResult result) {
        this.result = result;
    }

    /**
     * Inner non-static class, so every instance is bound to an enclosing BlueKeyInfo, and building
     * one directly needs an outer object, as in info.new BluetoothInfoResult().
     */
    public class BluetoothInfoResult extends BaseModel {
        private List<HouseEntity> bluetoothInfo;

        public List<HouseEntity> getBluetoothInfo() {
            return bluetoothInfo;
        }

        public void setBluetoothInfo(List<HouseEntity> bluetoothInfo) {
            this.bluetoothInfo = bluetoothInfo;
        }
    }
}
