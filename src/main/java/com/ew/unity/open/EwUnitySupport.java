/*
 * Relays calls from Unity to the Core SDK singleton and sends Core's results back to Unity. Each
 * request method parses its JSON argument into a typed object where needed, logs, and forwards to
 * Core with a callback. Each callback outcome becomes a UnitySendMessage to one fixed method name
 * on the GameObject held in gameObject. That name is shared state set by setUnityGameObjectName or
 * restored in onCreate from a saved Bundle. It must be set before any callback fires, or every
 * message is logged and dropped. The Activity lifecycle hooks only log and pass through to Core.
 */
package com.ew.unity.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ew.unity.sdk.Core;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

public class EwUnitySupport {

    private static final String TAG = "Super_UnitySupport";
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private volatile static EwUnitySupport instance;

    /**
     * Bundle key under which the GameObject name survives Activity recreation.
     */
    public static final String UNITY_BRIDGE = "SuperUnityBridge";

    /**
     * Unity-side method names; each receives one string, a JSON payload or an empty string.
     */
    public static final String FUNC_ON_INIT_SUCCESS = "onCallbackInitSuccess";
    public static final String FUNC_ON_INIT_FAIL = "onCallbackInitFailed";
    public static final String FUNC_ON_LOGIN_SUCCESS = "onCallbackLoginSuccess";
    public static final String FUNC_ON_LOGIN_CANCEL = "onCallbackLoginCanceled";
    public static final String FUNC_ON_LOGIN_FAIL = "onCallbackLoginFailed";
    public static final String FUNC_ON_LOGOUT = "onCallbackLogout";
    public static final String FUNC_ON_SWITCH_ACCOUNT_SUCCESS = "onCallbackSwitchAccountSuccess";
    public static final String FUNC_ON_PAY_FINISHED = "onCallbackPayFinished";
    public static final String FUNC_ON_PAY_FAIL = "onCallbackPayFailed";
    public static final String FUNC_ON_PAY_CANCEL = "onCallbackPayCanceled";
    public static final String FUNC_ON_GAME_EXIT = "onCallbackGameExit";
    public static final String FUNC_ON_REQUEST_PERMISSION_FINISH = "onCallbackRequestPermissionFinish";
    public static final String FUNC_ON_SHOW_GAME_EXIT_DIALOG = "onCallbackShowGameExitDialog";

    private Activity mAct;
    /**
     * Receiver of every outgoing message, read at send time; while null or empty, all callbacks
     * are dropped.
     */
    private String gameObject;

    private EwUnitySupport() {
    }

    /**
     * The first null check avoids locking once created; the second, under the class lock, stops
     * two racing threads from each creating an instance.
     */
    public static EwUnitySupport getInstance() {
        if (instance == null) {
            synchronized (EwUnitySupport.class) {
                if (instance == null) {
                    instance = new EwUnitySupport();
                }
            }
        }
        return instance;
    }

    /**
     * When parsing yields null, Unity gets the init-failed message with an error JSON and Core is
     * never called. Otherwise only the app id, sign key, packet id and mode are passed on through
     * the five-argument overload.
     */
    public void init(Activity act, String initParams) {
        Log.d(TAG, "init: activity: " + act);
        EwInitConfig config = EwInitConfig.fromJson(initParams);
        if (config == null) {
            Log.e(TAG, "init invalid params");
            android2Unity(FUNC_ON_INIT_FAIL, createResult(new EwErrorInfo("invalid init params")));
            return;
        }
        init(act, config.getAppId(), config.getSignKey(), config.getPacketId(), config.getMode());
    }

    public void init(Activity act, String appId, String signKey, String packetId, int mode) {
        Log.d(TAG, "init: activity: " + act + ", appId: " + appId
                + ", packetId: " + packetId + ", mode: " + mode);
        // Both init entry points reach Core with a freshly built config holding just these four
        // fields.
        EwInitConfig config = new EwInitConfig();
        config.setAppId(appId);
        config.setSignKey(signKey);
        config.setPacketId(packetId);
        config.setMode(mode);
        // Core reports the outcome through this callback; success and failure each map to one
        // Unity method, with a null payload sent as an empty string by createResult.
        Core.getInstance().init(act, config, new EwInitCallback() {
            @Override
            public void onInitSuccess(EwInitData data) {
                android2Unity(FUNC_ON_INIT_SUCCESS, createResult(data));
            }

            @Override
            public void onInitFailed(EwErrorInfo info) {
                android2Unity(FUNC_ON_INIT_FAIL, createResult(info));
            }
        });
    }

