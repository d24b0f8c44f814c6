/*
 * Stand-in for the channel SDK's role info: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public class RoleInfo {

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

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setCombatValue(String combatValue) {
        this.combatValue = combatValue;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    @Override
    public String toString() {
        return "{roleId=" + roleId + ", roleName=" + roleName + ", serverId=" + serverId
                + ", serverName=" + serverName + ", roleLevel=" + roleLevel
                + ", roleVipLevel=" + roleVipLevel + ", roleCreateTime=" + roleCreateTime
                + ", properties=" + properties + ", combatValue=" + combatValue
                + ", gameVersion=" + gameVersion + "}";
    }
}
