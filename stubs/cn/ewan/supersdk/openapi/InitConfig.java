/*
 * Stand-in for the channel SDK's init config: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public class InitConfig {

    private final String appId;
    private final String signKey;
    private final String packetId;
    private int env;

    public InitConfig(String appId, String signKey, String packetId) {
        this.appId = appId;
        this.signKey = signKey;
        this.packetId = packetId;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public String getAppId() {
        return appId;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getPacketId() {
        return packetId;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", packetId=" + packetId + ", env=" + env;
    }
}
