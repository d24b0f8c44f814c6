/*
 * Init result sent to Unity as JSON. Each setter returns this, so calls can be chained, and any
 * member left null is omitted from the JSON.
 */
package com.ew.unity.open;

/**
 * 初始化结果
 */
public class EwInitData implements EwJsonObject {

    private String appId;
    private String areaId;
    private String channelId;
    private String gameUrl;

    public EwInitData setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public EwInitData setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public EwInitData setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public EwInitData setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
        return this;
    }

    @Override
    public String toJson() {
        // A null value such as areaId or gameUrl removes its key from the output, so Unity sees
        // only the members that were set.
        return EwJson.write("appId", appId, "areaId", areaId, "channelId", channelId, "gameUrl", gameUrl);
    }
}
