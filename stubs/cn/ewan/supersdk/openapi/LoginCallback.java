/*
 * Stand-in for the channel SDK's login callback: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public interface LoginCallback {

    void onLoginSuccess(UserData userData);

    void onLoginCancel();

    void onLoinFailed(ErrorInfo errorInfo);

    void onLogout();

    void onSwitchAccountSuccess(UserData userData);
}
