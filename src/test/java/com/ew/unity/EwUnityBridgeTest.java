/*
 * Tests the bridge by driving HostActivity under Robolectric and reading two log tags. Lines under
 * UnityPlayer.TAG are messages to Unity in the form "<game object> <method> <payload>". Lines
 * under SDKManager.TAG are SDK calls in the form "<method> [<args>]". Before each test, setUp
 * gives a resumed activity that targets GAME, calls releaseSDK, sets the pay answer to PAY_FAILED
 * and clears the log, so asserts see only the test's own calls.
 */
package com.ew.unity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.ewan.supersdk.openapi.SDKManager;

import com.ew.unity.example.HostActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the example host as Unity would and reads what Unity received and what the SDK stand-in got
 * from their logs.
 */
@RunWith(RobolectricTestRunner.class)
public class EwUnityBridgeTest {

    /**
     * Expected as the first word of every Unity message unless a test sets another name.
     */
    private static final String GAME = "GameManager";
    /**
     * Only three role members are set, so the SDK prints the rest as null; the asserts therefore
     * match with startsWith or contains.
     */
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"serverId\":\"s1\"}";
    /**
     * Has no roleInfo, sign or extend, so the SDK sees each of these as null.
     */
    private static final String ORDER = "{\"orderNo\":\"NO-1\",\"amount\":6,\"productId\":\"gem60\",\"productCount\":1}";

