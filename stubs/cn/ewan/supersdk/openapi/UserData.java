/*
 * Stand-in for the channel SDK's signed-in user: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public class UserData {

    private final String openId;
    private final String token;
    private final long timestamp;

    public UserData(String openId, String token, long timestamp) {
        this.openId = openId;
        this.token = token;
        this.timestamp = timestamp;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAreaId() {
        return null;
    }

    public String getUsername() {
        return null;
    }

    public String getBirthday() {
        return null;
    }

    public String getGender() {
        return null;
    }

    public boolean isAuth() {
        return false;
    }
}
