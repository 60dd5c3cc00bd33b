/*
 * Opens the stage map through GameRun and checks its drawing, re-entry, the play dialog, starting
 * a stage with and without a life, and the life, magic, full-version and single-stage purchases,
 * with the billing stub answering unpaid or paid.
 */
package com.game.xiangzilidebaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.cmgame.billing.api.GameInterface;

/**
 * The stage map: choosing, starting and buying.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStageTest {
	@After
	public void tearDown() {
		// Destroys the activity after each test so the next one starts fresh.
		GameRun.stop();
	}

	@Test
	public void theMapShowsTheStagesTheirStarsTheCountersAndTheArrow() throws Exception {
		GameRun.start();
		MyShared shared = MyShared.getShared(GameRun.act);
		shared.setSouLevel(2);
		shared.setLevelStar(1, 2);
		shared.setStarTotal(2);
		// openMap launches again; the seeded values are saved data, so they survive launch
		// dropping the MyShared instance.
		GameStage map = GameRun.openMap();
		// 108 stages, the same count at which GameView.end stops moving on.
		assertEquals(108, map.maps.size());
		// A stage with stars, an open one and a locked one each get their own button picture.
		assertEquals("btn_normal2", GameRun.stageButton(map, 1).getTexture().getName());
		assertEquals("btn_normal", GameRun.stageButton(map, 2).getTexture().getName());
		assertEquals("btn_lock", GameRun.stageButton(map, 3).getTexture().getName());
		assertEquals("2", map.aStar_number.getText());
		assertEquals("3", map.aLife_number.getText());
		assertEquals("5", map.aMagic_number.getText());
		assertEquals(GameRun.stageButton(map, 1).getPositionX(), map.play.getPositionX(), 0);
		// Stage 30 lies outside the window, which stageButton skips through GameRun.shown, until
		// an upward drag scrolls the map.
		assertNull(GameRun.stageButton(map, 30));
		GameRun.swipe(240, 600, 240, 200);
		assertNotNull(GameRun.stageButton(map, 30));
		assertFalse(map.play.getChildren().isEmpty());
	}

	@Test
	public void enteringTheMapAgainBuildsTheSameStagesAndLines() throws Exception {
		GameStage map = GameRun.openMap();
		float y = GameRun.stageButton(map, 1).getPositionY();
		// Pushing and popping a scene makes the map enter again; it must rebuild the same
		// positions rather than add to them.
		Director.getInstance().pushScene(Scene.make());
		Director.getInstance().popScene();
		GameRun.run(1.5);
		assertEquals(y, GameRun.stageButton(map, 1).getPositionY(), 0);
		// One line joins each neighbouring pair of stages, so there is one fewer line than stages.
		assertEquals(map.maps.size() - 1, map.spXianArray.size());
	}

	@Test
	public void anOpenStageShowsItsPlayDialogALockedOneAToast() throws Exception {
		GameStage map = GameRun.openMap();
		GameRun.tap(GameRun.stageButton(map, 2));
		// Fresh data opens only stage 1, so stage 2 answers with a toast instead of a dialog.
		assertEquals(GameRun.act.getString(R.string.str_msg_stage_guid_tip2), ShadowToast.getTextOfLatestToast());
		GameRun.tap(GameRun.stageButton(map, 1));
		GameRun.run(1.1);
		assertTrue(map.sdialog.isVisible());
		assertEquals("1", map.alevel_value.getText());
		// The target is 300 + 100 * (stage - 1) from GameManager.initData, and 60 is rule.times,
		// so stage 1 is shown as a time stage.
		assertEquals("300", map.aTaget_value.getText());
		assertEquals("60", map.aPace_value.getText());
		assertEquals("time_demand_bg", map.stimeStep.getTexture().getName());
		GameRun.tap(GameRun.find(Button.class, "dialog_close"));
		assertFalse(map.sdialog.isVisible());

		GameRun.tap(GameRun.stageButton(map, 1));
		GameRun.run(1.1);
		GameRun.back();
		// The first back only closes the dialog; the second goes from the map to the main menu.
		assertFalse(map.sdialog.isVisible());
		assertTrue(GameRun.screen() instanceof GameStage);
		GameRun.back();
		GameRun.run(0.2);
		assertTrue(GameRun.screen() instanceof GameMain);
	}

	@Test
	public void startingWithALifeFliesTheHeartThenTheHelpThenTheGamePage() throws Exception {
		GameStage map = GameRun.openMap();
		GameRun.tap(GameRun.stageButton(map, 1));
		GameRun.run(1.1);
		GameRun.tap(GameRun.find(Button.class, "dialog_play"));
		assertTrue(map.sHeart.isVisible());
		assertEquals("heart1", map.sHeart.getTexture().getName());
		GameRun.run(0.5);
		assertEquals("heart", map.sHeart.getTexture().getName());
		GameRun.run(1.5);
		GameHelp help = (GameHelp) GameRun.screen();
		// A first game passes through help opened from the map, so isMain is false and its play
		// button shows after two pages.
		assertFalse(help.isMain);
		GameRun.swipe(400, 400, 100, 400);
		GameRun.swipe(400, 400, 100, 400);
		assertTrue(help.sPlay.isVisible());
		GameRun.tap(help.sPlay);
		assertTrue(GameRun.screen() instanceof GameView);
		assertTrue(MyShared.getShared(GameRun.act).getGameLoad());
	}

	@Test
	public void startingWithNoLifeDropsInTheLifeDialogAndShakesTheCounter() throws Exception {
		GameStage map = GameRun.openMap();
		// With no life, play drops in the life dialog instead and shakes the life counter.
		MyShared.getShared(GameRun.act).setLifeTotalBak(0);
		GameRun.tap(GameRun.stageButton(map, 1));
		GameRun.run(1.1);
		float y = map.aLife_number.getPositionY();
		GameRun.tap(GameRun.find(Button.class, "dialog_play"));
		assertTrue(map.sLifeDialog.isVisible() && map.isLifeDialog);
		assertFalse(map.sdialog.isVisible());
		assertNotEquals(y, map.aLife_number.getPositionY());
		assertEquals(GameRun.act.getString(R.string.str_no_life), ShadowToast.getTextOfLatestToast());
		GameRun.run(1);
		assertEquals(y, map.aLife_number.getPositionY(), 0);
		GameRun.back();
		assertFalse(map.sLifeDialog.isVisible());
		assertTrue(GameRun.screen() instanceof GameStage);
	}

	@Test
	public void buyingLivesGrantsNothingUnpaidAndTheGoodsPaid() throws Exception {
		GameStage map = GameRun.openMap();
		GameRun.tap(GameRun.find(Button.class, "points_add"));
		assertTrue(map.sLifeDialog.isVisible());
		// Child 6 of the life dialog is the buy-11-lives button.
		Node buy11 = map.sLifeDialog.getChildren().get(6);
		assertEquals("fee_life_ok", GameRun.name(buy11));
		GameRun.tap(buy11);
		// Unpaid, the count stays at 3 and the dialog stays open, but the goods' code is still
		// recorded.
		assertEquals(3, MyShared.getShared(GameRun.act).getLifeTotal());
		assertTrue(map.sLifeDialog.isVisible());
		assertEquals("007", CandyActivity.feeIndex);

		GameInterface.answerPaidForTest(true);
		GameRun.tap(buy11);
		// Paid, the goods are added: 3 + 11 = 14, shown on the counter, and the dialog closes.
		assertEquals(14, MyShared.getShared(GameRun.act).getLifeTotal());
		assertEquals("14", map.aLife_number.getText());
		assertEquals(GameRun.act.getString(R.string.str_buy_life_yes, 11), ShadowToast.getTextOfLatestToast());
		assertFalse(map.sLifeDialog.isVisible());
	}

	@Test
	public void aTouchOnTheMagicCounterOpensTheMagicDialogWhoseBuyGivesTwentyMagic() throws Exception {
		GameStage map = GameRun.openMap();
		GameRun.tap(map.aMagic_number);
		assertTrue(map.sMagicDialog.isVisible());
		GameInterface.answerPaidForTest(true);
		GameRun.tap(GameRun.find(Button.class, "fee_life_ok"));
		// 5 + 20 = 25 magic.
		assertEquals(25, MyShared.getShared(GameRun.act).getMagicTotal());
		assertEquals("25", map.aMagic_number.getText());
		assertFalse(map.sMagicDialog.isVisible());
	}

	@Test
	public void paidFullVersionAndStageOpenTheStageAndItsDialog() throws Exception {
		GameStage map = GameRun.openMap();
		// Removing the saved full-version flag makes stage 4 ask for the full version instead of
		// showing its play dialog.
		GameRun.act.getSharedPreferences(Constant.SHARED_TABLE, 0).edit().remove(Constant.GAME_FULL).commit();
		GameInterface.answerPaidForTest(true);
		GameRun.tap(GameRun.stageButton(map, 4));
		GameRun.run(1.1);
		assertTrue(map.sGetFull.isVisible());
		GameRun.tap(GameRun.find(Button.class, "fee_full_ok"));
		assertTrue(MyShared.getShared(GameRun.act).isFullVersion());
		assertEquals(GameRun.act.getString(R.string.str_buy_fullversion_yes), ShadowToast.getTextOfLatestToast());
		assertFalse(map.sGetFull.isVisible());
		// Once bought, the purchase dialog hides and the play dialog opens for stage 1.
		assertTrue(map.sdialog.isVisible());
		assertEquals("1", map.alevel_value.getText());

		GameRun.back();
		map.g.stage = 7;
		// With stage 7 chosen, showGetFullDialog(false) sells just that stage: buying opens it and
		// the play dialog shows 7.
		map.showGetFullDialog(false);
		GameRun.run(1.1);
		GameRun.tap(GameRun.find(Button.class, "fee_full_ok"));
		assertTrue(MyShared.getShared(GameRun.act).getSouLevel(7));
		assertEquals(GameRun.act.getString(R.string.str_buy_stage_yes, 7), ShadowToast.getTextOfLatestToast());
		assertEquals("7", map.alevel_value.getText());
	}

	@Test
	public void theTenMinuteTimerAddsALifeBelowFiveAndUpdatesTheMapsCounter() throws Exception {
		GameStage map = GameRun.openMap();
		MyShared shared = MyShared.getShared(GameRun.act);
		// Four lives, one below five, so the timer task adds one.
		shared.setLifeTotalBak(4);
		GameRun.freeLifeTimer().run();
		assertEquals(5, shared.getLifeTotal());
		GameRun.run(0.05);
		assertEquals("5", map.aLife_number.getText());
		// The last free time is reset to now, within a second.
		assertEquals(System.currentTimeMillis(), shared.getLastFreeTime(), 1000);
		GameRun.freeLifeTimer().run();
		// At five, a further run adds nothing.
		assertEquals(5, shared.getLifeTotal());
	}
}