    private ActivityController<HostActivity> controller;
    private HostActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
        activity.setUnityGameObjectName(GAME);
        activity.releaseSDK();
        SDKManager.getInstance().setPayAnswer(SDKManager.PAY_FAILED);
        // Clearing after setup drops the lines from creation and release, so for example
        // exitAndRelease sees exactly two SDK lines.
        ShadowLog.clear();
    }

    @Test
    public void lifecycleReachesSdk() {
        // Builds a fresh activity, because setUp cleared the onCreate, onStart and onResume lines
        // that this list must begin with.
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
        shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(8, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.newIntent(new Intent("n")).windowFocusChanged(true);
        // restart() yields onRestart and onStart without onResume, which is why the expected list
        // has no onResume after onRestart.
        controller.pause().stop().restart().stop().destroy();
        List<String> calls = new ArrayList<>();
        for (String message : sdk()) {
            // The first word of each SDK line is the method name.
            calls.add(message.split(" ")[0]);
        }
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onActivityResult",
                "onRequestPermissionsResult", "onNewIntent", "onWindowFocusChanged", "onPause", "onStop",
                "onRestart", "onStart", "onStop", "onDestroy"), calls);
        // Index 3 is onActivityResult; RESULT_OK is -1 and the null intent prints as null.
        assertTrue(sdk().get(3).endsWith(", 7, -1, null]"));
        // Arrays print in brackets; PERMISSION_GRANTED is 0, so the result shows as [0].
        assertTrue(sdk().get(4).endsWith(", 8, [p], [0]]"));
        assertTrue(sdk().get(6).endsWith(", true]"));
    }

    @Test
    public void callbacksGoToTheNamedGameObject() {
        // The new name applies to every later callback. The exit message has an empty payload,
        // which leaves a trailing space.
        activity.setUnityGameObjectName("Other");
        activity.exit();
        assertEquals(Arrays.asList("Other onCallbackShowGameExitDialog "), unity());
    }

    @Test
    public void initFromManifest() throws Exception {
        activity.init();
        JSONObject data = payload("onCallbackInitSuccess");
        assertEquals("1001", data.get("appId"));
        assertEquals("2001", data.get("channelId"));
        // The no-argument init reaches the SDK with appId 1001, packetId 2001 and env 1.
        assertEquals(Arrays.asList("init [appId=1001, packetId=2001, env=1]"), sdk());
    }

    @Test
    public void initFromJson() throws Exception {
        // mode 2 in the JSON reaches the SDK as env=2.
        activity.init("{\"appId\":\"3003\",\"signKey\":\"k\",\"packetId\":\"4004\",\"mode\":2}");
        assertEquals("3003", payload("onCallbackInitSuccess").get("appId"));
        assertEquals(Arrays.asList("init [appId=3003, packetId=4004, env=2]"), sdk());
    }

    @Test
    public void loginLogoutAndSwitchSupport() throws Exception {
        activity.init();
        activity.login();
        JSONObject user = payload("onCallbackLoginSuccess");
        assertEquals(activity.getSdkUniqueId(), user.get("openId"));
        // The timestamp must arrive as a JSON string rather than a number, yet still parse as a
        // positive long.
        assertTrue(user.get("timestamp") instanceof String);
        assertTrue(Long.parseLong(user.getString("timestamp")) > 0);
        assertFalse(activity.isSwitchAccountSupported());
        activity.logout();
        assertEquals(GAME + " onCallbackLogout ", last(unity()));
    }

    @Test
    public void payUnpaidCarriesSdkError() throws Exception {
        // ORDER has a single closing brace, so this replace inserts roleInfo just before it.
        activity.pay(ORDER.replace("}", ",\"roleInfo\":" + ROLE + "}"));
        JSONObject error = payload("onCallbackPayFailed");
        // With setUp's PAY_FAILED answer, Unity receives the SDK's own error code and message.
        assertEquals(SDKManager.ERROR_UNPAID, error.getInt("code"));
        assertEquals("not paid", error.get("msg"));
        // The integer 6 becomes a float and prints as 6.0.
        assertTrue(sdk().get(0).startsWith("pay [orderNo=NO-1, amount=6.0, productId=gem60"));
        assertTrue(sdk().get(0).contains("productCount=1, sign=null, extend=null, roleInfo={roleId=r1, roleName=Hero, serverId=s1,"));
    }

    @Test
    public void reportGameInfoReachesSdk() {
        activity.reportGameInfo("{\"eventType\":2,\"extend\":\"up\",\"roleInfo\":" + ROLE + "}");
        assertTrue(sdk().get(0).startsWith("reportGameInfo [eventType=2, extend=up, roleInfo={roleId=r1, roleName=Hero,"));
        // A successful game-info report sends nothing back to Unity.
        assertTrue(unity().isEmpty());
    }

    @Test
    public void userCenter() {
        assertTrue(activity.isUserCenterSupported());
        activity.enterUserCenter(ROLE);
        assertTrue(sdk().get(0).startsWith("enterUserCenter [{roleId=r1, roleName=Hero, serverId=s1,"));
    }

    @Test
    public void exitAndRelease() {
        activity.exit();
        activity.releaseSDK();
        assertEquals(Arrays.asList(GAME + " onCallbackShowGameExitDialog "), unity());
        assertEquals(Arrays.asList("exit []", "releaseSDK []"), sdk());
    }

    @Test
    public void sdkFacts() {
        activity.init();
        SDKManager sdk = SDKManager.getInstance();
        assertEquals("2001", activity.getChannelId());
        assertEquals("1001", activity.getAppId());
        assertEquals(sdk.getOAID(), activity.getOAID());
        assertEquals(SDKManager.SDK_VERSION_CODE, activity.getSDKVersionCode());
        assertEquals(sdk.getSdkUniqueId(), activity.getSdkUniqueId());
        // The area id is an empty string here, not null.
        assertEquals("", activity.getAreaId());
    }

    // Rules and error paths of init and login
    @Test
    public void unparsableInitJsonFailsWithoutReachingSdk() throws Exception {
        // Text that fails to parse is rejected before any SDK call, and the error carries only
        // msg.
        activity.init("{not json");
        assertEquals("invalid init params", payload("onCallbackInitFailed").get("msg"));
        assertTrue(sdk().isEmpty());
    }

    @Test
    public void initRefusedBySdkFails() throws Exception {
        // The SDK refuses an init that has no signKey or packetId.
        activity.init("{\"appId\":\"3003\"}");
        assertEquals(SDKManager.ERROR_INIT_PARAMS, payload("onCallbackInitFailed").getInt("code"));
    }

    @Test
    public void loginBeforeInitFails() throws Exception {
        // setUp performs no init, so login fails with ERROR_NOT_INITED.
        activity.login();
        assertEquals(SDKManager.ERROR_NOT_INITED, payload("onCallbackLoginFailed").getInt("code"));
    }

    // Rules and error paths of pay, game info and user center
    @Test
    public void unparsableOrderFailsWithoutReachingSdk() throws Exception {
        // "[1]" is valid JSON but an array, so it cannot become a JSONObject and is treated as
        // unparsable; since code is null, the payload holds only msg.
        activity.pay("[1]");
        assertEquals("{\"msg\":\"invalid params\"}", payload("onCallbackPayFailed").toString());
        assertTrue(sdk().isEmpty());
    }

    @Test
    public void payAnswersCompletedAndCanceled() {
        // The pay answer is read on each call, so switching it between calls gives one finished
        // message and one canceled message.
        SDKManager.getInstance().setPayAnswer(SDKManager.PAY_COMPLETED);
        activity.pay(ORDER);
        SDKManager.getInstance().setPayAnswer(SDKManager.PAY_CANCELED);
        activity.pay(ORDER);
        assertEquals(Arrays.asList(GAME + " onCallbackPayFinished ", GAME + " onCallbackPayCanceled "), unity());
    }

    @Test
    public void unparsableGameInfoSendsNothing() {
        // Empty text parses to null, so nothing reaches the SDK or Unity.
        activity.reportGameInfo("");
        assertTrue(sdk().isEmpty());
        assertTrue(unity().isEmpty());
    }

    @Test
    public void nullRoleReachesSdkAsNull() {
        activity.enterUserCenter(null);
        activity.pay(ORDER);
        assertEquals("enterUserCenter [null]", sdk().get(0));
        assertTrue(sdk().get(1).endsWith("roleInfo=null]"));
    }

    // Rules of the callback target
    @Test
    public void noCallbackBeforeNameIsSet() {
        // With a null name, callbacks are dropped instead of being sent.
        activity.setUnityGameObjectName(null);
        activity.exit();
        assertTrue(unity().isEmpty());
    }

    @Test
    public void nameSurvivesRecreation() {
        // Recreating twice shows that a name set on a recreated instance carries over to the next
        // instance.
        controller.recreate();
        activity.setUnityGameObjectName("Other");
        controller.recreate();
        // controller.get() returns the newest instance.
        controller.get().exit();
        assertEquals(Arrays.asList("Other onCallbackShowGameExitDialog "), unity());
    }

    private static List<String> unity() {
        return messages(UnityPlayer.TAG);
    }

    private static List<String> sdk() {
        return messages(SDKManager.TAG);
    }

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        // Messages are returned in log order, for the given tag only.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String last(List<String> list) {
        // Throws on an empty list, so payload fails if Unity received nothing.
        return list.get(list.size() - 1);
    }

    /**
     * The JSON payload of the last message Unity received, checked to be the given method on GAME.
     */
    private static JSONObject payload(String method) throws Exception {
        // Splitting with a limit of 3 keeps any spaces inside the JSON payload, for example
        // "GameManager onCallbackInitSuccess {...}" gives three parts.
        String[] parts = last(unity()).split(" ", 3);
        assertEquals(Arrays.asList(GAME, method), Arrays.asList(parts[0], parts[1]));
        return new JSONObject(parts[2]);
    }
}
