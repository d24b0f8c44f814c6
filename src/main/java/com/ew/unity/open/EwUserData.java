/*
 * Login user data sent to Unity as JSON after a login or an account switch. toJson writes each
 * member under its own name and leaves out any text member still null. auth is a primitive, so it
 * is always written, and an unset auth appears as false.
 */
package com.ew.unity.open;

/**
 * 登录用户信息
 */
public class EwUserData implements EwJsonObject {

    private String openId;
    private String token;
    private String sign;
    /**
     * Because timestamp is text, Unity receives a quoted string, which loginLogoutAndSwitchSupport
     * checks parses as a positive long.
     */
    private String timestamp;
    private String areaId;
    private String username;
    private String birthday;
    private String gender;
    private boolean auth;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    @Override
    public String toJson() {
        // auth is boxed to a Boolean on the way into write, so it is never null and is never
        // dropped.
        return EwJson.write("openId", openId, "token", token, "sign", sign, "timestamp", timestamp,
                "areaId", areaId, "username", username, "birthday", birthday, "gender", gender,
                "auth", auth);
    }
}
