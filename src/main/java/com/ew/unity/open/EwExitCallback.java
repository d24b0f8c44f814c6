/*
 * Callback interface with two parameterless events for leaving the game.
 */
package com.ew.unity.open;

/**
 * 退出回调接口
 */
public interface EwExitCallback {

    void onExitGame();

    void onShowExitDialog();
}
