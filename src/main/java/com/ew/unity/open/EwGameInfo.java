/*
 * Holds game info parsed from Unity's JSON text. A missing or non-numeric eventType becomes 0, a
 * missing extend becomes null, and the role is kept only when roleInfo is a nested object.
 */
package com.ew.unity.open;

import org.json.JSONObject;

/**
 * 上报的游戏信息
 */
public class EwGameInfo {

    private int eventType;
    private String extend;
    private EwRoleInfo roleInfo;

    /**
     * @return the game info, or null for null, empty or unparsable text
     */
    public static EwGameInfo fromJson(String text) {
        JSONObject json = EwJson.parse(text);
        if (json == null) {
            return null;
        }
        EwGameInfo info = new EwGameInfo();
        info.eventType = json.optInt("eventType");
        info.extend = json.optString("extend", null);
        // optJSONObject gives null for a missing key or a non-object value, so the role is null in
        // both cases.
        info.roleInfo = EwRoleInfo.fromJson(json.optJSONObject("roleInfo"));
        return info;
    }

    public int getEventType() {
        return eventType;
    }

    public String getExtend() {
        return extend;
    }

    public EwRoleInfo getRoleInfo() {
        return roleInfo;
    }
}
