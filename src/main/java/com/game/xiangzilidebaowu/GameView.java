package com.game.xiangzilidebaowu;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * 游戏界面: plays the chosen stage. Touch a piece, then a neighbour beside or above or below it, to
 * swap them; three or more of one colour in a row or column clear for 10 points a piece, the
 * pieces above fall and new ones fill from the top. A swap that clears nothing goes back. The
 * stage ends when its time (time stages) or its swaps (step stages) run out.
 */
public class GameView extends PubLayer {
	static final int COLS = Constant.slWidth, ROWS = Constant.slHSize_One;
	/** Cells count from the bottom row, left to right: cell = row * COLS + column. */
	final Sprit[] board = new Sprit[COLS * ROWS];
	final int[] pieces = new int[COLS * ROWS];
	Random random = new Random();
	WYRect rBoard;
	float box;
	int score, left, selected = -1;
	Label lScore, lLeft;
	MyShared mShared;

	public GameView(GameManager pgm) {
		super(pgm);
		setTouchEnabled(true);
		setKeyEnabled(true);
		mShared = MyShared.getShared(Director.getInstance().getContext());
		box = 80 * fw;
		rBoard = WYRect.make((ws.width - COLS * box) / 2, 150 * fw, COLS * box, ROWS * box);
		left = g.getMode() == 1 ? g.rule.times : g.rule.targetStep;

		of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make(PubTextureManager.gameview_bg));
		hud(WYRect.make(20 * fw, ws.height - 100 * fw, 120 * fw, 50 * fw), PubTextureManager.level_title, g.rule.stage);
		lScore = hud(WYRect.make(160 * fw, ws.height - 100 * fw, 160 * fw, 50 * fw), PubTextureManager.score_bg, 0);
		lLeft = hud(WYRect.make(340 * fw, ws.height - 100 * fw, 120 * fw, 50 * fw), PubTextureManager.steps_bg, left);

		for (int i = 0; i < board.length; i++) {
			board[i] = new Sprit(i, null, g);
			board[i].setBox(box);
			board[i].setPosition(rBoard.minX() + (i % COLS + 0.5f) * box, rBoard.minY() + (i / COLS + 0.5f) * box);
			addChild(board[i], 1);
			// no run of three at the start
			do {
				set(i, 1 + random.nextInt(Sprit.COLOURS));
			} while (i % COLS >= 2 && pieces[i - 1] == pieces[i] && pieces[i - 2] == pieces[i]
					|| i / COLS >= 2 && pieces[i - COLS] == pieces[i] && pieces[i - 2 * COLS] == pieces[i]);
		}
		DaojuLayer daoju = new DaojuLayer(g);
		daoju.setPosition(0, 70 * fw);
		addChild(daoju, 1);

		if (g.getMode() == 1) {
			schedule(new TargetSelector(this, "tick(float)", new Object[] { 0f }), 1);
		}
	}

	Label hud(WYRect r, String bg, int value) {
		of_create_label_sprite(r, PubTexture2D.make(bg));
		return of_create_label(this, r, 24 * fw, String.valueOf(value));
	}

	void set(int cell, int piece) {
		pieces[cell] = piece;
		board[cell].setPiece(piece);
	}

	/** 计时: one second of a time stage. */
	public void tick(float dt) {
		left--;
		lLeft.setText(String.valueOf(left));
		if (left == 0) {
			end();
		}
	}

	/**
	 * A first touch selects a piece; a touch on its neighbour swaps them, elsewhere selects anew.
	 */
	void touch(int cell) {
		if (selected < 0) {
			selected = cell;
			board[cell].setSelect(true);
			return;
		}
		int from = selected;
		board[from].setSelect(false);
		selected = -1;
		int d = Math.abs(from - cell);
		if (d == COLS || d == 1 && from / COLS == cell / COLS) {
			swap(from, cell);
		} else if (from != cell) {
			touch(cell);
		}
	}

	/**
	 * Swaps two pieces and clears what runs that makes; true if any. A step stage spends a swap.
	 */
	boolean swap(int a, int b) {
		exchange(a, b);
		Set<Integer> run = runs();
		if (run.isEmpty()) {
			exchange(a, b);
			return false;
		}
		while (!run.isEmpty()) {
			score += 10 * run.size();
			fall(run);
			run = runs();
		}
		lScore.setText(String.valueOf(score));
		if (g.getMode() != 1) {
			left--;
			lLeft.setText(String.valueOf(left));
			if (left == 0) {
				end();
			}
		}
		return true;
	}

	void exchange(int a, int b) {
		int p = pieces[a];
		set(a, pieces[b]);
		set(b, p);
	}

	/** The cells of every run of three or more of one colour, in rows and in columns. */
	Set<Integer> runs() {
		Set<Integer> run = new TreeSet<Integer>();
		for (int i = 0; i < pieces.length; i++) {
			three(run, i, 1, i % COLS < COLS - 2);
			three(run, i, COLS, i / COLS < ROWS - 2);
		}
		return run;
	}

	void three(Set<Integer> run, int cell, int step, boolean fits) {
		if (fits && pieces[cell] == pieces[cell + step] && pieces[cell] == pieces[cell + 2 * step]) {
			run.add(cell);
			run.add(cell + step);
			run.add(cell + 2 * step);
		}
	}

	/**
	 * 下落: in each column the pieces left keep their order from the bottom up, and new random
	 * pieces fill the cells above them.
	 */
	void fall(Set<Integer> cleared) {
		for (int c = 0; c < COLS; c++) {
			List<Sprit> kept = new ArrayList<Sprit>();
			for (int cell = c; cell < pieces.length; cell += COLS) {
				if (!cleared.contains(cell)) {
					kept.add(board[cell]);
				}
			}
			Collections.sort(kept, new DataCompare());
			int[] colours = new int[kept.size()];
			for (int k = 0; k < colours.length; k++) {
				colours[k] = pieces[kept.get(k).getIndex()];
			}
			for (int r = 0; r < ROWS; r++) {
				set(r * COLS + c, r < colours.length ? colours[r] : 1 + random.nextInt(Sprit.COLOURS));
			}
		}
	}

	/**
	 * 结算: a score at the target wins one to three stars (three at twice the target, two at one
	 * and a half) and opens the next stage; a lower one costs a life. Then back to the stage map.
	 */
	void end() {
		int target = g.rule.targetScore;
		if (score >= target) {
			int stars = score >= 2 * target ? 3 : 2 * score >= 3 * target ? 2 : 1;
			int old = mShared.getLevelStar(g.stage);
			if (stars > old) {
				mShared.setLevelStar(g.stage, stars);
				mShared.setStarTotal(stars - old);
			}
			mShared.setSouLevel(g.stage + 1);
			// the map has 108 stages
			g.isNext = g.stage < 108;
		} else {
			mShared.setLifeTotal(-1);
		}
		toLayer(0, 3);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (left > 0 && rBoard.containsPoint(p)) {
			touch((int) ((p.y - rBoard.minY()) / box) * COLS + (int) ((p.x - rBoard.minX()) / box));
		}
		return super.wyTouchesBegan(event);
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			toLayer(0, 3);
		}
		return super.wyKeyDown(event);
	}
}
