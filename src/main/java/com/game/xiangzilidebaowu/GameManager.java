package com.game.xiangzilidebaowu;

/**
 * 游戏管理类: the chosen stage, its mode and its rule, shared by the screens.
 */
public class GameManager {
	public CandyActivity act;
	/** 1 is a time stage, any other value a step stage. */
	public int gameMode;
	public int stage = 1;
	/** Set when a stage is won, so the stage map moves on to the next one. */
	public boolean isNext;
	public Rule rule = new Rule();

	public static class Rule {
		public int stage;
		/** Seconds of a time stage. */
		public int times;
		/** Swaps of a step stage. */
		public int targetStep;
		public int targetScore;
	}

	public GameManager(CandyActivity act) {
		this.act = act;
	}

	/**
	 * Fills the rule of the chosen stage: every stage asks 100 points more than the one before.
	 */
	public void initData() {
		rule.stage = stage;
		rule.times = 60;
		rule.targetStep = 20;
		rule.targetScore = 300 + 100 * (stage - 1);
	}

	public int getMode() {
		return gameMode;
	}

	/**
	 * The highest stage that is open.
	 */
	public int getCanBeMaxStage() {
		MyShared shared = MyShared.getShared(act);
		int max = 1;
		while (shared.getSouLevel(max + 1)) {
			max++;
		}
		return max;
	}
}
