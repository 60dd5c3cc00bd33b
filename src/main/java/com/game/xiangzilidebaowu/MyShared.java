/*
 * Keeps game progress, counters, flags and settings in one private SharedPreferences table through
 * a lazily created singleton. getShared must run before any other method, because the static
 * preferences are set only there; contexts passed to later calls are ignored. Load seeds the
 * defaults on first run. Each write commits immediately, and most counter setters add to the
 * stored value instead of replacing it.
 */
package com.game.xiangzilidebaowu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据存储类
 *
 */
public class MyShared {
	private static MyShared myShared = null;
	private static SharedPreferences shared;

	public static MyShared getShared(Context context) {
		if (myShared == null) {
			shared = context.getSharedPreferences(Constant.SHARED_TABLE, Activity.MODE_PRIVATE);
			myShared = new MyShared();
		}
		return myShared;
	}

	/**
	 * Returns true when SameCont finds at least three matching dash-separated fields, leaving the
	 * stored data unchanged. Otherwise it stores action as the new start data and returns false.
	 * For example, stored "x-y-z" and action "x-y-z" give 3, so the result is true.
	 */
	public boolean GiftProps(String action) {
		boolean TaskRun = false;
		int cont = SameCont(action);
		if (cont >= 3) {
			TaskRun = true;
		} else {
			setStartData(action);
		}
		return TaskRun;
	}

	
	
	/**
	 * 记录关卡星数
	 * @param lvl
	 * @param tex
	 */
	public void setLevelStar(int lvl,int tex){
		// Stored under "Star-" plus the level, so level 4 uses "Star-4"; the new value replaces
		// the old one.
		shared.edit().putInt("Star-"+lvl, tex).commit();
	}
	/**
	 * 获取关卡星数
	 * @param lvl
	 * @return
	 */
	public int getLevelStar(int lvl){
		return shared.getInt("Star-"+lvl, 0);
	}
	
	
	/**
	 * 载入初始化
	 */
	public boolean Load(Context ctx) {
		boolean l = true;
		if (!getLoadStatus()) {
			l = false;
			shared.edit().putBoolean("1", true).putBoolean(Constant.LOAD, true).putBoolean(Constant.GAME_LOAD, false)
					.putInt(Constant.MAGIC_NUMBER, 5).putInt(Constant.STARS_NUMBER, 0)
					.putInt(Constant.LIFE_NUMBER, 3).putInt(Constant.last_free_data, 0)
					.putLong(Constant.last_free_time, 0l)
					.putInt(Constant.FREE_NUMBER, 0)
					.putInt(Constant.MODE_ONE_STAR, 0)
					.putBoolean(Constant.MODE_TWO, false).putInt(Constant.MODE_TWO_STAR, 0)
					.putBoolean(Constant.MODE_THERE, false).putInt(Constant.MODE_THERE_STAR, 0).putString(Constant.THAER_DATA, null)
					.commit();
		}

		return l;
	}
	
	/**
	 * 读满级关
	 * @return
	 */
	public boolean getSouLevel(int lvl) {
		// Level flags use the bare level number as the key, so they share the key space with the
		// "1" written by Load.
		return shared.getBoolean(String.valueOf(lvl), false);
	}

	/**
	 * 记录满级关
	 */
	public void setSouLevel(int lvl) {
		shared.edit().putBoolean(String.valueOf(lvl), true).commit();
	}
	
	public int getStarTotal() {
		return shared.getInt(Constant.STARS_NUMBER, 0);
	}

	/**
	 * Adds to the total: stored 10 plus setStarTotal(3) gives 13, and a negative argument lowers
	 * it.
	 */
	public void setStarTotal(int starnum) {
		int old = shared.getInt(Constant.STARS_NUMBER, 0);
		shared.edit().putInt(Constant.STARS_NUMBER, starnum + old).commit();
	}

	public boolean getLoadStatus() {
		return shared.getBoolean(Constant.LOAD, false);
	}

	public void setLoadStatus() {
		shared.edit().putBoolean(Constant.LOAD, true).commit();
	}

	public boolean getGameLoad() {
		return shared.getBoolean(Constant.GAME_LOAD, false);
	}

	public void setGameLoad() {
		shared.edit().putBoolean(Constant.GAME_LOAD, true).commit();
	}

	public int getMagicTotal() {
		return shared.getInt(Constant.MAGIC_NUMBER, 0);
	}

	public void setMagicTotal(int num) {
		int old = shared.getInt(Constant.MAGIC_NUMBER, 0);
		shared.edit().putInt(Constant.MAGIC_NUMBER, num + old).commit();
	}
	/**
	 * A missing value counts as 3, so setLifeTotal(-1) on a fresh table stores 2; setLifeTotalBak
	 * replaces the value instead.
	 */
	public void setLifeTotal(int num) {
		int old = shared.getInt(Constant.LIFE_NUMBER, 3);
		shared.edit().putInt(Constant.LIFE_NUMBER, num + old).commit();
	}
	public void setLifeTotalBak(int num) {
		shared.edit().putInt(Constant.LIFE_NUMBER, num).commit();
	}
	
