/*
 * Drives HostActivity under Robolectric through the calls a game makes, printing each return
 * value. After each step, show prints the step, then any log lines tagged for Unity or for the SDK
 * that were added since the previous step. The seen field carries that position from one show to
 * the next, so each line is printed once, under the step that produced it. The order of steps
 * matters: the game object name is set before init so that callbacks have a target, and init comes
 * before login.
 */
package com.ew.unity.example;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.ewan.supersdk.openapi.SDKManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Unity's part against the example host: runs the activity through its lifecycle, calls each
 * bridge job and prints what it returned, what Unity received and what the channel SDK got.
 * Run with: mvn -q test -Dtest=ExampleDriver
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleDriver {

    /**
     * Index of the first ShadowLog entry not yet printed. Entries with other tags are skipped, but
     * they still advance the index.
     */
    private int seen;

    @Test
    public void playUnity() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        // setup() runs create, start and resume, so the SDK's lifecycle lines are already in the
        // log when the first show runs.
        controller.setup();
        HostActivity activity = controller.get();
        show("activity created, started, resumed");

        // Unity messages are addressed to this name, and with a null name none are sent, as
        // noCallbackBeforeNameIsSet checks, so it is set first.
        activity.setUnityGameObjectName("GameManager");
        show("setUnityGameObjectName(\"GameManager\")");
        // The no-argument init needs no text; in EwUnityBridgeTest it reaches the SDK with appId
        // 1001 and packetId 2001.
        activity.init();
        show("init()");
        // mode is passed to the SDK as env, so mode 1 here shows up as env=1 in the SDK line.
        String initJson = "{\"appId\":\"3003\",\"signKey\":\"json-sign-key\",\"packetId\":\"4004\",\"mode\":1}";
        activity.init(initJson);
        show("init(" + initJson + ")");
        // Login only succeeds after a successful init; without one, Unity gets
        // onCallbackLoginFailed with ERROR_NOT_INITED.
        activity.login();
        show("login()");
        String role = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"serverId\":\"s1\",\"serverName\":\"One\",\"roleLevel\":\"10\"}";
        // The role is nested as a JSON object, not a quoted string, because EwOrderInfo reads it
        // with optJSONObject and a string there would give a null role.
        String order = "{\"orderNo\":\"NO-1\",\"amount\":6,\"productId\":\"gem60\",\"productName\":\"60 gems\","
                + "\"productCount\":1,\"sign\":\"order-sign\",\"extend\":\"x\",\"roleInfo\":" + role + "}";
        activity.pay(order);
        show("pay(" + order + ")");
        String gameInfo = "{\"eventType\":2,\"extend\":\"level-up\",\"roleInfo\":" + role + "}";
        activity.reportGameInfo(gameInfo);
        show("reportGameInfo(" + gameInfo + ")");
        show("isUserCenterSupported()", activity.isUserCenterSupported());
        activity.enterUserCenter(role);
        show("enterUserCenter(" + role + ")");
        show("isSwitchAccountSupported()", activity.isSwitchAccountSupported());
        show("getChannelId()", activity.getChannelId());
        show("getOAID()", activity.getOAID());
        show("getSDKVersionCode()", activity.getSDKVersionCode());
        show("getAppId()", activity.getAppId());
        show("getSdkUniqueId()", activity.getSdkUniqueId());
        // In EwUnityBridgeTest this returns an empty string after init, not null.
        show("getAreaId()", activity.getAreaId());
        activity.logout();
        show("logout()");
        activity.exit();
        show("exit()");
        activity.releaseSDK();
        show("releaseSDK()");

        // Activity.RESULT_OK is -1, so the SDK logs this call ending ", 7, -1" followed by the
        // intent.
        shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, new Intent("example.RESULT"));
        activity.onRequestPermissionsResult(8, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.newIntent(new Intent("example.NEW_INTENT"));
        controller.windowFocusChanged(true);
        show("activity result, permission result, new intent, window focus");
        // restart() logs onRestart and then onStart, and resume() then brings the activity back to
        // resumed.
        controller.pause().stop().restart().resume();
        show("activity paused, stopped, restarted");
        // recreate() destroys the activity and builds a new instance; the game object name set
        // earlier still holds in the new one.
        controller.recreate();
        // controller.get() returns the new instance, whereas activity still refers to the
        // destroyed one.
        controller.get().exit();
        show("activity recreated, then exit()");
        controller.pause().stop().destroy();
        show("activity paused, stopped, destroyed");
    }

    /**
     * A null return value prints as "null" through string concatenation.
     */
    private void show(String call, Object returned) {
        show(call + " returned " + returned);
    }

    /**
     * Prints the call, then each message Unity or the SDK stand-in logged since the last call.
     */
    private void show(String call) {
        System.out.println(call);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // The loop starts where the previous show stopped, so only the log lines added by the
        // latest step are printed.
        for (; seen < logs.size(); seen++) {
            ShadowLog.LogItem item = logs.get(seen);
            if (UnityPlayer.TAG.equals(item.tag)) {
                System.out.println("    Unity got: " + item.msg);
            } else if (SDKManager.TAG.equals(item.tag)) {
                System.out.println("    SDK got:   " + item.msg);
            }
        }
    }
}
