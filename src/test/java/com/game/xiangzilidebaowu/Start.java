package com.game.xiangzilidebaowu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game: CandyActivity under Robolectric as Android would start it, the engine's clock
 * running until the main menu is up and has dropped in, then the running screen printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		GameRun.start();
		GameRun.run(2);
		System.out.println(GameRun.describe());
	}
}
