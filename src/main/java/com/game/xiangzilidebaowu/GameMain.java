/*
 * Runs a main menu screen on top of PubLayer: it lays out rectangles, builds sprites in them,
 * starts entrance animations and routes touches to buttons. The constructor order matters, because
 * initRect fills the rectangles that initView and ElementEffect read. A touch goes from
 * wyTouchesBegan through convertToGL to buttonClick. There it reaches either the settings window,
 * while isDialog is set, or the main buttons, which start their target after 0.15 s through
 * scheduleOnce. The isDialog and isExit flags stop a window from opening twice, and the
 * PubSoundPool static flags are kept in step with the "music" and "sound" preferences.
 */
package com.game.xiangzilidebaowu;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.JumpBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.transitions.CrossFadeTransition;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.PrefUtil;
import com.wiyun.engine.utils.TargetSelector;

public class GameMain extends PubLayer{
	/**
	 * Layout rectangles in GL coordinates scaled by fw or fh, filled by initRect and used both to
	 * place sprites and to hit-test touches.
	 */
	WYRect rMain,rTitle,rPlay,rInfo,rSetting,rAction,rHelp,rExit;
	WYRect rShare2;
	Sprite sTitle,splay,sShare,sSetting,sShare2,sHelp,sExit;
	
	Animation animsStar;
	
	/**
	 * Set while the exit dialog is showing; buttonClick ignores the main buttons and
	 * createExitDialog returns early until ExitCancel clears it.
	 */
	boolean isExit;
	//弹出框相关
	boolean isDialog;
	WYRect rDialogExit;
	Sprite sExitDialog;
	/**
	 * rMusic and rVol are relative to the window sprite, not the screen, so buttonClick shifts the
	 * touch point by rWin's origin before testing them.
	 */
	WYRect rWin,rMusic,rVol;
	Sprite sWin,sMusic,sVol;
	
	CandyActivity act;
	
	MyShared mShared;
	
