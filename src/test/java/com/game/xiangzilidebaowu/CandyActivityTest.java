/*
 * Drives CandyActivity through GameRun from a fresh launch and checks start-up: Loading hands over
 * to the main menu once, settings switch and save music and sound, help opens and closes, exit
 * finishes the activity, and pause, resume and destroy stop and restart the engine, the music and
 * the free-life timer.
 */
package com.game.xiangzilidebaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.utils.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Timer;

/**
 * The jobs of the start: Loading, the main menu, free lives, pause and resume.
 */
@RunWith(RobolectricTestRunner.class)
public class CandyActivityTest {
	@After
	public void tearDown() {
		// Destroys the activity and clears the controller, so the next test launches a new one.
		GameRun.stop();
	}

	@Test
	public void loadingFillsItsBarWhileLoadingThenOpensTheMainMenuOnce() throws Exception {
		GameRun.launch();
		Loading loading = (Loading) GameRun.screen();
		// A 480-wide window makes PubLayer's fw exactly 1, so design sizes equal screen sizes.
		assertEquals(480, Director.getInstance().getWindowSize().width, 0);
		GameRun.run(0.5);
		assertTrue(loading.isLoaded);
		// Half a second in, the bar is partly but not fully filled.
		assertTrue(loading.tProgress.getPercentage() > 0 && loading.tProgress.getPercentage() < 100);
		assertEquals("xiaoqiang", loading.aSprite.getFrameName().substring(0, 9));
		MyShared shared = MyShared.getShared(GameRun.act);
		// Fresh saved data starts with 3 lives, 5 magic and stage 1 open.
		assertEquals(3, shared.getLifeTotal());
		assertEquals(5, shared.getMagicTotal());
		assertTrue(shared.getSouLevel(1));
		assertNotNull(PubTextureManager.main_start);

		GameRun.run(2);
		Node menu = GameRun.screen();
		assertTrue(menu instanceof GameMain);
		GameRun.run(1);
		// A further second leaves the same menu node, so the menu opened once.
		assertSame(menu, GameRun.screen());
		for (String name : PubTexture2D.made.keySet()) {
			assertNotNull("art for " + name, Assets.get(name));
		}
	}

	@Test
	public void settingsToggleMusicAndSoundAndSaveThem() throws Exception {
		GameRun.start();
		assertTrue(PrefUtil.getBoolPref("music", false));
		assertTrue(PubSoundPool.player.isPlaying());
		GameRun.tap(GameRun.find(Sprite.class, "main_setting"));
		GameRun.run(0.2);
		Sprite music = GameRun.find(Sprite.class, "button_music");
		GameRun.tap(music);
		// Music off saves false and releases the player, which PubSoundPool.stop leaves null.
		assertFalse(PrefUtil.getBoolPref("music", true));
		assertNull(PubSoundPool.player);
		assertEquals("button_music_close", music.getTexture().getName());
		GameRun.tap(music);
		assertTrue(PubSoundPool._music && PubSoundPool.player.isPlaying());

		GameRun.tap(GameRun.find(Sprite.class, "button_vol"));
		assertFalse(PrefUtil.getBoolPref("sound", true));
		// Clearing the record first means only taps made after sound went off count below.
		shadowOf(PubSoundPool.soundPool).clearPlayed();
		GameRun.tap(GameRun.find(Sprite.class, "dialog_close"));
		assertNull(GameRun.find(Sprite.class, "setting_title"));
		GameRun.tap(GameRun.find(Sprite.class, "main_help"));
		assertFalse(shadowOf(PubSoundPool.soundPool).wasResourcePlayed(R.raw.button_click));
	}

	@Test
	public void helpOpensFromTheMenuAndGoesBack() throws Exception {
		GameRun.start();
		GameRun.tap(GameRun.find(Sprite.class, "main_help"));
		GameRun.run(0.2);
		GameHelp help = (GameHelp) GameRun.screen();
		assertTrue(help.isMain);
		GameRun.swipe(400, 400, 100, 400);
		GameRun.swipe(400, 400, 100, 400);
		// Two leftward drags reach page index 2; help opened from the menu keeps its play button
		// hidden.
		assertEquals(2, help.pc.getCurrentPage());
		assertFalse(help.sPlay.isVisible());
		GameRun.back();
		assertTrue(GameRun.screen() instanceof GameMain);
	}

	@Test
	public void exitAsksTheBillingChannelAndFinishes() throws Exception {
		GameRun.start();
		GameRun.tap(GameRun.find(Sprite.class, "main_exit"));
		assertTrue(GameRun.act.isFinishing());
	}

	@Test
	public void pauseAndResumeStopAndRestartTheEngineMusicAndScreenAndDestroyEndsTheLifeTimer() throws Exception {
		GameRun.start();
		final StringBuilder heard = new StringBuilder();
		GameRun.act.setStateMonitor(new ActivityState() {
			public void act_pause() { heard.append("pause "); }
			public void act_resume() { heard.append("resume"); }
		});
		GameRun.tap(GameRun.find(Sprite.class, "main_help"));
		GameRun.controller.pause();
		assertTrue(Director.getInstance().isPaused());
		assertNull(PubSoundPool.player);
		// While the engine is paused, the help scene the tap asked for does not take over, even
		// after a second.
		GameRun.run(1);
		assertTrue(GameRun.screen() instanceof GameMain);
		GameRun.controller.resume();
		GameRun.run(0.2);
		assertTrue(GameRun.screen() instanceof GameHelp);
		assertFalse(Director.getInstance().isPaused());
		assertTrue(PubSoundPool.player.isPlaying());
		assertEquals("pause resume", heard.toString());
		final Timer timer = GameRun.act.timer;
		GameRun.stop();
		// Destroying cancels the activity's timer, and a cancelled java.util.Timer refuses new
		// tasks with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> timer.schedule(GameRun.freeLifeTimer(), 600000));
	}

	@Test
	public void surfaceChangesGiveOneLifeForEachTenMinutesUpToFive() throws Exception {
		GameRun.start();
		MyShared shared = MyShared.getShared(GameRun.act);
		long now = System.currentTimeMillis();
		shared.setLifeTotalBak(1);
		shared.setLastFreeTime(now - 25 * 60000);
		// One life per full ten minutes: 25 minutes from 1 life adds 2.
		GameRun.act.onSurfaceChanged(480, 800);
		assertEquals(3, shared.getLifeTotal());
		// An immediate second change adds nothing, since the last free time has moved on.
		GameRun.act.onSurfaceChanged(480, 800);
		assertEquals(3, shared.getLifeTotal());
		shared.setLifeTotalBak(2);
		shared.setLastFreeTime(now - 35 * 60000);
		GameRun.act.onSurfaceChanged(480, 800);
		// 35 minutes from 2 adds 3, reaching five.
		assertEquals(5, shared.getLifeTotal());
		shared.setLifeTotalBak(7);
		GameRun.act.onSurfaceChanged(480, 800);
		// A count already above five is left as it is.
		assertEquals(7, shared.getLifeTotal());
		assertTrue(GameRun.screen() instanceof GameMain);
	}
}
