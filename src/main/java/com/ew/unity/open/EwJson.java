package com.ew.unity.open;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON reading and writing shared by the Ew types. Keys are the member names; a null member is
 * left out.
 */
final class EwJson {

    private EwJson() {
    }

    /**
     * @return the object, or null for null, empty or unparsable text
     */
    static JSONObject parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * @param namesAndValues member names, each followed by its value
     */
    static String write(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }
}
