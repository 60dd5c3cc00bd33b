/*
 * Shows a three-page swipeable help carousel with a dot indicator, scaled from a 480x800 design.
 * On the last page a pulsing play button appears only when isMain is false. ts_play either marks a
 * game load and moves on, or, when isMain, pops back to the previous scene. The back key hands off
 * through toLayer.
 */
package com.game.xiangzilidebaowu;

import android.app.Activity;
import android.view.KeyEvent;

import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.DotPageIndicator;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class GameHelp extends PubLayer implements PageControl.IPageControlCallback{
	
	Activity act;
	Sprite sHelp[]; 
	PageControl pc;
	Button sPlay;
	boolean isMain;
	MyShared mShared;

	public GameHelp(GameManager g,boolean isMain) {
		super(g);
		setKeyEnabled(true);
		this.isMain = isMain;
		mShared = MyShared.getShared(Director.getInstance().getContext());
		createElement();
	}

	
	public void createElement(){
		
		Texture2D tPlay;
		WYSize ws = Director.getInstance().getWindowSize();
		// Scale factors against the 480x800 design: a 720x1280 window gives zoomW 1.5 and zoomH
		// 1.6.
		float zoomW = ws.width / 480;
		float zoomH = ws.height / 800;
		// The play button rect scales by zoomW only, keeping its 183:59 shape, and is centred
		// horizontally at y = 100*zoomW.
		WYRect r = WYRect.make(ws.width / 2 - 183*zoomW / 2,100*zoomW,183*zoomW,59*zoomW);
		// Covers the whole window, so each help page is stretched by both factors.
		WYRect r2 = WYRect.make(0 * zoomW,0 * zoomH,480 * zoomW,800 * zoomH);
       
        pc=PageControl.make();
        sHelp = new Sprite[3];
        sHelp[0] = Sprite.make(PubTexture2D.make(PubTextureManager.help[0]));
        sHelp[1] = Sprite.make(PubTexture2D.make(PubTextureManager.help[1]));
        sHelp[2] = Sprite.make(PubTexture2D.make(PubTextureManager.help[2]));
        tPlay = PubTexture2D.make(PubTextureManager.dialog_play);
        // The selector string must match ts_play's signature; renaming the method or changing its
        // parameters breaks the button.
        sPlay = of_create_button(sHelp[2], r, tPlay, new TargetSelector(this, "ts_play(float)", new Object[] { 0f }));
        sPlay.setVisible(false);
        
        sHelp[0].setContentSize(r2.size.width,r2.size.height);
        sHelp[1].setContentSize(r2.size.width,r2.size.height);
        sHelp[2].setContentSize(r2.size.width,r2.size.height);
        sHelp[0].setPosition(r2.minX(),r2.minY());
        sHelp[1].setPosition(r2.minX(),r2.minY());
        sHelp[2].setPosition(r2.minX(),r2.minY());
        sHelp[0].setAutoFit(true);
        sHelp[1].setAutoFit(true);
        sHelp[2].setAutoFit(true);
        sHelp[0].autoRelease();
        sHelp[1].autoRelease();
        sHelp[2].autoRelease();

        pc.autoRelease(true);
		pc.setCallback(this);
		pc.setPageSpacing(20*zoomW);
		// Centres an 800*zoomW-tall strip vertically and lifts it by 20*zoomW; on 720x1280 that is
		// 0.5*(1280-1200)+30 = 70.
		pc.setPosition(0, 0.5f*(this.ws.height - 800*zoomW) + 20 * zoomW);

		pc.addPage(sHelp[0]);
		pc.addPage(sHelp[1]);
		pc.addPage(sHelp[2]);
		pc.setInitialPage(0);

		DotPageIndicator d = DotPageIndicator.make(PubTexture2D.make(PubTextureManager.thumb), PubTexture2D.make("stage_bg"));

		d.setPosition(ws.width/2, 30 * zoomW);
		d.setInterceptTouch(false);

		pc.setPageIndicator(d);
        addChild(pc);
	}
	
	@Override
	public void onPageChanged(int oldPage, int newPage) {
		// Page index 2 is the last of the three pages.
		if (newPage == 2) {
			if (!isMain) {
				sPlay.setVisible(true);
				// Fades over one second between the values 120 and 250, then reverses, repeating
				// forever.
				FadeTo fadeTo = (FadeTo) FadeTo.make(1.0f, 120, 250).autoRelease();
				FadeTo fadeBack = (FadeTo) fadeTo.reverse().autoRelease();
				RepeatForever pulse = (RepeatForever) RepeatForever.make((Sequence) Sequence.make(fadeTo, fadeBack).autoRelease()).autoRelease();
				sPlay.runAction(pulse);
			}

		} else {
			// Runs on every other page, even when isMain, dropping the pulse before hiding the
			// button.
			sPlay.cleanup();
			sPlay.setVisible(false);
		}

	}

	
	public void ts_play(float f)
	{
		if (!isMain) {
			mShared.setGameLoad();
			toGameView(0);
		} else {
			Director.getInstance().popScene();
		}
       
	}
	
	@Override
	public void onPagePositionChanged(int page, int position, float offset) {
		
	}


	@Override
	public void onPageClicked(int xIndex, int yIndex) {
		
	}
	
		
	@Override
	public boolean wyKeyDown(KeyEvent event) {

	    switch (event.getKeyCode()) {
	        case KeyEvent.KEYCODE_BACK:
	        	toLayer(0, 6);
	            break;
	        default:
	            break;
	    }
	    // Back is passed on to the parent after it is handled here, and the parent's result is
	    // returned.
	    return super.wyKeyDown(event);
	}
	
	public void toGameView(float f)
	{
		toLayer(0, 8);
	}
}
