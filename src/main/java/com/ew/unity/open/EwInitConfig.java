/*
 * Init settings read from Unity's JSON text; the setters also let them be filled without JSON. Any
 * text member missing from the JSON stays null, and a missing mode becomes 0. optString also turns
 * a number such as 3003 into "3003", so ids work whether or not they are quoted.
 */
package com.ew.unity.open;

import org.json.JSONObject;

/**
 * 初始化参数
 */
public class EwInitConfig {

    private String appId;
    private String signKey;
    private String packetId;
    private int mode;

    /**
     * @return the config, or null for null, empty or unparsable text
     */
    public static EwInitConfig fromJson(String text) {
        JSONObject json = EwJson.parse(text);
        if (json == null) {
            return null;
        }
        EwInitConfig config = new EwInitConfig();
        // With only appId present, as in initRefusedBySdkFails, signKey and packetId stay null,
        // and the SDK then reports ERROR_INIT_PARAMS.
        config.setAppId(json.optString("appId", null));
        config.setSignKey(json.optString("signKey", null));
        config.setPacketId(json.optString("packetId", null));
        // optInt also accepts a numeric string such as "2". The value reaches the SDK as env, so
        // mode 2 is logged as env=2.
        config.setMode(json.optInt("mode"));
        return config;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
