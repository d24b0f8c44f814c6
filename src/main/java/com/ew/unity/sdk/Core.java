package com.ew.unity.sdk;

import com.ew.unity.open.MainSdk;

import java.lang.reflect.Method;

/**
 * SDK入口，持有渠道实现
 *
 * <p>
 *     MainSdkImpl is package-private, so it is reached by its class name, once, when Core is first
 *     used.
 * </p>
 */
public final class Core {

    private static final String IMPL_CLASS = "com.ew.unity.impl.MainSdkImpl";

    private static final MainSdk INSTANCE = load();

    private Core() {
    }

    public static MainSdk getInstance() {
        return INSTANCE;
    }

    private static MainSdk load() {
        try {
            Method getInstance = Class.forName(IMPL_CLASS).getMethod("getInstance");
            getInstance.setAccessible(true);
            return (MainSdk) getInstance.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + IMPL_CLASS, e);
        }
    }
}
