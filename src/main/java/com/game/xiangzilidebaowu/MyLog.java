/*
 * Sends debug messages to Android's Log.d only in debug builds, replacing an empty tag with
 * DefaultLog.
 */
package com.game.xiangzilidebaowu;

import android.util.Log;

/**
 *
 * 公用日志输出类
 *
 */
public class MyLog {
	public static void d(String TAG, String message) {
		// Comparing from the literal side tolerates a null TAG, which is passed on unchanged.
		if ("".equals(TAG)) {
			TAG = "DefaultLog";
		}
		if (BuildConfig.DEBUG) {
			Log.d(TAG, message);
		}
	}

	public static void d(String TAG, String message, Throwable throwable) {
		if ("".equals(TAG)) {
			TAG = "DefaultLog";
		}
		if (BuildConfig.DEBUG) {
			Log.d(TAG, message, throwable);
		}
	}
}