    public void login(Activity act) {
        Log.d(TAG, "login: activity: " + act);
        // Logout and switch-account messages are sent only from this callback, so Unity receives
        // them only through the callback registered by login.
        Core.getInstance().login(act, new EwLoginCallback() {
            @Override
            public void onLoginSuccess(EwUserData userData) {
                android2Unity(FUNC_ON_LOGIN_SUCCESS, createResult(userData));
            }

            @Override
            public void onLoginCancel() {
                android2Unity(FUNC_ON_LOGIN_CANCEL);
            }

            @Override
            public void onLoginFail(EwErrorInfo info) {
                // Unlike the success paths, info is serialized without a null check, so Core must
                // pass a non-null error here.
                android2Unity(FUNC_ON_LOGIN_FAIL, info.toJson());
            }

            @Override
            public void onLogout() {
                android2Unity(FUNC_ON_LOGOUT);
            }

            @Override
            public void onSwitchAccountSuccess(EwUserData userData) {
                android2Unity(FUNC_ON_SWITCH_ACCOUNT_SUCCESS, createResult(userData));
            }
        });
    }

    public void pay(Activity act, String payParams) {
        Log.d(TAG, "pay: activity: " + act + ", jsonParam: " + payParams);
        // A null order sends the pay-failed message with an error JSON and returns before Core is
        // called.
        EwOrderInfo order = EwOrderInfo.fromJson(payParams);
        if (order == null) {
            Log.e(TAG, "pay invalid params");
            android2Unity(FUNC_ON_PAY_FAIL, new EwErrorInfo("invalid params").toJson());
            return;
        }
        Core.getInstance().pay(act, order, new EwPaymentCallback() {
            @Override
            public void onPaymentCompleted() {
                android2Unity(FUNC_ON_PAY_FINISHED);
            }

            @Override
            public void onPaymentCanceled() {
                android2Unity(FUNC_ON_PAY_CANCEL);
            }

            @Override
            public void onPaymentFailed(EwErrorInfo error) {
                // error is serialized directly and must be non-null.
                android2Unity(FUNC_ON_PAY_FAIL, error.toJson());
            }
        });
    }

    public void reportGameInfo(Activity act, String gameInfo) {
        Log.d(TAG, "reportGameInfo: activity: " + act + ", jsonParam: " + gameInfo);
        // There is no Unity callback for reporting, so a parse failure is only logged.
        EwGameInfo info = EwGameInfo.fromJson(gameInfo);
        if (info == null) {
            Log.e(TAG, "reportGameInfo invalid params");
            return;
        }
        Core.getInstance().reportGameInfo(act, info);
    }

    public boolean isUserCenterSupported(Activity act) {
        Log.d(TAG, "isUserCenterSupported: activity: " + act);
        return Core.getInstance().isUserCenterSupported(act);
    }

    public void enterUserCenter(Activity act, String roleInfo) {
        Log.d(TAG, "enterUserCenter: activity: " + act + ", jsonParam: " + roleInfo);
        // Unlike pay and reportGameInfo, the parsed value reaches Core without a null check.
        EwRoleInfo info = EwRoleInfo.fromJson(roleInfo);
        Core.getInstance().enterUserCenter(act, info);
    }

    public void logout(Activity act) {
        Log.d(TAG, "logout: activity: " + act);
        Core.getInstance().logout(act);
    }

    public boolean isSwitchAccountSupported(Activity act) {
        Log.d(TAG, "isSwitchAccountSupported: activity: " + act);
        return Core.getInstance().isSwitchAccountSupported(act);
    }

    public void exit(Activity act) {
        Log.d(TAG, "exit: activity: " + act);
        // Core answers with either an exit-game or a show-exit-dialog event; both reach Unity with
        // an empty payload.
        Core.getInstance().exit(act, new EwExitCallback() {
            @Override
            public void onExitGame() {
                android2Unity(FUNC_ON_GAME_EXIT);
            }

            @Override
            public void onShowExitDialog() {
                android2Unity(FUNC_ON_SHOW_GAME_EXIT_DIALOG);
            }

        });
    }

    public void releaseSDK(Activity act) {
        Log.d(TAG, "releaseSDK: activity: " + act);
        Core.getInstance().releaseSDK(act);
    }

    public String getChannelId(Activity act) {
        Log.d(TAG, "getChannelId: activity: " + act);
        // The Activity is used only for the log line; Core's getter takes no arguments.
        return Core.getInstance().getChannelId();
    }

    public String getOAID(Activity act) {
        Log.d(TAG, "getOAID: activity: " + act);
        return Core.getInstance().getOAID();
    }

    public int getSDKVersionCode() {
        Log.d(TAG, "getSDKVersionCode");
        return Core.getInstance().getSDKVersionCode();
    }

