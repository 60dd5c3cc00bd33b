package com.game.xiangzilidebaowu;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * 声音: music through MediaPlayer and effects through SoundPool, each only while switched on.
 */
public class PubSoundPool {
	public static boolean _music = true;
	public static boolean _sound = true;
	/** The music track last asked for; kept through stop so that resume can play it again. */
	public static int curr_play_id;
	public static int sound_button_click;

	static SoundPool soundPool;
	static MediaPlayer player;

	public static void preLoad(Context context) {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		sound_button_click = soundPool.load(context, R.raw.button_click, 1);
	}

	/**
	 * Plays the track in a loop when music is on.
	 */
	public static void play(Context context, int resId) {
		stop();
		curr_play_id = resId;
		if (_music) {
			// create answers null when the track can't be played
			player = MediaPlayer.create(context, resId);
			if (player != null) {
				player.setLooping(true);
				player.start();
			}
		}
	}

	public static void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public static void playAction(int soundId) {
		if (_sound) {
			soundPool.play(soundId, 1, 1, 0, 0, 1);
		}
	}
}
