package com.wiyun.engine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Director;

/** WiEngine stand-in: boolean settings kept in the activity's SharedPreferences. */
public class PrefUtil {
    private static SharedPreferences prefs() {
        return Director.getInstance().getContext().getSharedPreferences("wiengine", Context.MODE_PRIVATE);
    }

    public static boolean getBoolPref(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setBoolPref(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }
}
