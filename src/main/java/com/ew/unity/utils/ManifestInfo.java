package com.ew.unity.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 清单信息读取
 */
public final class ManifestInfo {

    private ManifestInfo() {
    }

    /**
     * Reads application meta-data as text. aapt stores a numeric-looking value such as "1001" as a
     * number, so whatever is stored is turned into a String.
     *
     * @return the value as text, or null when the key is absent
     */
    public static String getMetaString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
