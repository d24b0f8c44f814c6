/*
 * Callback interface for an init outcome: an EwInitData on success, an EwErrorInfo on failure.
 */
package com.ew.unity.open;

/**
 * 初始化结果回调接口
 */
public interface EwInitCallback {

    void onInitSuccess(EwInitData data);

    void onInitFailed(EwErrorInfo info);
}
