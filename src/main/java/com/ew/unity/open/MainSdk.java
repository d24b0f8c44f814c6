package com.ew.unity.open;

/**
 * 渠道SDK实现的基类
 */
public abstract class MainSdk implements IMainSdk {
}
