/*
 * Adapter that implements MainSdk on top of the SDKManager singleton. Lifecycle and query methods
 * pass straight through, while init, pay, reportGameInfo and enterUserCenter first copy the Ew
 * request objects field by field into the SDK's InitConfig, OrderInfo, GameInfo and RoleInfo
 * types. For asynchronous calls it registers an anonymous SDK callback that converts each result
 * into Ew types (EwInitData, EwUserData, EwErrorInfo) and forwards it to the caller's callback,
 * dropping the result when that callback is null. The class is package-private with a private
 * constructor, so the lazily created instance from getInstance is the only one.
 */
package com.ew.unity.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.ewan.supersdk.openapi.ErrorInfo;
import cn.ewan.supersdk.openapi.ExitCallback;
import cn.ewan.supersdk.openapi.GameInfo;
import cn.ewan.supersdk.openapi.InitCallback;
import cn.ewan.supersdk.openapi.InitConfig;
import cn.ewan.supersdk.openapi.InitData;
import cn.ewan.supersdk.openapi.LoginCallback;
import cn.ewan.supersdk.openapi.OrderInfo;
import cn.ewan.supersdk.openapi.PaymentCallback;
import cn.ewan.supersdk.openapi.RoleInfo;
import cn.ewan.supersdk.openapi.SDKManager;
import cn.ewan.supersdk.openapi.UserData;

import com.ew.unity.open.EwErrorInfo;
import com.ew.unity.open.EwExitCallback;
import com.ew.unity.open.EwGameInfo;
import com.ew.unity.open.EwInitCallback;
import com.ew.unity.open.EwInitConfig;
import com.ew.unity.open.EwInitData;
import com.ew.unity.open.EwLoginCallback;
import com.ew.unity.open.EwOrderInfo;
import com.ew.unity.open.EwPaymentCallback;
import com.ew.unity.open.EwRoleInfo;
import com.ew.unity.open.EwUserData;
import com.ew.unity.open.MainSdk;

class MainSdkImpl extends MainSdk {

    /**
     * volatile is required by the double-checked locking in getInstance: without it another thread
     * could see a non-null reference before the constructor's writes are visible.
     */
    private static volatile MainSdkImpl instance;

    private MainSdkImpl() {
    }

