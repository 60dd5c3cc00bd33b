package com.game.xiangzilidebaowu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import cn.cmgame.billing.api.GameInterface;

/**
 * Runs the game as Android would, moves the engine's clock, and reads and touches the screen.
 */
public class GameRun {
	public static ActivityController<CandyActivity> controller;
	public static CandyActivity act;

	/** Starts CandyActivity with fresh saved data and runs until the main menu is up. */
	public static CandyActivity start() throws Exception {
		launch();
		for (int i = 0; i < 100 && !(screen() instanceof GameMain); i++) {
			run(0.1);
		}
		return act;
	}

	/** Starts CandyActivity with fresh saved data, as far as its first screen. */
	public static CandyActivity launch() throws Exception {
		Field shared = MyShared.class.getDeclaredField("myShared");
		shared.setAccessible(true);
		shared.set(null, null);
		PubSoundPool._music = PubSoundPool._sound = true;
		PubSoundPool.curr_play_id = 0;
		GameInterface.answerPaidForTest(false);
		// the host plays any track, an hour long
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(CandyActivity.class).setup();
		act = controller.get();
		return act;
	}

	/** Starts the game and opens the stage map from the main menu's start button. */
	public static GameStage openMap() throws Exception {
		start();
		tap(find(Sprite.class, "main_start"));
		run(1.5);
		return (GameStage) screen();
	}

	/** The map's button of a stage. */
	public static Button stageButton(GameStage map, int stage) {
		for (Node n : shown()) {
			if (n instanceof Button && !n.getChildren().isEmpty() && String.valueOf(stage).equals(name(n.getChildren().get(0)))) {
				return (Button) n;
			}
		}
		return null;
	}

	/** The activity's 10-minute free-life task. */
	public static TimerTask freeLifeTimer() throws Exception {
		return (TimerTask) Class.forName(CandyActivity.class.getName() + "$1").getDeclaredConstructor(CandyActivity.class).newInstance(act);
	}

	public static void stop() {
		if (controller != null) {
			controller.pause().stop().destroy();
			controller = null;
		}
	}

	/** Lets the engine's clock run. */
	public static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The running scene's screen layer. */
	public static Node screen() {
		Node scene = Director.getInstance().getRunningScene();
		return scene == null || scene.getChildren().isEmpty() ? null : scene.getChildren().get(0);
	}

	/** The nodes shown: visible with their parents, and inside the window. */
	public static List<Node> shown() {
		List<Node> out = new ArrayList<Node>();
		shown(Director.getInstance().getRunningScene(), out);
		return out;
	}

	private static void shown(Node n, List<Node> out) {
		if (n == null || !n.isVisible()) {
			return;
		}
		WYRect r = n.getBoundingBoxRelativeToWorld();
		WYSize w = Director.getInstance().getWindowSize();
		if (r.maxX() > 0 && r.maxY() > 0 && r.minX() < w.width && r.minY() < w.height) {
			out.add(n);
		}
		for (Node c : n.getChildren()) {
			shown(c, out);
		}
	}

	/** A node's texture name, or its text. */
	public static String name(Node n) {
		return n instanceof Label ? ((Label) n).getText() : n.getTexture() == null ? "" : n.getTexture().getName();
	}

	public static String describe() {
		StringBuilder s = new StringBuilder("screen: " + screen().getClass().getSimpleName() + "\n");
		for (Node n : shown()) {
			s.append(String.format("  %-16s %-22s %s%n", n.getClass().getSimpleName(), name(n), n.getBoundingBoxRelativeToWorld()));
		}
		return s.toString();
	}

	/** The last shown node of that kind with that texture or text, or null. */
	public static <T extends Node> T find(Class<T> kind, String name) {
		T found = null;
		for (Node n : shown()) {
			if (kind.isInstance(n) && name.equals(name(n))) {
				found = kind.cast(n);
			}
		}
		return found;
	}

	public static void tap(Node n) {
		WYRect r = n.getBoundingBoxRelativeToWorld();
		swipe(r.midX(), r.midY(), r.midX(), r.midY());
	}

	/** A touch from one point to another, in the engine's coordinates (y up). */
	public static void swipe(float x1, float y1, float x2, float y2) {
		float h = Director.getInstance().getWindowSize().height;
		long t = SystemClock.uptimeMillis();
		act.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, h - y1, 0));
		act.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, h - y2, 0));
		run(0.05);
	}

	public static void back() {
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0.05);
	}
}
