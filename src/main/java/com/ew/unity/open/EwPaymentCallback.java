package com.ew.unity.open;

/**
 * 支付结果回调接口
 */
public interface EwPaymentCallback {

    /**
     * 支付完成回调
     */
    void onPaymentCompleted();

    /**
     * 支付取消回调
     */
    void onPaymentCanceled();

    /**
     * 支付失败回调
     *
     * @param error 支付失败信息
     */
    void onPaymentFailed(EwErrorInfo error);
}