	public GameMain(GameManager pgm) {
		super(pgm);
		act=pgm.act;
		mShared= MyShared.getShared(Director.getInstance().getContext());
		
		// initView needs the rectangles from initRect, and ElementEffect needs the splay and
		// sTitle sprites from initView, so this order must hold.
		initRect();
		initView();
		this.setTouchEnabled(true);
		setKeyEnabled(true);
		
		ElementEffect(0f);
		
		// Music and sound are switched on or off together from the SDK answer, setting both the
		// stored preference and the PubSoundPool flag so the settings window later shows matching
		// icons.
		if(act.cmccSdk.openMusic()){
			 PrefUtil.setBoolPref("music", true);
			 PubSoundPool._music=true;
			 System.out.println("打开音效！！！！！");
			 PubSoundPool.play(act, R.raw.home);
			 PrefUtil.setBoolPref("sound", true);
			 PubSoundPool._sound=true;
			}else{
				PrefUtil.setBoolPref("music", false);
				 PubSoundPool._music=false;
				 System.out.println("关闭音效！！！！"); 
				 PubSoundPool.stop();
				 PrefUtil.setBoolPref("sound", false);
				 PubSoundPool._sound=false;
			}
	}
	public void ElementEffect(float dt){
		//星星烟花
		of_play_particle_starlight(2);
		
		// A one-second fade and its reverse, repeated forever, make the play button pulse in
		// opacity.
		FadeTo fadeto = (FadeTo) FadeTo.make(1.0f, 180, 250).autoRelease();
		FadeTo fadeto2=(FadeTo)fadeto.reverse().autoRelease();
		RepeatForever as = (RepeatForever)RepeatForever.make(
				   (Sequence)Sequence.make(fadeto, fadeto2).autoRelease()
				).autoRelease(); 
		splay.runAction(as);
		
		// Each sprite starts mirrored below the screen at negative midY and moves up to its
		// rectangle centre; for example a midY of 500 starts at -500. The elastic ease makes it
		// overshoot and settle.
		MoveTo mtTitle=(MoveTo)MoveTo.make(1.0f, rTitle.midX(),-rTitle.midY(), rTitle.midX(),rTitle.midY()).autoRelease();
		sTitle.runAction((EaseElasticOut)EaseElasticOut.make(mtTitle).autoRelease());
		
		MoveTo mtPlay=(MoveTo)MoveTo.make(1.0f, rPlay.midX(),-rPlay.midY(), rPlay.midX(),rPlay.midY()).autoRelease();
		splay.runAction((EaseElasticOut)EaseElasticOut.make(mtPlay).autoRelease());
		
		// onStop fires once the title move ends, and only then starts the endless 20*fw jump, so
		// the jump does not fight the entrance move.
		mtTitle.setCallback(new Action.Callback() {
			@Override
			public void onUpdate(int what, float dt) {}
			
			@Override
			public void onStop(int what) {
				 RepeatForever as = (RepeatForever)RepeatForever.make(
						 (JumpBy)JumpBy.make(1.5f, 0, 0,20f*fw, 1).autoRelease()
						 ).autoRelease(); 
					sTitle.runAction(as);
					playAnimforRectStar(rAction.midX(), rAction.midY());
			}

			@Override
			public void onStart(int what) {}
		});
	}
	@SuppressWarnings("unchecked")
	void buttonClick(WYPoint pcc){
		if(isDialog){
			// Converts the touch to window-local coordinates: with rWin.minX 25, a touch at x 250
			// becomes 225, which lies inside rMusic's 210 to 260 span.
			WYPoint pCha= WYPoint.make(pcc.x-rWin.minX(), pcc.y-rWin.minY());
			if(rVol.containsPoint(pCha)){
				buttonDownImitate(sVol);
				// Toggles by reading the stored value (default true), inverting it and writing it
				// back; the flag and the icon texture then follow the new value.
				PubSoundPool._sound=!PrefUtil.getBoolPref("sound", true);
				PrefUtil.setBoolPref("sound", PubSoundPool._sound);
				if(PubSoundPool._sound){
					sVol.setTexture(PubTexture2D.make(PubTextureManager.button_vol));
				}else{
					sVol.setTexture(PubTexture2D.make(PubTextureManager.button_vol_close));
				}
			}else if(rMusic.containsPoint(pCha)){//音乐按钮
				buttonDownImitate(sMusic);
				PubSoundPool._music=!PrefUtil.getBoolPref("music", true);
				PrefUtil.setBoolPref("music", PubSoundPool._music);
				if(PubSoundPool._music){
					sMusic.setTexture(PubTexture2D.make(PubTextureManager.btn_music));
					PubSoundPool.play(act, R.raw.home);
				}else{
					sMusic.setTexture(PubTexture2D.make(PubTextureManager.button_music_close));
					PubSoundPool.stop();
				}
			}
		}else{
			// While the exit dialog is open, no main button reacts.
			if(isExit)return;
			if(rPlay.containsPoint(pcc)){
				buttonDownImitate(splay);
				/**各种触发声音**/
				PubSoundPool.playAction(PubSoundPool.sound_button_click);
				// The target is found by its signature string, so a renamed or re-typed toLayer
				// would break this call at run time, not at compile time.
				scheduleOnce(new TargetSelector(this, "toLayer(float, int)", new Object[]{0f, 1}), 0.15f);
				return;
			}else if(rSetting.containsPoint(pcc)){//设置
				buttonDownImitate(sSetting);
				PubSoundPool.playAction(PubSoundPool.sound_button_click);
				scheduleOnce(new TargetSelector(this, "createSetting(float)", new Object[]{0f}), 0.15f);
			}else if(rHelp.containsPoint(pcc)){//帮助
				buttonDownImitate(sHelp);
				PubSoundPool.playAction(PubSoundPool.sound_button_click);
				scheduleOnce(new TargetSelector(this, "toHelp(float)", new Object[]{0f}), 0.15f);
			}else if(rInfo.containsPoint(pcc)){
				buttonDownImitate(sShare);
				/**各种触发声音**/
				PubSoundPool.playAction(PubSoundPool.sound_button_click);
				scheduleOnce(new TargetSelector(this, "toShare(float)", new Object[]{0f}), 0.15f);
			}else if(rExit.containsPoint(pcc)){//退出
				buttonDownImitate(sExit);
				/**各种触发声音**/
				PubSoundPool.playAction(PubSoundPool.sound_button_click);
				// The exit button passes control to the SDK's editGame instead of opening
				// createExitDialog.
				act.cmccSdk.editGame();
				
			}
		}
	}
	public void buttonDownImitate(Sprite sp){
		// Scales up by 1.2 over 0.1 s, then reverses, so the sprite is back to its size after 0.2
		// s.
		IntervalAction s1=(IntervalAction)ScaleBy.make(0.1f, 1.2f).autoRelease();
		IntervalAction s2=(IntervalAction)s1.reverse().autoRelease();
		sp.runAction((IntervalAction)Sequence.make(s1,s2).autoRelease());
	}
		public void createExitDialog(float dt){
			
			if(isExit)return;
			isExit=true;
			// The exit backdrop spans the full 480 by 800 design area at z 6; the buttons are
			// children of it, so their rectangles are relative to it and go away with it.
			rDialogExit=WYRect.make(0, 0, 480f*fw, 800f*fw);
			sExitDialog=of_create_label_sprite(rDialogExit, PubTexture2D.make(PubTextureManager.main_exit_bg), 6);//主框
			
			WYRect rClose=WYRect.make(410f*fw, 485f*fw, 35f*fw, 36f*fw);//关闭
			WYRect rOK=WYRect.make(180f*fw, 320f*fw, 111f*fw, 38f*fw);//确定
			
			Texture2D ClosePng=PubTexture2D.make(PubTextureManager.main_exit_cancel);//关闭
			Texture2D OkPng=PubTexture2D.make(PubTextureManager.main_exit_ok);//确定
			
			of_create_button(sExitDialog, rClose, ClosePng,new TargetSelector(this, "ExitCancel(float)", new Object[]{0f}));
			of_create_button(sExitDialog, rOK, OkPng,new TargetSelector(this, "ExitClose(float)", new Object[]{0f}));

			
		}
		
