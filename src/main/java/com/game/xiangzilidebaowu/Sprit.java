package com.game.xiangzilidebaowu;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 棋子: one piece of the board at the cell index. Pieces 1 to 5 are the colours of
 * PubTextureManager.pictures; a higher piece is a magic prop.
 */
public class Sprit extends Sprite {
	static final int COLOURS = 5;

	int index;
	GameManager g;
	Sprite sSelect;

	public Sprit(int index, Texture2D tex, GameManager g) {
		super(tex);
		this.index = index;
		this.g = g;
	}

	public int getIndex() {
		return index;
	}

	public void setBox(float w) {
		setContentSize(w, w);
	}

	public void setPiece(int piece) {
		setTexture(PubTexture2D.make(piece <= COLOURS ? PubTextureManager.pictures[piece] : PubTextureManager.pic_magic));
	}

	/**
	 * Shows or hides the selection picture over the piece.
	 */
	public void setSelect(boolean select) {
		if (sSelect == null) {
			sSelect = Sprite.make(PubTexture2D.make(PubTextureManager.selectPic));
			sSelect.setContentSize(getWidth(), getHeight());
			sSelect.setPosition(getWidth() / 2, getHeight() / 2);
			addChild(sSelect);
		}
		sSelect.setVisible(select);
	}
}
