/*
 * Carries login request fields (phone number, code, type, user name and password) together with a
 * response part in the inner LoginModelResult. That part holds a token, a list of HouseEntity
 * records, two counts and a UserInfoModel. All values pass through getters and setters unchanged.
 */
package com.garvelin.model;

import com.garvelin.domain.HouseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginModel extends BaseModel {
    private static final long serialVersionUID = 1L;
    private LoginModelResult result;
    private String mp;//	手机号
    private String code;//	验证码
    /**
     * Kept as a String, so callers compare the text, not a number.
     */
    private String type;//   1：不走新版车联接，2：走新版车连锁
    private String unm;//   用户名
    private String pwd;//   密码

    public String getUnm() {
        return unm;
    }

    public void setUnm(String unm) {
        this.unm = unm;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public LoginModelResult getResult() {
        return result;
    }

    public void setResult(LoginModelResult result) {
        this.result = result;
    }

    public String getMp() {
        return mp;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A non-static inner class: creating one needs an enclosing LoginModel (outer.new
     * LoginModelResult()). Each instance keeps a hidden reference to that LoginModel, which Java
     * serialization writes out along with it.
     */
    public class LoginModelResult implements Serializable {

        private String token;
        /**
         * Typed as ArrayList, so the setter accepts only ArrayList instances.
         */
        private ArrayList<HouseEntity> bluetoothInfo;
        /**
         * Both counts are Strings here, whereas KeyWordSerchModel keeps its counts as ints;
         * convert them before doing arithmetic.
         */
        private String resultCount;
        private String resultChilCount;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public ArrayList<HouseEntity> getBluetoothInfo() {
            return bluetoothInfo;
        }

        public void setBluetoothInfo(ArrayList<HouseEntity> bluetoothInfo) {
            this.bluetoothInfo = bluetoothInfo;
        }

        public String getResultCount() {
            return resultCount;
        }

        public void setResultCount(String resultCount) {
            this.resultCount = resultCount;
        }

        public String getResultChilCount() {
            return resultChilCount;
        }

        public void setResultChilCount(String resultChilCount) {
            this.resultChilCount = resultChilCount;
        }



        public UserInfoModel getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoModel userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Declared after its accessors; it stays null until setUserInfo is called.
         */
        private UserInfoModel userInfo;

    }
}
