/*
 * Lays out five unselected prop sprites in one row, built from grid values 6, 12, 18, 24 and 30.
 */
package com.game.xiangzilidebaowu;

import com.wiyun.engine.nodes.Layer;

public class DaojuLayer extends  Layer{

	float w = Constant.slWidth*12;
	GameManager g;
	
	public DaojuLayer(GameManager game_manger)
	{
		g = game_manger;
		
		for(int i = 0;i< Constant.slHSize_One-1;i++)
		{
			addMagicSprite(1+ Constant.slWidth+i*(Constant.slWidth+1));
		}
	}

	void addMagicSprite(int row_col)
	{
		Sprit sprite1 = new Sprit(row_col-1, null, g);
		sprite1.setBox(w);
		sprite1.setContentSize(w,w);
		sprite1.setPiece(row_col);
		// Computes x = (row_col mod 5) * 110 - 60 with w = 60: 6 gives 50, 12 gives 160 and 30
		// gives -60.
		sprite1.setPosition(row_col %  Constant.slWidth * (50.0f+w)-w,0);
		sprite1.setAutoFit(true);
		sprite1.autoRelease();
		sprite1.setSelect(false);
		
		this.addChild(sprite1);
	}
}
