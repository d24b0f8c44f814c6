/*
 * Holds a role parsed either from Unity's JSON text or from the object nested in an order or game
 * info. All ten members are kept as text, and any member missing from the JSON is null.
 */
package com.ew.unity.open;

import org.json.JSONObject;

/**
 * 角色信息
 */
public class EwRoleInfo {

    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String roleLevel;
    private String roleVipLevel;
    private String roleCreateTime;
    private String properties;
    private String combatValue;
    private String gameVersion;

    /**
     * @return the role, or null for null, empty or unparsable text
     */
    public static EwRoleInfo fromJson(String text) {
        // Text that is null, empty or unparsable parses to null, and the JSONObject overload turns
        // that null into a null role.
        return fromJson(EwJson.parse(text));
    }

    /**
     * Package-private, so that EwOrderInfo and EwGameInfo can hand over their nested roleInfo
     * object without parsing it again. A null object, which optJSONObject gives for a missing key,
     * yields null.
     */
    static EwRoleInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        EwRoleInfo info = new EwRoleInfo();
        info.roleId = json.optString("roleId", null);
        info.roleName = json.optString("roleName", null);
        info.serverId = json.optString("serverId", null);
        info.serverName = json.optString("serverName", null);
        // optString turns a number into text, so a level sent as 10 or as "10" is stored as "10"
        // either way.
        info.roleLevel = json.optString("roleLevel", null);
        info.roleVipLevel = json.optString("roleVipLevel", null);
        info.roleCreateTime = json.optString("roleCreateTime", null);
        info.properties = json.optString("properties", null);
        info.combatValue = json.optString("combatValue", null);
        info.gameVersion = json.optString("gameVersion", null);
        return info;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleVipLevel() {
        return roleVipLevel;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getProperties() {
        return properties;
    }

    public String getCombatValue() {
        return combatValue;
    }

    public String getGameVersion() {
        return gameVersion;
    }
}
