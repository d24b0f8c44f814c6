/*
 * Stand-in for the channel SDK's entry point: the game ships the real one, with its sign-in and
 * billing services. This one logs each call under TAG, signs in a guest after a successful init and
 * answers every payment unpaid unless a test's own call to setPayAnswer says otherwise.
 */
package cn.ewan.supersdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public class SDKManager {

    public static final String TAG = "SDKManager";
    public static final int SDK_VERSION_CODE = 100;

    public static final int PAY_FAILED = 0;
    public static final int PAY_COMPLETED = 1;
    public static final int PAY_CANCELED = 2;

    public static final int ERROR_INIT_PARAMS = 1001;
    public static final int ERROR_NOT_INITED = 1002;
    public static final int ERROR_UNPAID = 1003;

    private static final SDKManager INSTANCE = new SDKManager();

    private final String oaid = UUID.randomUUID().toString();
    private final String sdkUniqueId = UUID.randomUUID().toString();
    private InitConfig config;
    private LoginCallback loginCallback;
    private int payAnswer = PAY_FAILED;

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only tests call this, to have pay answer completed or canceled instead of unpaid.
     */
    public void setPayAnswer(int payAnswer) {
        this.payAnswer = payAnswer;
    }

    public void onCreate(Context context) {
        log("onCreate", context);
    }

    public void onStart(Context context) {
        log("onStart", context);
    }

    public void onResume(Context context) {
        log("onResume", context);
    }

    public void onRestart(Context context) {
        log("onRestart", context);
    }

    public void onPause(Context context) {
        log("onPause", context);
    }

    public void onStop(Context context) {
        log("onStop", context);
    }

    public void onDestroy(Context context) {
        log("onDestroy", context);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult", activity, requestCode, permissions, grantResults);
    }

    public void onNewIntent(Context context, Intent intent) {
        log("onNewIntent", context, intent);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        log("onWindowFocusChanged", activity, hasFocus);
    }

    public void init(Activity activity, InitConfig initConfig, InitCallback callback) {
        log("init", initConfig);
        if (TextUtils.isEmpty(initConfig.getAppId()) || TextUtils.isEmpty(initConfig.getSignKey())) {
            callback.onInitFailed(new ErrorInfo(ERROR_INIT_PARAMS, "appId and signKey are required"));
            return;
        }
        config = initConfig;
        callback.onInitSuccess(new InitData(initConfig.getAppId(), initConfig.getPacketId()));
    }

    public void login(Activity activity, LoginCallback callback) {
        log("login");
        loginCallback = callback;
        if (config == null) {
            callback.onLoinFailed(new ErrorInfo(ERROR_NOT_INITED, "sdk not initialized"));
            return;
        }
        callback.onLoginSuccess(new UserData(sdkUniqueId, UUID.randomUUID().toString(),
                System.currentTimeMillis() / 1000));
    }

    public void logout(Activity activity) {
        log("logout");
        if (loginCallback != null) {
            loginCallback.onLogout();
        }
    }

    public void pay(Activity activity, OrderInfo orderInfo, PaymentCallback callback) {
        log("pay", orderInfo);
        if (payAnswer == PAY_COMPLETED) {
            callback.onPaymentCompleted();
        } else if (payAnswer == PAY_CANCELED) {
            callback.onPaymentCanceled();
        } else {
            callback.onPaymentFailed(new ErrorInfo(ERROR_UNPAID, "not paid"));
        }
    }

    public void reportGameInfo(Activity activity, GameInfo gameInfo) {
        log("reportGameInfo", gameInfo);
    }

    public boolean isUserCenterSupported(Context context) {
        return true;
    }

    public void enterUserCenter(Activity activity, RoleInfo roleInfo) {
        log("enterUserCenter", roleInfo);
    }

    public boolean isSwitchAccountSupported(Context context) {
        return false;
    }

    /**
     * The SDK has no exit dialog of its own, so the game is asked to show one.
     */
    public void exit(Activity activity, ExitCallback callback) {
        log("exit");
        callback.onShowExitDialog();
    }

    public void releaseSDK(Activity activity) {
        log("releaseSDK");
        config = null;
    }

    public String getChannelId() {
        return config == null ? null : config.getPacketId();
    }

    public String getOAID() {
        return oaid;
    }

    public int getSDKVersionCode() {
        return SDK_VERSION_CODE;
    }

    public String getAppId() {
        return config == null ? null : config.getAppId();
    }

    public String getSdkUniqueId() {
        return sdkUniqueId;
    }

    public String getAreaId() {
        return "";
    }

    private static void log(String call, Object... args) {
        Log.d(TAG, call + " " + Arrays.deepToString(args));
    }
}
