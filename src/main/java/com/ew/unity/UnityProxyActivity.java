/*
 * Base Unity activity that hands each lifecycle callback and each game-side request to the
 * EwUnitySupport singleton, passing itself so the support layer always has a live activity.
 * Lifecycle overrides call super first and then forward, except state saving, which forwards
 * before super. Subclasses can change what the no-argument init sends by overriding the four
 * protected getters at the end of the class.
 */
package com.ew.unity;

import android.content.Intent;
import android.os.Bundle;

import com.ew.unity.open.EwUnityBridge;
import com.ew.unity.open.EwUnitySupport;
import com.ew.unity.utils.ManifestInfo;
import com.unity3d.player.UnityPlayerActivity;

/**
 * UnityActivity 抽象代理类
 *
 * <p>
 *     将生命周期与Unity调用转发给 EwUnitySupport
 * </p>
 */
public abstract class UnityProxyActivity extends UnityPlayerActivity implements EwUnityBridge {
    private static final String TAG = "Super_UnityProxyAct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs before the support layer is told, so the Unity player side of the activity is
        // already set up when EwUnitySupport.onCreate receives this activity.
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
        initEvents(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The support layer writes into outState before super.onSaveInstanceState runs, so its
        // entries are in the bundle the framework saves; that bundle comes back as
        // savedInstanceState in onCreate and is forwarded through initEvents.
        EwUnitySupport.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    private void initData(Bundle savedInstanceState) {

    }

    /**
     * This is the only place where EwUnitySupport receives the restored bundle; it is null on a
     * fresh start.
     */
    private void initEvents(Bundle savedInstanceState) {
        EwUnitySupport.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EwUnitySupport.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EwUnitySupport.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        EwUnitySupport.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EwUnitySupport.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EwUnitySupport.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EwUnitySupport.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EwUnitySupport.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EwUnitySupport.getInstance().onRequestPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EwUnitySupport.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        EwUnitySupport.getInstance().onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void setUnityGameObjectName(String gameObjectName) {
        EwUnitySupport.getInstance().setUnityGameObjectName(gameObjectName);
    }

    @Override
    public void init() {
        // The four settings come from the overridable getters rather than from the caller, so a
        // subclass can replace any of them without changing the Unity side.
        EwUnitySupport.getInstance().init(
                this,
                getEwAppId(),
                getEwSignKey(),
                getEwPacketId(),
                getEwSdkMode());
    }

    @Override
    public void init(String jsonStr) {
        // Alternative entry where all init settings arrive as one JSON string from the game and
        // are handed to the support layer, bypassing the getters below.
        EwUnitySupport.getInstance().init(this, jsonStr);
    }

    @Override
    public void login() {
        EwUnitySupport.getInstance().login(this);
    }

    @Override
    public void pay(String jsonStr) {
        EwUnitySupport.getInstance().pay(this, jsonStr);
    }

    @Override
    public void reportGameInfo(String jsonStr) {
        EwUnitySupport.getInstance().reportGameInfo(this, jsonStr);
    }

    @Override
    public boolean isUserCenterSupported() {
        return EwUnitySupport.getInstance().isUserCenterSupported(this);
    }

    @Override
    public void enterUserCenter(String jsonStr) {
        EwUnitySupport.getInstance().enterUserCenter(this, jsonStr);
    }

    @Override
    public boolean isSwitchAccountSupported() {
        return EwUnitySupport.getInstance().isSwitchAccountSupported(this);
    }

    @Override
    public void logout() {
        EwUnitySupport.getInstance().logout(this);
    }

    @Override
    public void exit() {
        EwUnitySupport.getInstance().exit(this);
    }

    @Override
    public void releaseSDK() {
        EwUnitySupport.getInstance().releaseSDK(this);
    }

    @Override
    public int getSDKVersionCode() {
        // Unlike most bridge calls, this one, getSdkUniqueId and getAreaId pass no activity to the
        // support layer.
        return EwUnitySupport.getInstance().getSDKVersionCode();
    }

    @Override
    public String getChannelId() {
        return EwUnitySupport.getInstance().getChannelId(this);
    }

    @Override
    public String getOAID() {
        return EwUnitySupport.getInstance().getOAID(this);
    }

    @Override
    public String getAppId() {
        return EwUnitySupport.getInstance().getAppId(this);
    }

    @Override
    public String getSdkUniqueId() {
        return EwUnitySupport.getInstance().getSdkUniqueId();
    }

    @Override
    public String getAreaId() {
        return EwUnitySupport.getInstance().getAreaId();
    }

    /**
     * 获取清单中配置的AppId
     *
     * @return String
     */
    protected String getEwAppId() {
        // Looks up the entry under key EW_UNITY_APP_ID; whatever getMetaString returns, null
        // included, goes unchanged into the no-argument init, and a subclass can override this to
        // supply the value another way.
        return ManifestInfo.getMetaString(this, "EW_UNITY_APP_ID");
    }

    /**
     * 获取清单中配置的SignKey
     *
     * @return String
     */
    protected String getEwSignKey() {
        return ManifestInfo.getMetaString(this, "EW_UNITY_SIGN_KEY");
    }

    /**
     * 获取清单中配置的PacketId
     *
     * @return String
     */
    protected String getEwPacketId() {
        return ManifestInfo.getMetaString(this, "EW_UNITY_PACKET_ID");
    }

    /**
     * 获取SDK当前启动模式
     *
     * @return 启动模式
     */
    protected int getEwSdkMode() {
        // Fixed at 1 here and passed as the last argument of the no-argument init; a subclass
        // overrides this to choose another mode.
        return 1;
    }

}
