/*
 * Stand-in for the channel SDK's init result callback: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public interface InitCallback {

    void onInitSuccess(InitData data);

    void onInitFailed(ErrorInfo errorInfo);
}