    public static MainSdkImpl getInstance() {
        // The unlocked check lets every call after the first skip synchronization; the second
        // check inside the lock stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (MainSdkImpl.class) {
                if (instance == null) {
                    instance = new MainSdkImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(final Context context) {
        // Each lifecycle method here only forwards to SDKManager.getInstance(); this class keeps
        // no state between calls apart from the singleton reference.
        SDKManager.getInstance().onCreate(context);
    }

    @Override
    public void onResume(final Context context) {
        SDKManager.getInstance().onResume(context);
    }

    @Override
    public void onStart(final Context context) {
        SDKManager.getInstance().onStart(context);
    }

    @Override
    public void onRestart(final Context context) {
        SDKManager.getInstance().onRestart(context);
    }

    @Override
    public void onPause(final Context context) {
        SDKManager.getInstance().onPause(context);
    }

    @Override
    public void onStop(final Context context) {
        SDKManager.getInstance().onStop(context);
    }

    @Override
    public void onDestroy(final Context context) {
        SDKManager.getInstance().onDestroy(context);
    }

    @Override
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        SDKManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
        SDKManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onNewIntent(final Context context, final Intent intent) {
        SDKManager.getInstance().onNewIntent(context, intent);
    }

    @Override
    public void onWindowFocusChanged(final Activity activity, final boolean hasFocus) {
        SDKManager.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    @Override
    public void init(final Activity activity, final EwInitConfig ewInitConfig, final EwInitCallback callback) {
        // ewInitConfig is read without a null check, so it must be non-null; only the callback may
        // be null.
        InitConfig initConfig = new InitConfig(ewInitConfig.getAppId(), ewInitConfig.getSignKey(), ewInitConfig.getPacketId());
        // The Ew mode value is passed unchanged as the SDK environment, with no translation
        // between the two.
        initConfig.setEnv(ewInitConfig.getMode());
        SDKManager.getInstance().init(activity, initConfig, new InitCallback() {
            @Override
            public void onInitSuccess(final InitData data) {
                if (null != callback) {
                    // Copies four fields of the SDK's InitData (app id, area id, channel id, game
                    // URL) into a new EwInitData through chained setters.
                    callback.onInitSuccess(new EwInitData().setAppId(data.getAppId())
                            .setAreaId(data.getAreaId())
                            .setChannelId(data.getChannelId())
                            .setGameUrl(data.getGameUrl()));
                }
            }

            @Override
            public void onInitFailed(final ErrorInfo errorInfo) {
                if (null != callback) {
                    callback.onInitFailed(createErrorInfo(errorInfo));
                }
            }
        });
    }

    @Override
    public void login(final Activity activity, final EwLoginCallback ewLoginCallback) {
        // The callback registered here also carries logout and account-switch events, so the
        // EwLoginCallback passed in receives those as well as the login result itself.
        SDKManager.getInstance().login(activity, new LoginCallback() {
            @Override
            public void onLoginSuccess(final UserData userData) {
                if (null != ewLoginCallback) {
                    ewLoginCallback.onLoginSuccess(createUserInfo(userData));
                }
            }

            @Override
            public void onLoginCancel() {
                if (null != ewLoginCallback) {
                    ewLoginCallback.onLoginCancel();
                }
            }

            // The SDK method is named onLoinFailed; it is forwarded as onLoginFail with the error
            // converted by createErrorInfo.
            @Override
            public void onLoinFailed(final ErrorInfo errorInfo) {
                if (null != ewLoginCallback) {
                    ewLoginCallback.onLoginFail(createErrorInfo(errorInfo));
                }
            }

            @Override
            public void onLogout() {
                if (null != ewLoginCallback) {
                    ewLoginCallback.onLogout();
                }
            }

            @Override
            public void onSwitchAccountSuccess(final UserData userData) {
                if (null != ewLoginCallback) {
                    ewLoginCallback.onSwitchAccountSuccess(createUserInfo(userData));
                }
            }
        });
    }

    @Override
    public void pay(final Activity activity, final EwOrderInfo info, final EwPaymentCallback ewPaymentCallback) {
        // info must be non-null because it is read without a check; each field is copied one to
        // one with no validation of amount or product count here.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setAmount(info.getAmount());
        orderInfo.setOrderNo(info.getOrderNo());
        orderInfo.setProductId(info.getProductId());
        orderInfo.setProductName(info.getProductName());
        orderInfo.setSign(info.getSign());
        orderInfo.setExtend(info.getExtend());
        orderInfo.setProductCount(info.getProductCount());
        // An order without a role gives the SDK order a null RoleInfo, since createRoleInfo
        // returns null for null input.
        orderInfo.setRoleInfo(createRoleInfo(info.getRoleInfo()));
        SDKManager.getInstance().pay(activity, orderInfo, new PaymentCallback() {
            @Override
            public void onPaymentCompleted() {
                if (null != ewPaymentCallback) {
                    ewPaymentCallback.onPaymentCompleted();
                }
            }

            @Override
            public void onPaymentCanceled() {
                if (null != ewPaymentCallback) {
                    ewPaymentCallback.onPaymentCanceled();
                }
            }

            @Override
            public void onPaymentFailed(final ErrorInfo errorInfo) {
                if (null != ewPaymentCallback) {
                    ewPaymentCallback.onPaymentFailed(createErrorInfo(errorInfo));
                }
            }
        });
    }

    @Override
    public void reportGameInfo(final Activity activity, final EwGameInfo info) {
        // Same copying pattern as pay: event type and extend are copied directly, and a missing
        // role becomes null on the GameInfo.
        GameInfo gameInfo = new GameInfo();
        gameInfo.setEventType(info.getEventType());
        gameInfo.setExtend(info.getExtend());
        gameInfo.setRoleInfo(createRoleInfo(info.getRoleInfo()));
        SDKManager.getInstance().reportGameInfo(activity, gameInfo);
    }

    @Override
    public boolean isUserCenterSupported(final Context context) {
        return SDKManager.getInstance().isUserCenterSupported(context);
    }

    @Override
    public void enterUserCenter(final Activity activity, final EwRoleInfo info) {
        // A null info is passed on to the SDK as a null role.
        SDKManager.getInstance().enterUserCenter(activity, createRoleInfo(info));
    }

    @Override
    public boolean isSwitchAccountSupported(final Context context) {
        return SDKManager.getInstance().isSwitchAccountSupported(context);
    }

    @Override
    public void logout(final Activity activity) {
        SDKManager.getInstance().logout(activity);
    }

    @Override
    public void exit(final Activity activity, final EwExitCallback ewExitCallback) {
        // Both exit outcomes are forwarded as they are; which one fires is decided inside
        // SDKManager.
        SDKManager.getInstance().exit(activity, new ExitCallback() {
            @Override
            public void onShowExitDialog() {
                if (null != ewExitCallback) {
                    ewExitCallback.onShowExitDialog();
                }
            }

            @Override
            public void onExitGame() {
                if (null != ewExitCallback) {
                    ewExitCallback.onExitGame();
                }
            }
        });
    }

    @Override
    public void releaseSDK(final Activity activity) {
        SDKManager.getInstance().releaseSDK(activity);
    }

    @Override
    public String getChannelId() {
        // These query methods take no context, unlike isUserCenterSupported and
        // isSwitchAccountSupported above.
        return SDKManager.getInstance().getChannelId();
    }

    @Override
    public String getOAID() {
        return SDKManager.getInstance().getOAID();
    }

    @Override
    public int getSDKVersionCode() {
        return SDKManager.getInstance().getSDKVersionCode();
    }

    @Override
    public String getAppId() {
        return SDKManager.getInstance().getAppId();
    }

    @Override
    public String getSdkUniqueId() {
        return SDKManager.getInstance().getSdkUniqueId();
    }

    @Override
    public String getAreaId() {
        return SDKManager.getInstance().getAreaId();
    }

    /**
     * Converts login and account-switch results; data must be non-null because it is read without
     * a check.
     */
    private EwUserData createUserInfo(final UserData data) {
        EwUserData userData = new EwUserData();
        userData.setOpenId(data.getOpenId());
        userData.setToken(data.getToken());
        userData.setSign(data.getSign());
        // The timestamp is stored as text: String.valueOf turns a value such as 12345 into
        // "12345".
        userData.setTimestamp(String.valueOf(data.getTimestamp()));
        userData.setAreaId(data.getAreaId());
        userData.setUsername(data.getUsername());
        userData.setBirthday(data.getBirthday());
        userData.setGender(data.getGender());
        userData.setAuth(data.isAuth());
        return userData;
    }

    /**
     * Null in gives null out, so callers can pass an absent role without checking; otherwise ten
     * fields are copied one to one.
     */
    private RoleInfo createRoleInfo(final EwRoleInfo info) {
        if (null == info) {
            return null;
        }
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(info.getRoleId());
        roleInfo.setRoleName(info.getRoleName());
        roleInfo.setServerId(info.getServerId());
        roleInfo.setServerName(info.getServerName());
        roleInfo.setRoleLevel(info.getRoleLevel());
        roleInfo.setRoleVipLevel(info.getRoleVipLevel());
        roleInfo.setRoleCreateTime(info.getRoleCreateTime());
        roleInfo.setProperties(info.getProperties());
        roleInfo.setCombatValue(info.getCombatValue());
        roleInfo.setGameVersion(info.getGameVersion());
        return roleInfo;
    }

    private EwErrorInfo createErrorInfo(final ErrorInfo info) {
        // Only the error code and message are carried over to the Ew error type; info must be
        // non-null.
        return new EwErrorInfo(info.getErrorCode(), info.getErrorMsg());
    }
}
