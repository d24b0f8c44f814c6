/*
 * Stand-in for the channel SDK's payment callback: the game ships the real one.
 */
package cn.ewan.supersdk.openapi;

public interface PaymentCallback {

    void onPaymentCompleted();

    void onPaymentCanceled();

    void onPaymentFailed(ErrorInfo errorInfo);
}
