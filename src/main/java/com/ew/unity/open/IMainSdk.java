package com.ew.unity.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * sdk接口规则
 */
public interface IMainSdk {

    /**
     * SDK初始化，结果回调
     * {@link EwInitCallback#onInitSuccess(EwInitData)}
     * {@link EwInitCallback#onInitFailed(EwErrorInfo)}
     *
     * @param mainAct activity
     * @param configInfo 初始化参数
     * @param callback 初始化回调接口
     */
    void init(Activity mainAct, EwInitConfig configInfo, EwInitCallback callback);

    /**
     * 登录，结果回调
     * {@link EwLoginCallback#onLoginSuccess(EwUserData)}
     * {@link EwLoginCallback#onLoginCancel()}
     * {@link EwLoginCallback#onLoginFail(EwErrorInfo)}
     * {@link EwLoginCallback#onSwitchAccountSuccess(EwUserData)}
     *
     * @param mainAct activity
     * @param callback 登录回调接口
     */
    void login(Activity mainAct, EwLoginCallback callback);

    /**
     * 支付，结果回调
     * {@link EwPaymentCallback#onPaymentCanceled()}
     * {@link EwPaymentCallback#onPaymentFailed(EwErrorInfo)}
     * {@link EwPaymentCallback#onPaymentCompleted()}
     *
     * @param mainAct activity
     * @param orderInfo 订单信息
     * @param callback 支付回调接口
     */
    void pay(Activity mainAct, EwOrderInfo orderInfo, EwPaymentCallback callback);


    /**
     * 上报当前角色信息
     *
     * @param mainAct activity
     * @param gameInfo 游戏数据信息
     */
    void reportGameInfo(Activity mainAct, EwGameInfo gameInfo);

    /**
     * 是否支持进入用户中心界面
     *
     * @param context ctx
     * @return true or false
     */
    boolean isUserCenterSupported(Context context);

    /**
     * 进入用户中心界面
     *
     * @param mainAct activity
     * @param roleInfo 角色信息
     */
    void enterUserCenter(Activity mainAct, EwRoleInfo roleInfo);

    /**
     * 注销用户
     *
     * @param mainAct activity
     */
    void logout(Activity mainAct);

    /**
     * 是否支持切换账号
     *
     * @param context ctx
     * @return true or false
     */
    boolean isSwitchAccountSupported(Context context);

    /**
     * 退出游戏
     * 弹出退出界面
     * 结果回调
     * {@link EwExitCallback#onExitGame()}
     * {@link EwExitCallback#onShowExitDialog()}
     *
     * @param mainAct activity
     * @param callback 退出界面回调接口
     */
    void exit(Activity mainAct, EwExitCallback callback);

    /**
     * 释放SDK资源
     *
     * @param mainAct activity
     */
    void releaseSDK(Activity mainAct);

    /**
     * 获取渠道ID
     *
     * @return 渠道id
     */
    String getChannelId();

    /**
     * 获取当前获得的OAID
     *
     * @return oaid
     */
    String getOAID();

    /**
     * 获取当前SDK版本
     *
     * @return sdk 的 versionCode
     */
    int getSDKVersionCode();

    /**
     * 获取游戏应用appId
     *
     * @return appId
     */
    String getAppId();

    /**
     * 获取SDK 唯一id
     *
     * @return sdkUniqueId
     */
    String getSdkUniqueId();

    /**
     * 获取地区id
     *
     * @return 地区id
     */
    String getAreaId();

    /**
     * Lifecycle hooks that EwUnitySupport forwards from the host activity's matching callbacks.
     * Most of them receive only a Context, so they cannot rely on having an Activity.
     */
    void onCreate(Context context);

    void onStart(Context context);

    void onResume(Context context);

    void onRestart(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    /**
     * Receives the host's request code, result code and data unchanged. An implementation must
     * ignore request codes it did not start.
     */
    void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);

    /**
     * Called from EwUnitySupport.onRequestPermissionResult, which has the singular name. Keep both
     * names in mind when searching for callers.
     */
    void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Context context, Intent intent);

    /**
     * The only hook that EwUnitySupport forwards without logging it first.
     */
    void onWindowFocusChanged(Activity activity, boolean hasFocus);
}