    public String getAppId(Activity act) {
        Log.d(TAG, "getAppId: activity: " + act);
        return Core.getInstance().getAppId();
    }

    public String getSdkUniqueId() {
        Log.d(TAG, "getSdkUniqueId");
        return Core.getInstance().getSdkUniqueId();
    }

    /**
     * 获取地区id
     *
     * @return 地区id
     */
    public String getAreaId() {
        Log.d(TAG, "getAreaId");
        return Core.getInstance().getAreaId();
    }

    /**
     * Turns a result into the string argument for Unity; for example, createResult(null) returns
     * "" rather than throwing.
     */
    public String createResult(EwJsonObject object) {
        if (object == null) {
            return "";
        }
        return object.toJson();
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can restore the receiver name after the system recreates the
        // Activity.
        outState.putString(UNITY_BRIDGE, gameObject);
    }

    public void onCreate(Activity act, Bundle state) {
        Log.d(TAG, "onCreate");
        this.mAct = act;
        // With no saved state, as on a first launch, the current name is kept, since the singleton
        // outlives the Activity. With saved state, the stored value replaces any name set earlier;
        // if the key is absent, getString returns null and callbacks are dropped until the name is
        // set again.
        this.gameObject = state == null ? gameObject : state.getString(UNITY_BRIDGE);
        Core.getInstance().onCreate(act);
    }

    public void setUnityGameObjectName(String gameObject) {
        Log.d(TAG, "setUnityGameObjectName: gameObjectName: " + gameObject);
        // Must happen before any callback-producing request completes, or its result is lost.
        this.gameObject = gameObject;
    }

    public void onResume(Context ctx) {
        Log.d(TAG, "onResume");
        // This and the following lifecycle hooks add only logging before delegating to Core's
        // method of the same name.
        Core.getInstance().onResume(ctx);
    }

    public void onStart(Context ctx) {
        Log.d(TAG, "onStart");
        Core.getInstance().onStart(ctx);
    }

    public void onRestart(Context ctx) {
        Log.d(TAG, "onRestart");
        Core.getInstance().onRestart(ctx);
    }

    public void onPause(Context ctx) {
        Log.d(TAG, "onPause");
        Core.getInstance().onPause(ctx);
    }

    public void onStop(Context ctx) {
        Log.d(TAG, "onStop");
        Core.getInstance().onStop(ctx);
    }

    public void onDestroy(Context ctx) {
        Log.d(TAG, "onDestroy");
        Core.getInstance().onDestroy(ctx);
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: activity: " + act +
                ", requestCode: " + requestCode +
                ", resultCode: " + resultCode +
                ", data: " + data);
        Core.getInstance().onActivityResult(act, requestCode, resultCode, data);
    }

    public void onRequestPermissionResult(Activity act, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult: activity: " + act +
                ", requestCode: " + requestCode +
                ", permissions: " + Arrays.toString(permissions) +
                ", grantResults: " + Arrays.toString(grantResults));
        // Arrays.toString above prints "null" for null arrays, so logging never throws. Core's
        // method is named onRequestPermissionsResult, plural, unlike this one.
        Core.getInstance().onRequestPermissionsResult(act, requestCode, permissions, grantResults);
    }

    public void onNewIntent(Context ctx, Intent intent) {
        Log.d(TAG, "onNewIntent: ctx: " + ctx +
                ", intent: " + intent);
        Core.getInstance().onNewIntent(ctx, intent);
    }

    public void onWindowFocusChanged(Activity act, boolean hasFocus) {
        Core.getInstance().onWindowFocusChanged(act, hasFocus);
    }

    private void android2Unity(String func) {
        // Argument-less events still send an empty string, because UnitySendMessage always passes
        // one string.
        android2Unity(func, "");
    }

    private void android2Unity(String func, String jsonParams) {
        // The receiver is read when the result arrives, not when the request was made. Renaming
        // the GameObject in between redirects the message.
        android2Unity(gameObject, func, jsonParams);
    }

    /**
     * The gameObject parameter shadows the field.
     */
    private void android2Unity(String gameObject, String func, String jsonParams) {
        Log.d(TAG, "android2Unity: gameObject: " + gameObject + ", func: " + func + ", jsonParams: " + jsonParams);
        // For example, after recreation without a saved name, gameObject is null and a pay result
        // is logged as invalid and discarded.
        if (TextUtils.isEmpty(gameObject) || TextUtils.isEmpty(func)) {
            Log.e(TAG, "android2Unity: param invalid");
            return;
        }
        // A null payload is replaced by an empty string before reaching Unity.
        UnityPlayer.UnitySendMessage(gameObject, func, jsonParams == null ? "" : jsonParams);
    }
}
