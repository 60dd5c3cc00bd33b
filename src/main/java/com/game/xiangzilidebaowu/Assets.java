/*
 * Indexes the app's packaged asset folders under res once, then turns image and plist names into
 * asset paths. init must run first because it fills two static maps: one map per drawable* folder,
 * keyed by folder name, and one flat map for raw. get picks the folder by locale. For Simplified
 * or Traditional Chinese it tries drawable-zh and falls back to drawable, while getRaw reads the
 * raw map.
 */
package com.game.xiangzilidebaowu;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Assets {

	/**
	 * Maps a folder name such as "drawable-zh" to a map from file name to full path, e.g.
	 * "res/drawable-zh/x.png".
	 */
	private static Map<String,Map<String,String>> drawables = new HashMap<String,Map<String,String>>();

	private static Map<String,String> raws = new HashMap<String,String>();

	public static String get(String name) {
		String path=null;

		if (isLunarSetting()) {
			Map<String,String> ms=drawables.get("drawable-zh");
			if (ms!=null){
				path = get(ms,name);
				MyLog.d("", ">>>>>>>>>>>path>>>cn>>drawables:"+path+"   name:"+name );
				if (path==null){
					ms=drawables.get("drawable");
					path = get(ms,name);
					MyLog.d("", ">>>>>>>>>>>path>>>en>1>drawables:"+path+"   name:"+name );
				}
			}else{
				ms=drawables.get("drawable");
				path = get(ms,name);
				MyLog.d("", ">>>>>>>>>>>path>>>en>2>drawables:"+path+"   name:"+name );
			}
		} else {
			Map<String,String> ms=drawables.get("drawable");
			path = get(ms,name);
			MyLog.d("", ">>>>>>>>>>>path>>>en>3>drawables:"+path+"   name:"+name );
		}
		
		return path;
	}

	
	/**
	 * Tries name.png before name.jpg, so a PNG wins if both are listed; returns null when neither
	 * is listed.
	 */
	private static String get(Map<String,String> files,String name){
		String path = null;
		if (files.get(name + ".png") != null) {
			path = files.get(name + ".png");
		} else if (files.get(name + ".jpg") != null) {
			path = files.get(name + ".jpg");
		}
		return path;
	}
	
	
	/**
	 * Adds the region only for zh and pt, so zh with country HK stays plain "zh" and en_US gives
	 * "en".
	 */
	private static String getLanguageEnv() {
		Locale l = Locale.getDefault();
		String language = l.getLanguage();
		String country = l.getCountry().toLowerCase();
		if ("zh".equals(language)) {
			if ("cn".equals(country)) {
				language = "zh-CN";
			} else if ("tw".equals(country)) {
				language = "zh-TW";
			}
		} else if ("pt".equals(language)) {
			if ("br".equals(country)) {
				language = "pt-BR";
			} else if ("pt".equals(country)) {
				language = "pt-PT";
			}
		}
		return language;
	}

	public static String getRaw(String name) {
		// Returns null for a missing name, or before init has filled the map.
		return raws.get(name + ".plist");
	}

	public static void init(Context context) throws IOException {
		String[] files = context.getAssets().list("res");
		for (String file : files) {
			if (file.startsWith("drawable")) {
				String[] files2 = context.getAssets().list("res/" + file);
				String path = "res/" + file + "/";
				Map<String,String> m = new HashMap<String,String>();
				for (String file2 : files2) {
					m.put(file2, path + file2);
				}
				drawables.put(file, m);
			} else if (file.equals("raw")) {
				String[] files2 = context.getAssets().list("res/" + file);
				String path = "res/" + file + "/";
				for (String file2 : files2) {
					raws.put(file2, path + file2);
				}
			}
		}

	}


	public static boolean isLunarSetting() {
		String language = getLanguageEnv();
		if (language != null) {
			return (language.trim().equals("zh-CN") || language.trim().equals("zh-TW"));
		}

		return false;
	}
}
