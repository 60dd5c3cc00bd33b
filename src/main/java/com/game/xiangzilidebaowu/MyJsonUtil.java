/*
 * Reads values from org.json objects without making callers handle JSONException. Missing keys and
 * wrong types give defaults (null, false, -1, an empty string or a null array), and read failures
 * are logged through MyLog. The two-key toInt is the exception: it reads directly and lets
 * JSONException propagate.
 */
package com.game.xiangzilidebaowu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJsonUtil {

    /**
     * A missing key makes json.get throw, so the result is null and the exception is logged.
     */
    public static Object get(JSONObject json, String key) {
        Object type = null;
        try {
            type = json.get(key);
        } catch (JSONException e) {
            MyLog.d("ADMODEL", e.getMessage(), e);
        }
        return type;
    }

    /**
     * A missing key ends in the catch with false, so this reports presence, not the value.
     */
    public static boolean containsKey(JSONObject json, String key) {
        boolean type = false;
        try {
            type = json.get(key) != null;
        } catch (JSONException e) {
            MyLog.d("ADMODEL", e.getMessage(), e);
        }
        return type;
    }

    /**
     * An Integer is true when it is nonzero (2 gives true, 0 gives false), and a Boolean is
     * returned as is. Any other type, including the string "true", gives false.
     */
    public static boolean toBoolean(JSONObject json, String key) {
        boolean type = false;
        if (MyJsonUtil.get(json, key) instanceof Integer) {
            type = (Integer) MyJsonUtil.get(json, key) != 0;
        } else if (MyJsonUtil.get(json, key) instanceof Boolean) {
            type = (Boolean) MyJsonUtil.get(json, key);
        }
        MyLog.d("ADMODEL", ">>>>>>>a>>>>>toBoolean get(json,key):" + MyJsonUtil.get(json, key) + "  value:" + type + "   key:" + key);
        return type;
    }

    /**
     * Reads json[key1][key2] with the same Integer and Boolean rules; false when key1 is missing
     * or is not an object.
     */
    public static boolean toBoolean(JSONObject json, String key1, String key2) {
        boolean type = false;
        if (MyJsonUtil.get(json, key1) instanceof JSONObject
                && MyJsonUtil.get((JSONObject) MyJsonUtil.get(json, key1), key2) instanceof Integer) {
            type = (Integer) MyJsonUtil.get((JSONObject) MyJsonUtil.get(json, key1), key2) != 0;
        } else if (MyJsonUtil.get(json, key1) instanceof JSONObject
                && MyJsonUtil.get((JSONObject) MyJsonUtil.get(json, key1), key2) instanceof Boolean) {
            type = (Boolean) MyJsonUtil.get((JSONObject) MyJsonUtil.get(json, key1), key2);
        }
        MyLog.d("ADMODEL", ">>>>>>>b>>>>>toBoolean get(json,key):" + MyJsonUtil.get(json, key1) + "  value:" + type + "   key:" + key1);
        return type;
    }


    /**
     * Returns -1 both for a missing key and for a non-Integer value such as 3.0, so a stored -1
     * cannot be told apart from absence.
     */
    public static int toInt(JSONObject json, String key) {
        int value = -1;
        Object type = MyJsonUtil.get(json, key);
        if (type instanceof Integer) {
            value = ((Integer) type).intValue();
        }
        return value;
    }

    /**
     * A missing key1, or a missing key2 inside it, throws to the caller instead of returning -1.
     */
    public static int toInt(JSONObject json, String key1, String key2) throws JSONException {
        int value = -1;
        if (json.get(key1) instanceof JSONObject
                && json.getJSONObject(key1).get(key2) instanceof Integer) {
            value = json.getJSONObject(key1).getInt(key2);
        }
        return value;
    }

    /**
     * Returns null unless the value is an array. The result is assigned before the loop, so if an
     * element read throws, the partly filled array comes back with its remaining slots null.
     */
    public static String[] toStrings(JSONObject json, String key) {
        String[] types = null;
        Object obj = MyJsonUtil.get(json, key);
        if (obj instanceof JSONArray) {
            try {
                JSONArray temp = (JSONArray) MyJsonUtil.get(json, key);
                types = new String[temp.length()];
                for (int i = 0; i < temp.length(); i++) {
                    types[i] = temp.getString(i);
                }
            } catch (JSONException e) {
                MyLog.d("", ">>>>>>>>>>>>>>>>>>>toStrings", e);
            }
        }
        return types;
    }

    /**
     * Returns an empty string for a missing key or a non-string value.
     */
    public static String toVString(JSONObject json, String key) {
        String value = "";
        Object type = MyJsonUtil.get(json, key);
        if (type instanceof String) {
            value = (String) type;
        }
        return value;
    }

}
