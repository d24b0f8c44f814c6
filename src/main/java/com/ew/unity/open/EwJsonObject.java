/*
 * Common type for objects that write themselves out as JSON text for Unity.
 */
package com.ew.unity.open;

/**
 * 可转为JSON发送给Unity的对象
 */
public interface EwJsonObject {

    String toJson();
}
