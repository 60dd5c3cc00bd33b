/*
 * Drives the game page of stage 1 through the GameRun harness. playStageOne opens the map, sets
 * the first-game flag, taps stage 1 and the dialog's play button, and runs the clock between
 * steps. It then lays the fixed BOARD and a seeded Random onto the GameView, so every later refill
 * repeats from run to run. Tests then either tap cells, with tapCell turning a cell into a
 * zero-length swipe at its centre, or call swap and end on the view directly. They check the
 * score, the board and what MyShared has saved, and tearDown calls GameRun.stop after every test.
 */
package com.game.xiangzilidebaowu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wiyun.engine.nodes.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/**
 * The game page: a stage played to a win or a loss, the match rule and the star rule.
 */
@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
	/** A board with no run, top row first; swapping cells 2 and 7 lines up four 1s in the bottom row. */
	static final int[] BOARD = board(
			"1 2 3 4 5",
			"3 4 5 1 2",
			"5 1 2 3 4",
			"2 3 4 5 1",
			"4 5 1 2 3",
			"1 1 3 1 5");

	/**
	 * Rows are given top row first, but cells run bottom row first: rows[5 - r] puts the last
	 * string into cells 0–4. In BOARD the bottom row "1 1 3 1 5" fills cells 0–4, and row 1 ("4 5
	 * 1 2 3") puts a 1 in cell 7. Swapping cells 2 and 7 therefore makes cells 0–3 all 1. It needs
	 * six rows of at least five space-separated integers; fewer give
	 * ArrayIndexOutOfBoundsException, and a non-number gives NumberFormatException.
	 */
	static int[] board(String... rows) {
		int[] cells = new int[30];
		for (int r = 0; r < 6; r++) {
			String[] p = rows[5 - r].split(" ");
			for (int c = 0; c < 5; c++) {
				cells[r * 5 + c] = Integer.parseInt(p[c]);
			}
		}
		return cells;
	}

	@After
	public void tearDown() {
		GameRun.stop();
	}

	/** From the map's start button to the game page of stage 1, after a first game. */
	static GameView playStageOne() throws Exception {
		GameStage map = GameRun.openMap();
		MyShared.getShared(GameRun.act).setGameLoad();
		GameRun.tap(GameRun.stageButton(map, 1));
		// The waits on the engine clock let the dialog appear before it is looked up, and let the
		// game page replace the map before screen() is read.
		GameRun.run(1.1);
		GameRun.tap(GameRun.find(Button.class, "dialog_play"));
		GameRun.run(1.6);
		GameView game = (GameView) GameRun.screen();
		// Every cell is overwritten so each test starts from BOARD rather than from the dealt
		// board; a Random seeded with 3 gives the same refill sequence on every run.
		for (int i = 0; i < 30; i++) {
			game.set(i, BOARD[i]);
		}
		game.random = new Random(3);
		return game;
	}

	static void tapCell(GameView game, int cell) {
		// Column is cell % 5 and row is cell / 5, plus 0.5 to reach the centre. Cell 7, for
		// example, gives x = minX + 2.5·box and y = minY + 1.5·box. Two such taps on neighbouring
		// cells make one swap.
		float x = game.rBoard.minX() + (cell % 5 + 0.5f) * game.box, y = game.rBoard.minY() + (cell / 5 + 0.5f) * game.box;
		GameRun.swipe(x, y, x, y);
	}

	@Test
	public void aWonStageKeepsItsStarsOpensTheNextStageAndShowsItsDialog() throws Exception {
		GameView game = playStageOne();
		MyShared shared = MyShared.getShared(GameRun.act);
		assertEquals("60", game.lLeft.getText());
		// Plays until the score reaches 300, the lowest score that earns a star in the star test.
		// Each pass scans the board afresh and makes the first clearing swap it finds.
		search: while (game.score < 300) {
			for (int a = 0; a < 30; a++) {
				for (int b : new int[] { a + 1, a + 5 }) {
					// b < 30 keeps b on the board, and b % 5 != 0 drops a right-hand partner that
					// would wrap to the next row (a = 4, b = 5); a + 5 never wraps.
					if (b < 30 && (b == a + 5 || b % 5 != 0)) {
						game.exchange(a, b);
						boolean clears = !game.runs().isEmpty();
						// The trial swap is undone before tapping; otherwise the taps would swap
						// the already swapped pair back.
						game.exchange(a, b);
						if (clears) {
							tapCell(game, a);
							tapCell(game, b);
							continue search;
						}
					}
				}
			}
			throw new AssertionError("no move left");
		}
		assertEquals(String.valueOf(game.score), game.lScore.getText());
		// 61 seconds is past the 60 shown on lLeft at the start, so time runs out and the map
		// comes back.
		GameRun.run(61);
		GameStage map = (GameStage) GameRun.screen();
		int stars = shared.getLevelStar(1);
		assertTrue(stars >= 1);
		assertEquals(stars, shared.getStarTotal());
		assertTrue(shared.getSouLevel(2));
		// After this win the lives read 3, where the lost test reads 2.
		assertEquals(3, shared.getLifeTotal());
		assertTrue(map.sdialog.isVisible());
		assertEquals("2", map.alevel_value.getText());
		// The stage button's texture name carries the saved star count, e.g. btn_normal2 for two
		// stars.
		assertEquals("btn_normal" + stars, GameRun.stageButton(map, 1).getTexture().getName());
	}

	@Test
	public void aLostStageCostsALifeAndReturnsToTheMap() throws Exception {
		// No move is made, so the score stays 0 until time runs out.
		playStageOne();
		GameRun.run(61);
		MyShared shared = MyShared.getShared(GameRun.act);
		assertTrue(GameRun.screen() instanceof GameStage);
		assertEquals(2, shared.getLifeTotal());
		assertEquals(0, shared.getLevelStar(1));
		assertFalse(shared.getSouLevel(2));
		assertEquals("btn_lock", GameRun.stageButton((GameStage) GameRun.screen(), 2).getTexture().getName());
	}

	@Test
	public void runsInRowsAndColumnsClearFallAndRefillAndOtherSwapsGoBack() throws Exception {
		GameView game = playStageOne();
		// Cells 0 and 6 are diagonal, so no swap is made. Cells 0 and 1 both hold 1, so their swap
		// makes no run and the board is unchanged.
		tapCell(game, 0);
		tapCell(game, 6);
		assertArrayEquals(BOARD, game.pieces);
		assertEquals(0, game.score);
		tapCell(game, 0);
		tapCell(game, 1);
		assertArrayEquals(BOARD, game.pieces);

		tapCell(game, 2);
		tapCell(game, 7);
		// Four cleared 1s give 40; the three 2s cleared later add 30, which fits 10 points a
		// piece.
		assertEquals(40, game.score);
		// Columns 0–3 each drop one row, and column 4 is untouched. The zeros stand for cells
		// 25–28, which are never compared here; those cells are refilled from the Random and are
		// only range-checked below.
		int[] fallen = board(
				"0 0 0 0 5",
				"1 2 3 4 2",
				"3 4 5 1 4",
				"5 1 2 3 1",
				"2 3 4 5 3",
				"4 5 3 2 5");
		for (int i = 0; i < 25; i++) {
			assertEquals(fallen[i], game.pieces[i]);
		}
		for (int i = 25; i < 29; i++) {
			assertTrue(game.pieces[i] >= 1 && game.pieces[i] <= 5);
		}

		// The swap moves the 2 from cell 11 into cell 10, making a column of three 2s at cells 0,
		// 5 and 10. The column then falls three rows, so cell 0 takes the 3 that was at cell 15
		// and cell 5 takes the 1 that was at cell 20.
		game.set(0, 2);
		game.set(5, 2);
		game.set(11, 2);
		assertTrue(game.swap(10, 11));
		assertEquals(70, game.score);
		assertEquals(3, game.pieces[0]);
		assertEquals(1, game.pieces[5]);
	}

	@Test
	public void starsGrowWithTheScoreAndTheBetterIsKept() throws Exception {
		GameRun.openMap();
		// The view is built directly rather than through the map, so the game textures are loaded
		// and the manager's data set up first.
		PubTextureManager.get().loadGame();
		GameManager g = GameStage.gs.g;
		g.initData();
		MyShared shared = MyShared.getShared(GameRun.act);
		// Each pair is a score and the stars expected after end(). The second 300 comes after 450
		// and still reads 2, and the star total follows the kept best rather than adding each
		// result.
		int[][] scoreStars = { { 299, 0 }, { 300, 1 }, { 450, 2 }, { 300, 2 }, { 600, 3 } };
		for (int[] s : scoreStars) {
			GameView game = new GameView(g);
			game.score = s[0];
			game.end();
			assertEquals(s[1], shared.getLevelStar(1));
			assertEquals(s[1], shared.getStarTotal());
		}
		assertEquals(2, shared.getLifeTotal());

		g.gameMode = 2;
		GameView steps = new GameView(g);
		assertEquals(20, steps.left);
		for (int i = 0; i < 30; i++) {
			// BOARD is laid so that the swap of 2 and 7 clears and counts as a move.
			steps.set(i, BOARD[i]);
		}
		steps.swap(2, 7);
		assertEquals(19, steps.left);
	}
}
