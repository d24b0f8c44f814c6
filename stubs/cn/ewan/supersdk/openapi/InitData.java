/*
 * Stand-in for the channel SDK's init result: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public class InitData {

    private final String appId;
    private final String channelId;

    public InitData(String appId, String channelId) {
        this.appId = appId;
        this.channelId = channelId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAreaId() {
        return null;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getGameUrl() {
        return null;
    }
}
