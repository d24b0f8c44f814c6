package com.ew.unity.open;

/**
 * unity 通信接口
 */
public interface EwUnityBridge {

    /**
     * 初始化
     */
    void init();

    /**
     * 登录
     */
    void login();

    /**
     * 支付
     *
     * @param payParams 支付相关参数
     */
    void pay(String payParams);

    /**
     * 上报角色信息
     *
     * @param gameInfo 角色相关信息
     */
    void reportGameInfo(String gameInfo);

    /**
     * 是否支持进入用户中心
     *
     * @return true 表示支持，false 表示不支持
     */
    boolean isUserCenterSupported();

    /**
     * 进入用户中心
     *
     * @param roleInfo 角色相关信息
     */
    void enterUserCenter(String roleInfo);

    /**
     * 注销
     */
    void logout();

    /**
     * 是否支持切换账号
     *
     * @return true 表示支持，false 表示不支持
     */
    boolean isSwitchAccountSupported();

    /**
     * 退出
     * 弹出退出界面
     */
    void exit();

    /**
     * 释放sdk资源
     */
    void releaseSDK();

    /**
     * 获取渠道信息
     *
     * @return 返回当前配置的渠道id
     */
    String getChannelId();

    /**
     * 获取oaid
     *
     * @return 返回oaid
     */
    String getOAID();

    /**
     * 获取sdk版本号
     */
    int getSDKVersionCode();

    /**
     * 获取appId
     *
     * @return 返回appId
     */
    String getAppId();

    /**
     * 获取sdk唯一id
     *
     * @return 返回sdk唯一id
     */
    String getSdkUniqueId();

    /**
     * 获取地区id
     *
     * @return 返回地区id
     */
    String getAreaId();

    /**
     * 带参数的初始化
     *
     * @param initParams 初始化相关参数
     */
    void init(String initParams);

    /**
     * 设置Unity执行GameObject的名称
     *
     * @param gameObjectName Unity执行GameObject的名称
     */
    void setUnityGameObjectName(String gameObjectName);

}
