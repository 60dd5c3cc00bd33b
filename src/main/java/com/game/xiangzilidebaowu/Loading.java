/*
 * Builds the loading screen and keeps it until both the resources and the progress bar have
 * finished. The screen holds a background, a title, a bar made of two static sprites under a
 * ProgressTimer, and an animated sprite that moves along the bar. When the enter transition ends,
 * stardLoad starts a worker on the Director's thread. That worker schedules UpProgress every 0.01
 * s, registers a monitor whose finish sets isLoaded, and then preloads sounds, preferences and
 * textures. UpProgress moves the bar one percent per tick whatever the load state. Once isLoaded
 * is set and the bar is at 100, it stops ticking and asks the activity to open the main game once.
 */
package com.game.xiangzilidebaowu;

import android.content.Context;

import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.ProgressTimer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.ZwoptexManager;

/**
 * 加载主屏幕
 *
 */
public class Loading extends PubLayer implements INodeVirtualMethods {
    int progre = 0;
    Animation animsLoad;
    CandyActivity act;
    boolean isLoaded;
    TargetSelector tsProgress;

    Sprite aSprite;
    ProgressTimer tProgress;
	WYRect rProgress,rAction;
	public Loading(GameManager pgm){
		super(pgm);
		act = pgm.act;
		this.setJavaVirtualMethods(this);
		setKeyEnabled(true);
		
        ZwoptexManager.addZwoptex("anims", Assets.getRaw("anims"), false, PubTexture2D.make("anims"));
        
        //背景
        of_create_label_sprite(WYRect.make(0, 0, ws.width, ws.height), PubTexture2D.make("start_bg"));
        // hs lifts the title by 60*fw only on screens where getWHRatio returns more than 0.6.
        float hs = 0;
        if(getWHRatio()>0.6){
    		hs = 60 * fw;
        }
        // The bar's 312x32 rectangle (scaled by fw) is centred horizontally, 200*fw up; UpProgress
        // uses its minX and width to place the moving sprite.
        rProgress = WYRect.make((ws.width-(312*fw)) * 0.5f, 200*fw, (312*fw), (32*fw));
        WYRect r = WYRect.make((ws.width-(400*fw)) * 0.5f, (400*fw)+hs, (400*fw), (200*fw));
        // Only the midpoints of this 68x78 rectangle are used: the sprite starts at its centre,
        // and UpProgress keeps it at its midY so it moves only horizontally.
        rAction = WYRect.make(198*fw, 225*fw, 68*fw, 78*fw);
        //LOADING_TITLE
        of_create_label_sprite(r, PubTexture2D.make("loading_title"));
        
        //Bar
        Sprite s0 = of_create_label_sprite(WYRect.make((ws.width-(333*fw)) * 0.5f, 200*fw, (333*fw), (68*fw)), PubTexture2D.make("loading_bar_bg"));
        // With anchor X at 0.5 and x at ws.width/2, the sprite is centred on the screen whatever x
        // the make rectangle gave it.
        s0.setPosition(ws.width/2, rProgress.midY());
        s0.setAnchorX(0.5f);
        
        Sprite s = of_create_label_sprite(rProgress, PubTexture2D.make("loading_bar2"));
        s.setPosition(ws.width/2, rProgress.midY());
        s.setAnchorX(0.5f);
        
        tProgress = ProgressTimer.make(PubTexture2D.make("loading_bar"));
        tProgress.setPosition(ws.width/2, rProgress.midY());
        tProgress.setContentSize(rProgress.size.width, rProgress.size.height);
        tProgress.setStyle(3);
        tProgress.setPercentage(0);
        tProgress.setAnchorX(0.5f);
        this.addChild(tProgress,1);
        this.autoRelease(true);
        loadAnimforRectStar(rAction.midX(), rAction.midY());
	}
	
	
	/**
	 * Places a placeholder sprite at z 20, above the bar at z 1, and loops an 8-frame animation at
	 * 10 frames per second; animsLoad is built once and reused.
	 */
	private void loadAnimforRectStar(float posx, float posy) {
        aSprite = Sprite.make(PubTexture2D.make("pic_none"));
        aSprite.setContentSize(68*fw, 78*fw);
        aSprite.setPosition(posx, posy);
        aSprite.autoRelease();
        aSprite.setAutoFit(true);
        addChild(aSprite ,20);
        if (animsLoad == null) {
        	animsLoad = getAnimforFrame(8, "xiaoqiang%d.png", (1.0f/10));
        }
        RepeatForever action = RepeatForever.make((Animate) Animate.make(animsLoad).autoRelease());
        aSprite.runAction(action);
    }

	
	/**
	 * The argument is ignored, and each call adds one percent, capped at 100. The sprite's x is
	 * minX + width/100*progre, so at 50 it sits at the bar's midpoint and at 100 at its right end.
	 */
	public void UpProgress(float process){
		progre = Math.min(progre + 1, 100);
		tProgress.setPercentage(progre);
		aSprite.setPosition(rProgress.minX()+rProgress.size.width/100f*progre, rAction.midY());
		// The game screen opens only when both loading has finished and the bar has reached 100;
		// the tick stops then.
		if(isLoaded && progre>=100){
			unschedule(tsProgress);
			// This array becomes the argument of the openGameMain(float) call on the activity.
			Object[] object = {0};
			scheduleOnce( new TargetSelector(act, "openGameMain(float)",object));
		}
	}
	
	@Override
	public void jOnEnter() {
	}

	@Override
	public void jOnExit() {
	}
	
	 @Override
    public void jDraw() {
    }
	 
	 @Override
	public void jOnEnterTransitionDidFinish() {
         // Loading begins only after the transition finishes, so the screen is fully shown while
         // the work runs.
         stardLoad();
	}
	 
	 
	 /**
	  * 开始载入资源
	  */
	 public void stardLoad(){
		 Director.getInstance().runThread(new Runnable()
		 {
			 @Override
			 public void run()
			 {
				 Context context = Director.getInstance().getContext();
				  Object[] object = {0.0f};
				  tsProgress = new TargetSelector(Loading.this, "UpProgress(float)",  object);
				  schedule(tsProgress, 0.01f);
				  // The monitor is registered before the preload and loadMain calls, so their
				  // finish callback reaches it; finish ignores its type, so any finish marks
				  // loading done.
				  PubTextureManager.get().setMonitor(new ILoadMonitor() {
					    @Override
						public void finish(int type) {
					    	isLoaded = true;
						}
						
						@Override
						public void start(int type) {}
					});
					PubSoundPool.preLoad(context);
					MyShared.getShared(context).Load(context);
					PubTextureManager.get().preLoad();
					PubTextureManager.get().loadMain();
			 }			 
		 });
	 }
}