	public void setLastFreeTime(long num) {
		shared.edit().putLong(Constant.last_free_time, num).commit();
	}
	
	public long getLastFreeTime(){
	  return shared.getLong(Constant.last_free_time, 0l);	
	}
	
	public void setLastFreeData(int num) {
		shared.edit().putInt(Constant.last_free_data, num).commit();
	}
	
	public int getLastFreeData(){
	  return shared.getInt(Constant.last_free_data, 0);	
	}
	
	public int getLifeTotal() {
		return shared.getInt(Constant.LIFE_NUMBER, 3);
	}
	
	public void setFreeTotal(int num) {
		int old = shared.getInt(Constant.FREE_NUMBER, 0);
		shared.edit().putInt(Constant.FREE_NUMBER, num + old).commit();
	}
	
	public int getFreeTotal(){
	  return shared.getInt(Constant.FREE_NUMBER, 0);	
	}
	
	public int getMode_One_Star() {
		return shared.getInt(Constant.MODE_ONE_STAR, 0);
	}

	public void setMode_One_Star(int modestar) {
		int old = shared.getInt(Constant.MODE_ONE_STAR, 0);
		shared.edit().putInt(Constant.MODE_ONE_STAR, modestar + old).commit();
	}
	
	public int getMode_Two_Star() {
		return shared.getInt(Constant.MODE_TWO_STAR, 0);
	}

	public void setMode_Two_Star(int modestar) {
		int old = shared.getInt(Constant.MODE_TWO_STAR, 0);
		shared.edit().putInt(Constant.MODE_TWO_STAR, modestar + old).commit();
	}
	
	public int getMode_There_Star() {
		return shared.getInt(Constant.MODE_THERE_STAR, 0);
	}

	public void setMode_There_Star(int modestar) {
		int old = shared.getInt(Constant.MODE_THERE_STAR, 0);
		shared.edit().putInt(Constant.MODE_THERE_STAR, modestar + old).commit();
	}
	
	public boolean getMode_Two() {
		boolean a = shared.getBoolean(Constant.MODE_TWO, false);
		return a;
	}
	
	public void setMode_Two() {
		shared.edit().putBoolean(Constant.MODE_TWO, true).commit();
	}
	
	public boolean getMode_There() {
		boolean a = shared.getBoolean(Constant.MODE_THERE, false);
		return a;
	}
	
	public void setMode_There() {
		shared.edit().putBoolean(Constant.MODE_THERE, true).commit();
	}
	
	public boolean getSound() {
		boolean s = shared.getBoolean(Constant.SOUND, true);
		return s;
	}

	public void setSound(boolean b) {
		shared.edit().putBoolean(Constant.SOUND, b).commit();
	}
	
	public boolean getMusic() {
		boolean s = shared.getBoolean(Constant.MUSIC, true);
		return s;
	}

	public void setMusic(boolean b) {
		shared.edit().putBoolean(Constant.MUSIC, b).commit();
	}

	/**
	 * Counts positions where the action field ends with the stored field, so "12" matches a stored
	 * "2". The action needs at least as many dash-separated fields as the stored value; with no
	 * stored value the count is 0.
	 */
	public int SameCont(String action) {
		int SameConts = 0;
		String thread = getStartData();
		if (thread != null) {
			String curr[] = action.split("-");
			String temp[] = thread.split("-");
			for (int i = 0; i < temp.length; i++) {
				if (curr[i].endsWith(temp[i])) {
					SameConts++;
				}
			}
		}
		return SameConts;
	}

	public String getStartData() {
		String thread = shared.getString(Constant.THAER_DATA, null);
		return thread;
	}

	public void setStartData(String date) {
		shared.edit().putString(Constant.THAER_DATA, date).commit();
	}

	public String getSystemTime() {
		// Produces three dash-separated fields, the form SameCont splits, in the device's default
		// time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(new Date());
	}

	/**
	 * 是否开启积分墙
	 * 
	 * @param act
	 * @return
	 */
	public boolean isOpenPoint(Activity act) {
		return true;
	}

	/**
	 * 是否开启了 全版本功能
	 */
	public boolean isFullVersion() {
		return shared.getBoolean(Constant.GAME_FULL, false);
	}

	/**
	 * 开启 全版本功能
	 */
	public void openFullVersion() {
		shared.edit().putBoolean(Constant.GAME_FULL, true).commit();
	}
	
	
	

	/**
	 * Returns an empty string when the key is absent.
	 */
	public String getStr(String key) {
		return shared.getString(key, "");

	}
}
