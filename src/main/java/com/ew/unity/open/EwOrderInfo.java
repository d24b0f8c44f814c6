/*
 * Holds an order parsed from Unity's JSON text, read-only once built. A missing text member is
 * null, a missing or non-numeric amount or productCount is 0, and roleInfo is parsed only when it
 * is a nested JSON object.
 */
package com.ew.unity.open;

import org.json.JSONObject;

/**
 * 订单信息
 */
public class EwOrderInfo {

    private String orderNo;
    private float amount;
    private String productId;
    private String productName;
    private int productCount;
    private String sign;
    private String extend;
    private EwRoleInfo roleInfo;

    /**
     * @return the order, or null for null, empty or unparsable text
     */
    public static EwOrderInfo fromJson(String text) {
        JSONObject json = EwJson.parse(text);
        if (json == null) {
            return null;
        }
        EwOrderInfo info = new EwOrderInfo();
        info.orderNo = json.optString("orderNo", null);
        // The amount is read as a double and narrowed to float: 6 becomes 6.0, which the SDK logs
        // as amount=6.0. A price such as 0.1 cannot be held exactly as a float.
        info.amount = (float) json.optDouble("amount", 0);
        info.productId = json.optString("productId", null);
        info.productName = json.optString("productName", null);
        // optInt truncates a fractional count, so 1.9 is read as 1.
        info.productCount = json.optInt("productCount");
        info.sign = json.optString("sign", null);
        info.extend = json.optString("extend", null);
        // A missing or non-object roleInfo gives a null role, and that null is passed on to the
        // SDK, as nullRoleReachesSdkAsNull checks.
        info.roleInfo = EwRoleInfo.fromJson(json.optJSONObject("roleInfo"));
        return info;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public float getAmount() {
        return amount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getSign() {
        return sign;
    }

    public String getExtend() {
        return extend;
    }

    public EwRoleInfo getRoleInfo() {
        return roleInfo;
    }
}
