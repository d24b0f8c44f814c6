/*
 * Callback interface for login outcomes, with later logout and account-switch events; each success
 * carries an EwUserData.
 */
package com.ew.unity.open;

/**
 * 登录结果回调接口，也接收注销与切换账号事件
 */
public interface EwLoginCallback {

    void onLoginSuccess(EwUserData userData);

    void onLoginCancel();

    void onLoginFail(EwErrorInfo info);

    void onLogout();

    void onSwitchAccountSuccess(EwUserData userData);
}