		public void ExitCancel(float dt){
			
			isExit=false;
			// Clearing isExit before removal lets the main buttons and a new dialog work again.
			removeChild(sExitDialog, true);

		}
		
		
		public void ExitClose(float dt){
			
			act.finish();
			System.out.println("关闭！！！！！！！！！！！！！");
		}
		
		public void openShape(float dt){
		}
		public void createSetting(float dt){
			// Guarded by isDialog so a second tap cannot stack a second window.
			if(isDialog)return;
			isDialog=true;
			// Centres the 430 by 350 window: with a 480 wide screen and fw 1, x = 0.5*(480-430) =
			// 25.
			rWin=WYRect.make(0.5f*(ws.width-430f*fw), 0.5f*(ws.height-350f*fw), 430f*fw, 350f*fw);
			// This local rTitle hides the field of the same name; the main title rectangle is left
			// unchanged.
			WYRect rTitle=WYRect.make(30f*fw, rWin.size.height-110f*fw, 348*fw, 45f*fw);
			rMusic=WYRect.make(210f*fw, 170f*fw, 50f*fw, 50f*fw);//170音乐
			rVol=WYRect.make(210f*fw,90f*fw, 50f*fw, 50f*fw);//音效90
			// Centres each word label vertically on its button: rMusic midY 195 minus 12.5 gives
			// 182.5.
			WYRect rWordMusic=WYRect.make(70f*fw,rMusic.midY()-(25*fw)/2f, 100f*fw, 25f*fw);
			
			WYRect rWordSound=WYRect.make(70f*fw,rVol.midY()-(25*fw)/2f, 100f*fw, 25f*fw);

			
			
			// Puts the 50 by 50 close button flush in the window's top-right corner.
			WYRect rClose=WYRect.make(rWin.size.width-50f*fw, rWin.size.height-50f*fw, 50f*fw, 50f*fw);//关闭
			
			sWin=of_create_label_sprite(rWin, PubTexture2D.make(PubTextureManager.dialog_bg),6);//主框
			of_create_label_sprite(sWin,rTitle, PubTexture2D.make(PubTextureManager.setting_title));
			of_create_label_sprite(sWin,rWordMusic, PubTexture2D.make(PubTextureManager.music_word));
			
			of_create_label_sprite(sWin,rWordSound, PubTexture2D.make(PubTextureManager.sound_word));
			
			//音乐
			Texture2D image=null;
			// Initial icons reflect the current PubSoundPool flags, which the constructor and the
			// toggles keep in step with preferences.
			if(PubSoundPool._music) image=PubTexture2D.make(PubTextureManager.btn_music);
			else image=PubTexture2D.make(PubTextureManager.button_music_close);
			sMusic=of_create_label_sprite(sWin,rMusic, image);
			
			//音效
			if(PubSoundPool._sound) image=PubTexture2D.make(PubTextureManager.button_vol);
			else image=PubTexture2D.make(PubTextureManager.button_vol_close);
			sVol=of_create_label_sprite(sWin,rVol, image);
			
			Texture2D closeSpr=PubTexture2D.make(PubTextureManager.dialog_close);
			of_create_button(sWin,rClose, closeSpr,new TargetSelector(this, "dialogClose(float)", new Object[]{0f}));
		}
		public void dialogClose(float dt){
			// Clearing isDialog sends later touches back to the main buttons.
			isDialog=false;
			removeChild(sWin, true);
		}
	/**
	 * 获取与角度
	 */
	int getRotation(float x1,float y1,float x2,float y2){
		//--直角边
		float dw=Math.abs(x1-x2);
		// Returns the segment's angle from the vertical in whole degrees, 0 to 90; from (0,0) to
		// (3,4), acos(4/5) is 36.87, which rounds to 37. If the points coincide the quotient is
		// NaN and Math.round gives 0.
		float dh=Math.abs(y1-y2);
		double zhixie=Math.sqrt(dw*dw+dh*dh);//斜边
		
		double degree=180.0*(Math.acos(dh/zhixie)/Math.PI);
		return Math.round((float)degree);
	}
	/**
	 * 初始化矩形
	 */
	public void initRect(){
		float hightOff=0f;
		// On screens whose getWHRatio exceeds 0.6, the title is lifted by 60*fw.
		if(getWHRatio()>0.6){
			hightOff=60*fw;
		}
		
		rMain=WYRect.make(0, 0, ws.width, ws.height);
		rTitle=WYRect.make(0.5f*(ws.width-400f*fw), ws.height-319f*fw+hightOff, 400f*fw, 220f*fw);
		rPlay=WYRect.make(222f*fw, 283f*fw, 175f*fw, 175f*fw);
		rInfo=WYRect.make(-335f*fw, 144f*fh, 130f*fw, 60f*fw);
		rSetting=WYRect.make(335f*fw, 142f*fh, 50F*fw, 50F*fw);//设置图标
		// Help sits 20*fw right of the settings icon and 8*fh above its bottom edge.
		rHelp=WYRect.make(rSetting.maxX()+20f*fw,rSetting.minY()+8*fh, 50F*fw, 50F*fw);//帮助图标
		
		rAction=WYRect.make(330f*fw, ws.height-236f*fw, 100f*fw, 100f*fw);
		rExit=WYRect.make(10f*fw, 134f*fh, 100f*fw, 50F*fw);//退出图标
	}
	/**
	 * 初始化精灵
	 */
	public void initView(){
		of_create_label_sprite(rMain,PubTexture2D.make(PubTextureManager.main_bg));
		sTitle=of_create_label_sprite(rTitle, PubTexture2D.make(PubTextureManager.main_title));
		splay=of_create_label_sprite(rPlay, PubTexture2D.make(PubTextureManager.main_start));
		sShare=of_create_label_sprite(rInfo, PubTexture2D.make(PubTextureManager.main_modifiers));
		sSetting=of_create_label_sprite(rSetting, PubTexture2D.make(PubTextureManager.main_setting));//设置
		sHelp=of_create_label_sprite(rHelp, PubTexture2D.make(PubTextureManager.main_help));//帮助
        sExit= of_create_label_sprite(rExit,PubTexture2D.make(PubTextureManager.main_exit));//退出
	}
	
	public void playAnimforRectStar(float x,float y){
	}
	public void toHelp(float dt){
		// Reuses the inherited toLayer with index 5.
		toLayer(dt, 5);
	}
	public void toMode(float dt){//游戏模式选择
		System.out.println("toMode()----------");
		Scene sc=Scene.make();
		// Wraps a new GameStage in a fresh scene and pushes it with a one-second cross-fade,
		// keeping this scene on the stack.
		sc.addChild(new GameStage(g));
		sc.autoRelease(true);
		Director.getInstance().pushScene(CrossFadeTransition.make_2(1f, sc));
	}
	public void tsGameView(float dt){
	}
	public void toShare(float dt){
	}
	
	
	@Override
	public boolean wyTouchesBegan(MotionEvent ev) {
		 // convertToGL flips the top-left screen origin to the bottom-left GL origin that all the
		 // rectangles use.
		 WYPoint pcc = Director.getInstance().convertToGL(ev.getX(), ev.getY());
		 
		 buttonClick(pcc);
	
		return super.wyTouchesBegan(ev);
	}

	@Override
	public boolean wyKeyDown(KeyEvent event) {
		
		// Keys are not handled here; the parent layer receives them unchanged.
		return super.wyKeyDown(event);
	}

}
