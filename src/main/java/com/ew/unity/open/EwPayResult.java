/*
 * Payment result whose JSON form is always an empty string.
 */
package com.ew.unity.open;

/**
 * 支付结果
 */
public class EwPayResult implements EwJsonObject {
    @Override
    public String toJson() {
        return "";
    }
}
