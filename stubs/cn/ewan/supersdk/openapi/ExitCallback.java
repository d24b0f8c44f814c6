/*
 * Stand-in for the channel SDK's exit callback: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public interface ExitCallback {

    void onShowExitDialog();

    void onExitGame();
}
