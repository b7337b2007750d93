/*
 * Customer bean with csId, name, nickname, an int status and a list of CustomerResultModel
 * entries. Each entry carries id, name, online and mobile strings plus its own choose flag. The
 * outer isChoose and each entry's isChoose are separate fields. Choosing the customer therefore
 * does not choose its entries, and the reverse also holds. Selection state lives only in these
 * objects.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.List;

public class CustomerModel extends BaseModel {
    private String csId;
    private String customerName;
    /**
     * Primitive int, so an unset status reads as 0.
     */
    private int customerStatus;
    private String customerNickName;
    private List<CustomerResultModel> result;
    /**
     * Defaults to false, meaning not chosen.
     */
    private boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(int customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerNickName() {
        return customerNickName;
    }

    public void setCustomerNickName(String customerNickName) {
        this.customerNickName = customerNickName;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public List<CustomerResultModel> getResult() {
        return result;
    }

    public void setResult(List<CustomerResultModel> result) {
        this.result = result;
    }

    // ----------------------->内部类
    public class CustomerResultModel implements Serializable {
        /**
         * Inner non-static class: each entry is tied to an enclosing CustomerModel, so creating
         * one needs an outer instance, as in model.new CustomerResultModel().
         */
        private String id;
        private String name;
        /**
         * Kept as a string, not a boolean, so callers test its text value.
         */
        private String online;
        private String mobile;
        /**
         * Per-entry selection flag. It starts false and is independent of the outer isChoose.
         */
        private boolean isChoose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
