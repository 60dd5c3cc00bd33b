/*
 * Builds and runs the stage-selection screen: a vertically scrolling path of level buttons laid
 * out from a fixed coordinate table, a bobbing marker on the current level, counters for stars,
 * lives and magic read from MyShared, and popup dialogs for starting a level or buying lives,
 * magic or the full version. The constructor runs initRect, LoadData and createElement in that
 * order, and jOnEnterTransitionDidFinish rebuilds the scrolling path through createStageLayer.
 * Four boolean flags track which popup is open; addMagic, addLife, onButtonClicked, dialogClose
 * and the back key read and reset them together. Purchases leave through spend to the activity's
 * pay call, and successAdd handles the same pay codes by updating stored totals and refreshing the
 * counters.
 */
package com.game.xiangzilidebaowu;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.actions.ease.EaseElasticOut;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.NinePatchSprite;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.QuadParticleSystem;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own scroll callback and activity-state monitor, and the constructor stores each
 * new instance in the static gs field, so gs always refers to the most recently built screen.
 */
public class GameStage extends PubLayer implements INodeVirtualMethods,ActivityState,ScrollableLayer.IScrollableLayerCallback {
	
	/**
	 * True while the play dialog sdialog is open. onButtonClicked sets it; dialogClose, the back
	 * key, the no-life branch of ts_Start and the end of heartAnim clear it. While true, taps on
	 * level buttons and the add buttons are ignored.
	 */
	boolean isdialog = false;
	/**
	 * True only while the magic purchase dialog is open through showMagicDialog; cleared by
	 * dialogClose, the back key and a "002" result in successAdd.
	 */
	boolean isMagicDialog = false;
	/**
	 * True while the life purchase dialog is open through showLifeDialog; onButtonClicked also
	 * refuses level taps while it is set.
	 */
	boolean isLifeDialog = false;
	/**
	 * True while the full-version dialog sGetFull is open; set only by showGetFullDialog.
	 */
	boolean isActDialog = false;
	/**
	 * Chosen by the argument of showGetFullDialog; fullOk reads it to send pay code "001" rather
	 * than "005". onButtonClicked always passes true.
	 */
	boolean isFull = false;
	
	int value1;
	int cont = 0;
	
	//overallSituation values
	public static GameStage gs;
	/**
	 * Window size captured in LoadData; sx and sy there are its ratios to a 480 by 800 design
	 * size.
	 */
	WYSize mWySize;

	MyShared mShared;
	ScrollableLayer layer;
	Button bplay , bOk , bCancel;
	/**
	 * Grid shape for arrays and ptSelect: colcount is fixed at 6 and rowcount becomes 108 / 6 = 18
	 * in createStageLayer.
	 */
	int rowcount,colcount;
	float poor;
	float interval;
	Dialog mDialog;
	Texture2D textPlay;
	
	/**
	 * Button images shared by every level button of the same kind: normal to normal3 by star count
	 * and lock for locked levels. createStageLayer makes a fresh set on each rebuild.
	 */
	NinePatchSprite normal , normal1 , normal2 , normal3 , lock;
	/**
	 * Maps a 1-based level number to its row of arrayTile. The value is the same array object, so
	 * it carries the DP(50) lift applied in createStageLayer.
	 */
	Map<Integer, float[]> maps = new HashMap<Integer, float[]>();
	
	// Games-related
	GameManager g;
	
	// Rects
	WYRect rastar_number;
	/**
	 * Area of the life counter; ts_Start also uses its centre as the starting point of the flying
	 * heart.
	 */
	WYRect raLife_number;
	WYRect raMagic_number;
	/**
	 * Set in initRect but not read anywhere else in this class.
	 */
	WYRect rbox;
	WYRect rdialog_bg;
	/**
	 * Target area of the heart animation inside the play dialog; ts_Start flies the heart to its
	 * bottom centre and heartAnim then fills it.
	 */
	WYRect rHeart;
	WYRect rOptions;
	WYRect rStar;
	/**
	 * The life and magic backgrounds double as touch areas in wyTouchesBegan, so moving them also
	 * moves where taps land.
	 */
	WYRect rLife_bg;
	WYRect rMagic_bg;
	
	// Components
	AtlasLabel aStar_number;
	/**
	 * Besides this screen, the activity keeps a reference to this label (set in createElement), so
	 * it can show a changed life total.
	 */
	AtlasLabel aLife_number;
	AtlasLabel aMagic_number;
	AtlasLabel aPace_value;
	AtlasLabel aTaget_value;
	AtlasLabel aTaget_value1;
	AtlasLabel alevel_value;
	/**
	 * Only createGetFullDialog fills these sprites and this label.
	 */
	Label aStageInfo;
	Label sOk_context;
	Sprite sLife_add;
	Sprite sMagic_add;
	Sprite sStar_add;
	Sprite sHeart;
	Sprite stimeStep;
	Sprite sPriceInfo;
	Sprite sFtitle;
	Sprite sFlogo;
	/**
	 * Play dialog; it sits at z-order 10, above the dim layer at 5 and below the heart sprite at
	 * 100.
	 */
	Sprite sdialog;
	Sprite sLifeDialog;
	Sprite sMagicDialog;
	/**
	 * Stays null until the first showGetFullDialog call creates it; the DIALOG_FULL close path,
	 * the back key and the "001"/"005" results of successAdd all use it.
	 */
	Sprite sGetFull;
	/**
	 * Full-screen dimming sprite shown under any open dialog; each open path shows it and
	 * dialogClose, the back key and the OK handlers hide it.
	 */
	Sprite sTranslucent;
	/**
	 * Bobbing marker on the current level; the particle effect is added to it as a child and
	 * removed while the layer scrolls.
	 */
	Sprite play;
	
	/**
	 * Target coordinates of the last move call, kept in a field so the MoveTo callback can read
	 * them after move has returned.
	 */
	float[] stage50;
	/**
	 * One design-unit coordinate pair per level, in path order, 108 pairs in all; x runs from 20
	 * to 420 and y climbs to 4120 for the last level. Button positions are these values times fw
	 * plus DP(10) on x. createStageLayer changes the y values in place.
	 */
	float[][] arrayTile = {
            {20, 110},
            {120, 60},
            {220, 60},
            {310, 110},
            {420, 110},
            {420, 210},
            {330, 210},
            {210, 160},
            {110, 210},
            {20, 210},
            {20, 310},
            {120, 310},
            {210, 360},
            {310, 410},
            {420, 460},
            {420, 590}, {330, 640}, {220, 640},
            {110, 640}, {20, 690}, {20, 790},
            {120, 840}, {220, 840}, {330, 840},
            {420, 840}, {420, 970},
            {320, 1000},
    		{230, 920},
            {120, 970},
            {20, 970}, {20, 1070},
            {120, 1070}, {230, 1070},
            {320, 1120},
            {420, 1120},
            {420, 1240},
            {330, 1290}, {230, 1350}, {120, 1420}, {20, 1470},
            {20, 1570}, {130, 1570}, {220, 1620}, {320, 1670},
            {420, 1620}, {420, 1720}, {330, 1770}, {230, 1720},
            {120, 1760},{20, 1820},{20, 1920},{130, 1920},{240, 1920},
    		{340, 1970},{420, 1970},{420, 2070},{310, 2070},{220, 2120},
            {110, 2170},{20, 2220},{20, 2320},{130, 2370},{230, 2420},
            {340, 2420},{420, 2470},{420, 2570},{310, 2520},{210, 2520},
            {110, 2570},{20, 2620},{20, 2720},{120, 2770},{240, 2770},
            {330, 2820},{420, 2870},{420, 2970},{330, 2950},{240, 3020},
            {130, 3070},{20, 3120},{20, 3220},{130, 3220},{240, 3220},
            {330, 3270},{420, 3320},{420, 3420},{330, 3440},{230, 3470},
            {110, 3420},{20, 3470},{20, 3570},{120, 3570},{220, 3620},
            {330, 3620},{420, 3670},{420, 3770},{320, 3770},{220, 3720},
            {120, 3720},{20, 3770},{20, 3870},{120, 3870},{220, 3870},
            {330, 3920},{420, 3970},{420, 4070},{310, 4070},{200, 4120}
			};
	
	List<Sprite> spXianArray = new ArrayList<Sprite>();//存放连接虚拟点的线条
	/**
	 * Grid cell {row, column} of each level button in path order; cleared and refilled on each
	 * rebuild, and drawLine joins each entry to the one before it.
	 */
	List<int[]> ptSelect = new ArrayList<int[]>();
	/**
	 * Bounding boxes of the level buttons by grid cell, relative to the scrolling layer. It is
	 * null only before the first createStageLayer, and the lifting loop tests exactly that.
	 */
	WYRect[][] arrays = null;
	
	public GameStage(GameManager pgm) {
		super(pgm);
		System.out.println("GameStage----------");
		// Published before anything else runs, so code reaching the screen through gs sees this
		// instance even while the rest of the constructor is still building it.
		gs = this;
		g = pgm; // For later references
		pgm.gameMode = 1;
		setKeyEnabled(true);
		setTouchEnabled(true);
		// The activity now reports pause and resume here through act_pause and act_resume.
		pgm.act.setStateMonitor(this);
		
		// initRect must run first: createElement reads rHeart and showPlayDialog reads rdialog_bg.
		// LoadData must run before createElement because createElement reads the counters through
		// mShared.
		initRect();
		LoadData(pgm);
		createElement();
		
		// Registers this object for the INodeVirtualMethods callbacks, so the engine calls
		// jOnEnterTransitionDidFinish here.
		setJavaVirtualMethods(this);
	}

	public void LoadData(GameManager pgm){
		mWySize = Director.getInstance().getWindowSize();
		// Only sx is used, to scale interval; on a 720-pixel-wide window sx is 1.5 and interval
		// becomes 22.5.
		float sx = mWySize.width / 480;
		float sy = mWySize.height / 800;
		
		g = pgm;
		interval = 15*sx;
		mShared = MyShared.getShared(Director.getInstance().getContext());
		// Runs every time the screen loads; successAdd also calls it after a "001" purchase, and
		// onButtonClicked checks isFullVersion before letting levels above 3 open.
		mShared.openFullVersion();
		of_play_particle_starlight(3);
	} 
	
	public void createElement(){
		// Both rectangles are in window coordinates; rect_top is an 88-design-unit bar across the
		// top edge.
		WYRect rect_bg = WYRect.make(0, 0, ws.width,ws.height);
		WYRect rect_top = WYRect.make(0, ws.height-88*fw, ws.width, 88*fw);
		
		rMagic_bg = WYRect.make(20*fw,ws.height-65*fw,112*fw,48*fw);
		WYRect rect_star_bg = WYRect.make(166*fw,ws.height-60*fw,142*fw,46*fw);
		// The life background mirrors the magic one at the right edge, 30 design units in from it,
		// and copies its minY so both sit on one line.
		rLife_bg = WYRect.make(ws.width-142*fw,rMagic_bg.minY(),112*fw,48*fw);
		
		// z-order 5 puts the dim layer above the top bar (2) and below the play dialog (10).
		sTranslucent = this.of_create_label_sprite(rect_bg,PubTexture2D.make(PubTextureManager.translucent_bg),5);
		sTranslucent.setVisible(false);
		// Counter labels are placed relative to the centres of their backgrounds, shifted 25
		// design units left and half their height down, then scaled to 0.5 below.
		raLife_number = WYRect.make(rLife_bg.midX()-25*fw, rLife_bg.midY()-12*fw, 64*fw , 24*fw);
		raMagic_number = WYRect.make(rMagic_bg.midX()-25*fw, rMagic_bg.midY()-12*fw, 64*fw , 24*fw);
		rastar_number = WYRect.make(rect_star_bg.midX()-20*fw, rect_star_bg.midY()-15*fw, 70*fw , 30*fw);
		// The heart starts with a placeholder texture; z-order 100 keeps its flight and frame
		// animation above the play dialog.
		sHeart = of_create_label_sprite(rHeart, PubTexture2D.make("pic_none"), 100);
		
		of_create_label_sprite(rect_bg,PubTexture2D.make(PubTextureManager.stage_bg));
		
		of_create_label_sprite(rect_top, PubTexture2D.make(PubTextureManager.stage_top), 2);//2为zOrder
		of_create_label_sprite(rect_star_bg,PubTexture2D.make(PubTextureManager.points_star_bg),2);
		of_create_label_sprite(rLife_bg,PubTexture2D.make(PubTextureManager.points_life_bg),2);
		of_create_label_sprite(rMagic_bg,PubTexture2D.make(PubTextureManager.points_magic_bg),2);

		// The star counter uses the number2 atlas with getCharMap1; life and magic use the
		// points_number atlas with getCharMap.
		aStar_number = of_create_atlasLabel(this,rastar_number,"0",PubTexture2D.make(PubTextureManager.number2),getCharMap1(),10);
		aLife_number = of_create_atlasLabel(this,raLife_number,"0",PubTexture2D.make(PubTextureManager.points_number),getCharMap(),10);
		g.act.aLife_number = aLife_number;
		aMagic_number = of_create_atlasLabel(this,raMagic_number,"0",PubTexture2D.make(PubTextureManager.points_number),getCharMap(),10);
		aLife_number.setScale(0.5f);
		aMagic_number.setScale(0.5f);
		
		//update number
		aStar_number.setText(String.format("%d", mShared.getStarTotal()));
		aLife_number.setText(String.format("%d", mShared.getLifeTotal()));
		aMagic_number.setText(String.format("%d", mShared.getMagicTotal()));
		
		// The add buttons appear only when isOpenPoint holds; wyTouchesBegan checks the same
		// condition before treating a tap on the magic area as a purchase request.
		if(mShared.isOpenPoint((Activity) Director.getInstance().getContext()))
		{
			// Each button is a 30-design-unit square flush with the right edge of its background
			// and centred on it vertically: minY is midY minus 15 design units.
			WYRect aMagic_r = WYRect.make(rMagic_bg.maxX()-30*fw, rMagic_bg.midY()-30*fw/2, 30*fw, 30*fw);
			WYRect aLife_r = WYRect.make(rLife_bg.maxX()-30*fw,rLife_bg.midY()-30*fw/2,30*fw,30*fw);
			of_create_button(aMagic_r,PubTexture2D.make(PubTextureManager.points_add),new TargetSelector(this,"addMagic(float)",new Object[]{0f}));
			of_create_button(aLife_r,PubTexture2D.make(PubTextureManager.points_add),new TargetSelector(this,"addLife(float)",new Object[]{0f}));
		}
		
		// All three dialogs are built once here and left hidden; later calls only toggle
		// visibility and positions. The life dialog built is the nine-option one.
		showPlayDialog();	
		createLifeDialog_bak_ten();
		createMagicDialog_bak();
		
	}
	
	/**
	 * Refuses when any dialog flag is set or the life dialog is showing. It shows the magic dialog
	 * at its resting place without the slide-in of showMagicDialog and leaves isMagicDialog
	 * unchanged, which is why addLife checks sMagicDialog.isVisible() as well.
	 */
	public void addMagic(float plat){
		System.out.println("addMagic：---->> isdialog:"+isdialog+"    isLifeDialog:"+isLifeDialog+"     isMagicDialog:"+isMagicDialog+"   isActDialog:"+isActDialog);
		if(isdialog||isLifeDialog||isMagicDialog||isActDialog||sLifeDialog.isVisible()){
			return ;
		}
		sMagicDialog.setVisible(true);
		layer.setEnabled(false);
		sTranslucent.setVisible(true);
	}
	
	/**
	 * Mirror of addMagic for lives: same guard, with sMagicDialog.isVisible() as the extra check,
	 * shows the dialog at rest and leaves isLifeDialog unchanged.
	 */
	public void addLife(float plat){
		System.out.println("addLife:----->>isdialog:"+isdialog+"    isLifeDialog:"+isLifeDialog+"     isMagicDialog:"+isMagicDialog+"   isActDialog:"+isActDialog);
		if(isdialog||isLifeDialog||isMagicDialog||isActDialog||sMagicDialog.isVisible()){
			return ;
		}
		sLifeDialog.setVisible(true);
		layer.setEnabled(false);
		sTranslucent.setVisible(true);
		
	}

	/**
	 * Pause and resume notifications arrive here once the constructor registers the monitor; no
	 * state needs saving for this screen.
	 */
	@Override
	public void act_pause() {
		
	}

	@Override
	public void act_resume() {
		
	}

	@Override
	public void jDraw() {

	}

	@Override
	public void jOnEnter() {

	}

	/**
	 * Runs after each entry transition, so returning to the screen always gets a freshly built
	 * path that reflects new unlocks and star counts.
	 */
	@Override
	public void jOnEnterTransitionDidFinish() {
		// -1 tells createStageLayer to use g.stage.
		int stage = -1;
		if(layer != null){
			 removeChild(layer, true);
		}
		// After a won level, isNext places the marker one level ahead and, 1.3 seconds later,
		// toNext opens that level's play dialog. The flag is cleared here so this happens once per
		// win.
		if (g.isNext) {
			stage = g.stage + 1;
		}
		createStageLayer(stage);
		if (g.isNext){
			g.isNext = !g.isNext;
			this.scheduleOnce(new TargetSelector(this,"toNext(float)",new Object[]{0f}),1.3f);
		}
		// Totals may have changed in the game, so the counters are redrawn on every entry.
		if(aLife_number!=null){
			refreshNumber();
		}

	}

	@Override
	public void jOnExit() {

	}
	
	/**
	 * Glyph rectangles inside the number2 atlas: digits are DP(18) wide at steps of DP(18), except
	 * '1', which is DP(12) wide at DP(20), and ':' at DP(180), DP(13) wide.
	 */
	CharMap getCharMap1(){
		CharMap map = CharMap.make();
		
		map.mapChar(WYRect.make(0, 0, DP(18), DP(22)), '0');
		map.mapChar(WYRect.make(DP(20), 0, DP(12), DP(22)), '1');
		map.mapChar(WYRect.make(DP(36), 0, DP(18), DP(22)), '2');
		map.mapChar(WYRect.make(DP(54), 0, DP(18), DP(22)), '3');
		map.mapChar(WYRect.make(DP(72), 0, DP(18), DP(22)), '4');
		map.mapChar(WYRect.make(DP(90), 0, DP(18), DP(22)), '5');
		map.mapChar(WYRect.make(DP(108), 0, DP(18), DP(22)), '6');
		map.mapChar(WYRect.make(DP(126), 0, DP(18), DP(22)), '7');
		map.mapChar(WYRect.make(DP(144), 0, DP(18), DP(22)), '8');
		map.mapChar(WYRect.make(DP(162), 0, DP(18), DP(22)), '9');
		map.mapChar(WYRect.make(DP(180), 0, DP(13), DP(22)), ':');
		
		return map;
	}
	
	/**
	 * Glyph rectangles inside the points_number atlas: digit n starts at n * DP(30) and is DP(30)
	 * wide, so '5' starts at DP(150). '1' starts at DP(37) and is only DP(16) wide.
	 */
	public CharMap getCharMap(){
		CharMap map = CharMap.make();
		map.autoRelease();
		
		map.mapChar(WYRect.make(0, 0, DP(30), DP(42)), '0');
		map.mapChar(WYRect.make(1*DP(37), 0, DP(16), DP(42)), '1');
		map.mapChar(WYRect.make(2*DP(30), 0, DP(30), DP(42)), '2');
		map.mapChar(WYRect.make(3*DP(30), 0, DP(30), DP(42)), '3');
		map.mapChar(WYRect.make(4*DP(30), 0, DP(30), DP(42)), '4');
		map.mapChar(WYRect.make(5*DP(30), 0, DP(30), DP(42)), '5');
		map.mapChar(WYRect.make(6*DP(30), 0, DP(30), DP(42)), '6');
		map.mapChar(WYRect.make(7*DP(30), 0, DP(30), DP(42)), '7');
		map.mapChar(WYRect.make(8*DP(30), 0, DP(30), DP(42)), '8');
		map.mapChar(WYRect.make(9*DP(30), 0, DP(30), DP(42)), '9');
		
		return map;
	}
	
	/**
	 * Press feedback: scale by 1.5 over 0.2 seconds, then the reverse, so the node ends at its
	 * original scale.
	 */
	@Override
	public void buttonDownImitate(Node node) {
		//点击时候的缩放
		IntervalAction ac = (IntervalAction)ScaleBy.make(0.2f, 1.5f).autoRelease();
		IntervalAction acR = (IntervalAction)ac.reverse().autoRelease();
		node.runAction((IntervalAction)Sequence.make(ac,acR).autoRelease());
		
	}
	
	/**
	 * Full-window background at z-order -1, behind the scrolling layer, which is added at z-order
	 * 1.
	 */
	void addTile(){
		Sprite background = Sprite.make(PubTexture2D.make(PubTextureManager.main_bg));
		background.setContentSize(ws.width, ws.height);
		background.setPosition(ws.width/2, ws.height/2);
		background.setAutoFit(true);
		background.autoRelease();
		addChild(background,-1);
		
	}
	
	/**
	 * Rebuilds the whole scrolling path. It creates the layer, lifts the tile table on the first
	 * call only, adds one button per table row, joins them with lines, then places and animates
	 * the marker for level, or for g.stage when level is -1.
	 */
	public void createStageLayer(int level){
		//set scrollableLayer
		layer = ScrollableLayer.make_3(WYColor4B.make(255, 0, 0, 0));
		// The layer is DP(50) shorter than the window and centred DP(10) below the window centre,
		// leaving room for the top bar.
		layer.autoRelease(true);
		layer.setContentSize(ws.width,ws.height - DP(50));
		layer.setRelativeAnchorPoint(true);
		layer.setPosition(ws.width / 2, ws.height / 2 - DP(10));
		
		layer.setVertical(true);
		// Scroll events go to onScrollOffsetChanged, onStartFling and onEndFling, which hide and
		// restore the marker's particles.
		layer.setCallback(this);
		addChild(layer,1);
		// the tiles are lifted once: arrays is null only before the first build
		for(int h =0; arrays == null && h<arrayTile.length;h++){
			// The change is made in the shared table, so maps and every later rebuild read the
			// lifted values.
			arrayTile[h][1] = arrayTile[h][1] + DP(50);
		}
		
		colcount = 6;//列
		// 108 rows split exactly into 18 rows of 6 columns, so every level index gets its own cell
		// in arrays.
		rowcount = arrayTile.length/colcount;//行
		
		// A fresh grid on every build; after the first build arrays is non-null, which stops the
		// lifting loop for good.
		arrays = new WYRect[rowcount][colcount];
		ptSelect.clear();
		
		int len = arrayTile.length;
		int idx = 0;
		
		// All five images are DP(60) squares; buttons of one kind share the same instance.
		normal = NinePatchSprite.make(PubTexture2D.make("btn_normal"),WYRect.make(0, 0, DP(60), DP(60)));
		normal.setContentSize(DP(60), DP(60));
		normal1 = NinePatchSprite.make(PubTexture2D.make("btn_normal1"), WYRect.make(0, 0, DP(60), DP(60)));
		normal1.setContentSize(DP(60), DP(60));
		normal2 = NinePatchSprite.make(PubTexture2D.make("btn_normal2"), WYRect.make(0, 0, DP(60), DP(60)));
		normal2.setContentSize(DP(60), DP(60));
		normal3 = NinePatchSprite.make(PubTexture2D.make("btn_normal3"), WYRect.make(0, 0, DP(60), DP(60)));
		normal3.setContentSize(DP(60), DP(60));
		lock = NinePatchSprite.make(PubTexture2D.make("btn_lock"), WYRect.make(0, 0, DP(60), DP(60)));
		lock.setContentSize(DP(60), DP(60));
		
		addTile();//添加背景
		
		// idx 0 to 107 becomes levels 1 to 108; addGuanKa also fills ptSelect, maps and arrays.
		while(idx<len){
			addGuanKa(layer, idx ++);
		}
		
		// drawLine needs every entry of arrays, so it runs only after all buttons exist.
		drawLine(layer);
		
		if (level == -1) {
			level = g.stage;
		}
		//定位到选定点的位置
		float[] pos = maps.get(level);
		play = Sprite.make(PubTexture2D.make(PubTextureManager.sprite_start1));//这里是选关界面运动的箭头
		// Same x offset as the buttons, so the marker sits over its level; it is DP(40) above
		// level 1 and DP(120) above any other level until move replaces this position.
		float tX = pos[0] * fw + DP(10);
		float tY = pos[1] * fw;
		if(g.stage == 1){
			tY += DP(40);
		}else{
			tY += DP(120);
		}
		play.setPosition(tX, tY);
		play.autoRelease(true);
		layer.addScrollableChild(play);
		
		// Bobs DP(10) up over 0.5 seconds and back, repeated forever.
		MoveBy mb = (MoveBy)MoveBy.make(0.5f, 0, DP(10)).autoRelease();
		FiniteTimeAction act = (FiniteTimeAction)mb.reverse().autoRelease();
		RepeatForever repeat = (RepeatForever)RepeatForever.make((Sequence)Sequence.make(mb,act).autoRelease()).autoRelease();//三角符号添加行为无线循环上下移动
		play.runAction(repeat);
		
		//初始进入设置一个偏移量
		layer.setOffsetY((4120-pos[1]) * fw);
		// 4120 is the y of the last table entry, so the top of the path gives the smallest offset.
		// Level 1, lifted to 110 plus DP(50), gets (4010 minus DP(50)) times fw, the far end of
		// the range.
		layer.setOffsetX(pos[0] * fw);
		// level is never -1 here because it was replaced above, so move always receives the chosen
		// level.
		move(level ==-1 ? g.stage : level);
		
		// Squashes the scrolling content vertically to 90 percent of its height.
		layer.setScaleY(0.9f);
		
	}

	
	/**
	 * Adds one level button at table row idx and records it in ptSelect, maps and arrays for
	 * drawLine and the marker.
	 */
	private void addGuanKa(ScrollableLayer scroll , int idx){
		Label label_stage = Label.make(String.valueOf(idx+1));//关卡数
		label_stage.autoRelease();
		// Centres the number on a DP(60) by DP(80) area of the button.
		label_stage.setPosition(DP(60)/2,DP(80)/2);
		label_stage.setFontSize(15*fw);
		Button button;
		// Locked levels still get a click target; onButtonClicked answers them with a toast
		// instead of the play dialog.
		if(!mShared.getSouLevel(idx+1)){//判断关卡是否解锁
			button = Button.make(lock, lock,null,null,new TargetSelector(GameStage.this,"onButtonClicked(int)",new Object[]{idx+1}));
			label_stage.setColor(WYColor3B.make(255, 255, 255));
		}else{
			int star = mShared.getLevelStar(idx+1);//获取关卡星星等级
			System.out.println(">>>>>>>>>>>>>stage:"+(idx+1)+"   star:"+star);
			// Stars 0 to 3 pick normal to normal3; any higher value also uses normal3.
			if(star == 0){
				button = Button.make(normal, normal,null,null,new TargetSelector(this, "onButtonClicked(int)", new Object[]{idx+1}));
			}else if(star == 1){
				button = Button.make(normal1, normal1,null,null,new TargetSelector(this, "onButtonClicked(int)", new Object[]{idx+1}));
			}else if(star == 2){
				button = Button.make(normal2, normal2,null,null,new TargetSelector(this, "onButtonClicked(int)", new Object[]{idx+1}));
			}else if(star == 3){
				button = Button.make(normal3, normal3,null,null,new TargetSelector(this, "onButtonClicked(int)", new Object[]{idx+1}));
			}else{
				button = Button.make(normal3, normal3,null,null,new TargetSelector(this, "onButtonClicked(int)", new Object[]{idx+1}));
			}
			label_stage.setColor(WYColor3B.make(56, 21, 6));
		}
		
		float[] pos = arrayTile[idx];
		
		// Row-major cell for the index: idx 13 gives row 13 / 6 = 2 and column 13 % 6 = 1. The
		// modulo never changes the row because idx stays below 108.
		int _y = idx / (colcount) % rowcount;

		int _x = idx % colcount;
		int[] a = {_y, _x};
		ptSelect.add(a);
		maps.put((idx+1), pos);
		button.setClickScale(1.1f);
		// The DP(10) x offset matches the marker placement in createStageLayer and move.
		button.setPosition(pos[0] * fw + DP(10), pos[1] * fw);
		button.autoRelease();
		button.addChild(label_stage);
		scroll.addScrollableChild(button);
		
		// Stored relative to the scrolling layer, so the line sprites drawn from it use the same
		// coordinates as the buttons.
		arrays[_y][_x] = button.getBoundingBoxRelativeToParent();
	}
	
	// Draw connection line
	private void drawLine(ScrollableLayer scroll){
		// Joins each button to the one before it, 107 segments for 108 levels. Each segment is one
		// sprite placed midway between the two button centres and rotated by direction.
		int size = ptSelect.size();
		// Clears sprites left from an earlier call, so the list always holds only the current set
		// of lines.
		for(Sprite n : spXianArray){
			scroll.removeScrollableChild(n, true);
		}
		spXianArray.clear();
		
		for(int i = 1 ; i < size ; i ++){
			
			int[] a =ptSelect.get(i - 1);
			int[] b =ptSelect.get(i);
			
			int _y1 = a[0];
			int _x1 = a[1];
			int _y2 = b[0];
			int _x2 = b[1];
			
			WYRect r1 = arrays[_y1][_x1];
			WYRect r2 = arrays[_y2][_x2];
			Texture2D image = PubTexture2D.make(PubTextureManager.line5);
			// The texture depends on the segment number: 1 to 9 use line1, 10 to 29 line2, 30 to
			// 39 line3, 40 to 59 line4 and 60 onward line5.
			if(i < 10){
				image = PubTexture2D.make(PubTextureManager.line1);
			}else if(i < 30){
				image = PubTexture2D.make(PubTextureManager.line2);
			}else if(i<40){
				image = PubTexture2D.make(PubTextureManager.line3);
			}else if(i < 60){
				image = PubTexture2D.make(PubTextureManager.line4);
			}
			Sprite  spXian = Sprite.make(image);
			spXian.setPosition(r1.midX(), r1.midY());
			// Same y means a horizontal step, such as levels 2 to 3 at (120,60) and (220,60):
			// rotated 90 degrees and centred on the mean x.
			if(r1.midY() == r2.midY() && r1.midX() != r2.midX()){
				spXian.setRotation(90);
				spXian.setPosition(r1.midX()/2 + r2.midX()/2 ,spXian.getPositionY());
			}else if(r1.midY() != r2.midY() && r1.midX() != r2.midX()){
				//1<3  2<4
				if(r1.midX()<r2.midX() && r1.midY()<r2.midY()){
					spXian.setRotation(60);
				}//1<3  2>4
				else if(r1.midX()<r2.midX() && r1.midY()>r2.midY()){
					spXian.setRotation(-60);
				}//1>3  2<4
				else if(r1.midX()>r2.midX() && r1.midY()<r2.midY()){
					spXian.setRotation(-60);
				}//1>3  2>4
				else if(r1.midX()>r2.midX() && r1.midY()>r2.midY()){
					spXian.setRotation(60);
				}
				spXian.setPosition(r1.midX()/2 + r2.midX()/2 ,r1.midY()/2 + r2.midY()/2);
			}else if(r1.midX() == r2.midX() && r1.midY() != r2.midY()){
				// Same x, as with levels 5 to 6 at x 420, keeps the default rotation and centres
				// on the mean y.
				spXian.setPosition(spXian.getPositionX() , r1.midY()/2 + r2.midY()/2);
			}
			// z-order -1 keeps the lines under the buttons.
			scroll.addScrollableChild(spXian,-1);
			spXian.autoRelease();
			spXianArray.add(spXian);
		}
	}
	
	/**
	 * Only the pay code reaches the activity's pay call, with feeContentType reset to 0 first;
	 * successAdd handles the same codes.
	 */
	void spend(String payidx , int id , String info)
	{
		String paycode = payidx;

		CandyActivity.feeContentType = 0;
		g.act.pay(paycode);
	}
	
	/**
	 * Animates the marker for one second from the previous level's scaled point to DP(10) right of
	 * and DP(30) above stage. It returns early when g.stage is 1, which has no previous entry in
	 * maps, or at or beyond the 108 table rows.
	 */
	public void move(int stage){
		if(g.stage >= arrayTile.length || g.stage == 1){
			return;
		}
		stage50 = maps.get(stage);
		// The start point uses the raw scaled coordinates without the DP(10) x offset, so the
		// marker also drifts sideways during the move.
		float[] pre50 = maps.get(stage -1);
		MoveTo mt = (MoveTo) MoveTo.make(1.0f, pre50[0] * fw , pre50[1] * fw, stage50[0] * fw + DP(10), stage50[1] * fw + DP(30)).autoRelease();
		mt.setCallback(new MoveTo.Callback(){

			@Override
			public void onStart(int p1) {
			}

			@Override
			public void onStop(int p1) {
				// When the move ends, the scroll view re-centres on the target with the formula
				// createStageLayer uses, and the marker is snapped to its final point.
				layer.setOffsetY((4120-stage50[1]) * fw);
				layer.setOffsetX(stage50[0] * fw);
				float[] pos = maps.get(stage);
				play.setPosition(pos[0] * fw + DP(10) , pos[1] * fw + DP(30));
				
				//粒子效果
				QuadParticleSystem qps = ParticleLoader.load(Assets.getRaw("particle_menu"));
				// A duration of -1 keeps the emitter running until it is removed by a scroll
				// event.
				qps.setDuration(-1);
				qps.setPosition(play.getWidth() / 2 - DP(5), play.getHeight() / 2- DP(30));//处理粒子居中游走样式......
				qps.autoRelease(true);
				qps.setTexture(PubTexture2D.make(PubTextureManager.particle_menu));
				qps.setScale(0.3f);
				// z-order -10 draws the particles behind the marker sprite.
				play.addChild(qps,-10);
			}

			@Override
			public void onUpdate(int p1, float p2) {
			}
		});
		play.runAction(mt);
	}

	@Override
	public void onScrollableChildNotVisible(int arg0, int arg1) {

	}
	//这里是层滚动接口
	@Override
	public void onScrollOffsetChanged(int arg0) {
		// Any scroll drops the marker's children, including the particle effect, so it does not
		// trail the moving content.
		play.removeAllChildren(true);
	}

	@Override
	public void onStartFling(int arg0) {
		play.removeAllChildren(true);
	}

	@Override
	public void onEndFling(int arg0) {
		// Re-creates the effect removed by the scroll handlers, with the same settings move uses
		// and an anchor that is not relative to the marker's size.
		QuadParticleSystem qps = ParticleLoader.load(Assets.getRaw("particle_menu"));
		qps.setRelativeAnchorPoint(false);
		qps.setDuration(-1);
		qps.setPosition(play.getWidth() / 2 - DP(5), play.getHeight() / 2- DP(30));//处理粒子居中游走样式......
		qps.autoRelease(true);
		qps.setTexture(PubTexture2D.make(PubTextureManager.particle_menu));
		qps.setScale(0.3f);
		play.addChild(qps,-10);
	}
	
	/**
	 * Handler of the play button in the play dialog. With lives left, the heart flies from the
	 * life counter into the dialog and heartAnim takes over; with none, the play dialog closes and
	 * the life purchase dialog opens.
	 */
	public void ts_Start(float p){
		// 判断 生命值
		PubSoundPool.playAction(PubSoundPool.sound_button_click);
		// A 0.4-second flight from the centre of the life counter to the bottom centre of rHeart.
		MoveTo mvto = (MoveTo)MoveTo.make(0.4f, raLife_number.midX(), raLife_number.midY(), rHeart.midX(), rHeart.minY()).autoRelease();
 		//生命值
		if(mShared.getLifeTotal() > 0){
			// The dim layer is hidden here, while the dialog stays up until the heart animation
			// ends.
			sTranslucent.setVisible(false);
			sHeart.setPosition(raLife_number.midX(),raLife_number.midY());
			sHeart.setTexture(PubTexture2D.make("heart1"));
			sHeart.setContentSize(50*fw, 50*fw);
			sHeart.setVisible(true);
			sHeart.runAction(mvto);
			mvto.setCallback(new Action.Callback() {
				@Override
				public void onStart(int fs) {

				}

				@Override
				public void onUpdate(int fs, float dt) {
				}

				@Override
				public void onStop(int fs) {
					heartAnim();
				}
			});
		}else{
			// Clears isdialog first so the life dialog and later level taps are not blocked by the
			// play dialog.
			sdialog.setVisible(false);
			isdialog = false;
			showLifeDialog();
			System.out.println("这里选关购买声明！！！！！！！");
			Shake shk = (Shake)Shake.make(0.5f, 5.0f*fw).autoRelease();
			aLife_number.runAction(shk);
			// The toast is posted to the activity's UI thread.
			g.act.runOnUiThread(new Runnable() {
				public void run() {
					showToast(g.act,R.string.str_no_life);
				}
			});
			return;
		}
	}

	/**
	 * Scheduled when the saved game-load flag is set; it switches to layer 2 through toLayer.
	 */
	public void ts_gamePage(float f) {
		toLayer(f, 2);
	}
	
	/**
	 * Plays the ten-frame heart animation inside rHeart at 0.1 seconds per frame. When it ends, it
	 * closes the play dialog and 0.05 seconds later goes either to the game page or to help,
	 * chosen by getGameLoad.
	 */
	public void heartAnim(){
		sHeart.setContentSize(rHeart.size.width, rHeart.size.height);
		sHeart.setPosition(rHeart.midX(),rHeart.midY());
		sHeart.setTexture(PubTexture2D.make("pic_none"));
		//动画效果
		Animation animls = getAnimforFrame(10, "heart%d.png", 0.1f);
		Animate animate = (Animate)Animate.make(animls).autoRelease();
		sHeart.runAction(animate);
		
		// The callback is set after the action starts; it runs once when the last frame has shown.
		animls.setCallback(new Animation.IAnimationCallback(){

			@Override
			public void onAnimationEnded(int p1) {
				sdialog.setVisible(false);
				sHeart.setVisible(false);
				isdialog = false;
				if(mShared.getGameLoad())
				{
					GameStage.this.scheduleOnce(new TargetSelector(GameStage.this,"ts_gamePage(float)",new Object[]{0f}),0.05f);
				}else{
					GameStage.this.scheduleOnce(new TargetSelector(GameStage.this,"toHelp(float)",new Object[]{0f}),0.05f);
				}
			}
			
			@Override
			public void onAnimationFrameChanged(int chg, int cur) {

			}
			
		});
	}
	
	/**
	 * Opens the next level as if it had been tapped, so locked or paid levels get the same checks.
	 */
	public void toNext(float f){
		onButtonClicked(g.stage +1);
	}
	/**
	 * Waits a further 0.15 seconds, then switches to layer 7 through toLayer.
	 */
	public void toHelp(float f){
		scheduleOnce(new TargetSelector(this,"toLayer(float, int)",new Object[]{0f,7}),0.15f);
	}
	
	public void initRect(){
		rbox = WYRect.make(32*fw, 166*fw, 411*fw, 507*fw);
		rOptions = WYRect.make(fw *0, fw*0, 76*fw, 79*fw);
		rStar = WYRect.make(fw * 0, fw*0, fw*22, fw*22);
		// A 430 by 350 design-unit box centred in the window; on a 480-wide design window its x is
		// 25 design units.
		rdialog_bg = WYRect.make((ws.width - 430*fw)*0.5f, (ws.height - 350*fw)*0.5f , 430*fw, 350*fw);//确定背景回弹最终弹到位置
		// The heart box sits 137 units in from the dialog's left edge and 85 up from its bottom,
		// so it moves with the dialog.
		rHeart = WYRect.make(rdialog_bg.minX()+137*fw, rdialog_bg.minY()+85*fw, 136*fw, 155*fw);

	}
	
	//选关确定页面
	public void showPlayDialog(){
		
		// These rectangles are relative to sdialog, so they use only the dialog's size. The play
		// button, for example, is centred at x 0.5 * (430 - 127) = 151.5 design units.
		WYRect rect_star = WYRect.make(4*fw, rdialog_bg.size.height - 92*fw, 329*fw,92*fw);

		WYRect rect_lvl_bg = WYRect.make(0.5f*(rdialog_bg.size.width - 160*fw)-40*fw, rdialog_bg.size.height - 115*fw, 160*fw,50*fw);

		WYRect rect_target_bg = WYRect.make(0.5f*(rdialog_bg.size.width - 160*fw)-55*fw, rect_lvl_bg.minY() - 70*fw, 150*fw,40*fw);
		// 开始游戏
		WYRect r_b = WYRect.make(0.5f*(rdialog_bg.size.width - 127*fw), 27 * fw, 127*fw, 46*fw);

		//步数或时间目标
		WYRect rect_time_step = WYRect.make(0.5f*(rdialog_bg.size.width - 375*fw), r_b.maxY() + 30*fw, 375*fw,33*fw);

		// The level number sits just right of its background, and the target score just right of
		// the target background.
		WYRect rect_level = WYRect.make(rect_lvl_bg.maxX(), rect_lvl_bg.minY(), 90*fw,40*fw);

		WYRect rect_target2 = WYRect.make(rect_target_bg.maxX() + 10*fw, rect_target_bg.minY(), 120*fw, 40*fw);
		//步数或时间
		WYRect wRect_pace = WYRect.make(rect_time_step.minX() + 65*fw, rect_time_step.minY(), 44*fw, 40*fw);
		// 目标分
		WYRect rect_target = WYRect.make(310*fw, wRect_pace.minY(), 80*fw,40*fw);
		// 关闭
		WYRect r_close = WYRect.make(rdialog_bg.size.width-50*fw,rdialog_bg.size.height-50*fw,50*fw,50*fw);
		
		// The dialog's resting position is set later by refreshPlayData, which slides it in from
		// above.
		sdialog = of_create_label_sprite(rdialog_bg,PubTexture2D.make(PubTextureManager.dialog_bg),10);

		of_create_label_sprite(sdialog,rect_lvl_bg,PubTexture2D.make(PubTextureManager.points_level_bg));
		of_create_label_sprite(sdialog, rect_target_bg, PubTexture2D.make(PubTextureManager.points_targer_bg));

		stimeStep = of_create_label_sprite(sdialog,rect_time_step, PubTexture2D.make(PubTextureManager.time_demand_bg));
		
		// All four values start at "0" and are filled from g.rule each time refreshPlayData runs.
		aPace_value = of_create_atlasLabel(sdialog, wRect_pace, "0", PubTexture2D.make(PubTextureManager.points_number), getCharMap());
		aTaget_value1 = of_create_atlasLabel(sdialog, rect_target, "0", PubTexture2D.make(PubTextureManager.points_number), getCharMap());
		alevel_value = of_create_atlasLabel(sdialog, rect_level, "0", PubTexture2D.make(PubTextureManager.points_number), getCharMap());
		aTaget_value = of_create_atlasLabel(sdialog, rect_target2, "0", PubTexture2D.make(PubTextureManager.points_number), getCharMap());
		aTaget_value.setScale(0.6f);
		alevel_value.setScale(0.8f);
		aTaget_value1.setScale(0.5f);
		aPace_value.setScale(0.5f);

		// The play button starts ts_Start and the close button calls dialogClose with
		// DIALOG_OTHER.
		bplay = of_create_button(sdialog, r_b, PubTexture2D.make(PubTextureManager.dialog_play),new TargetSelector(GameStage.this,"ts_Start(float)",new Object[]{0f}));
		of_create_button(sdialog, r_close, PubTexture2D.make(PubTextureManager.dialog_close),new TargetSelector(GameStage.this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_OTHER}));
		sdialog.setVisible(false);
	}
	
	/**
	 * Clears the flag of the matching dialog, hides it and turns scrolling back on. The dim layer
	 * is hidden for any id, including one that matches no case.
	 */
	public void dialogClose(float f,int dialogID)
	{
		System.out.println("dialogClose--------------dialogID:"+dialogID);
		System.out.println("isLifeDialog= =="+isLifeDialog+"   isMagicDialog=="+isMagicDialog);
		switch(dialogID)
		{
		case Constant.DIALOG_OTHER:
			isdialog = false;
			sdialog.setVisible(false);
			layer.setEnabled(true);
			break;
		case Constant.DIALOG_LIFE:
			isLifeDialog = false;
			sLifeDialog.setVisible(false);
			layer.setEnabled(true);
			break;
		case Constant.DIALOG_MAGIC:
			isMagicDialog = false;
			sMagicDialog.setVisible(false);
			layer.setEnabled(true);
			break;
		case Constant.DIALOG_FULL:
			isActDialog = false;
			this.sGetFull.setVisible(false);
			layer.setEnabled(true);
			break;
		}
		sTranslucent.setVisible(false);
	}
	
	public void showGetFullDialog(boolean inFull){
		// Recorded for fullOk, which picks the pay code from it.
		isFull = inFull;//全版本控制符
		isActDialog = true;
		layer.setEnabled(false);
		sTranslucent.setVisible(true);
		// Built on first use only, so every later call reuses the same sprite.
		if(sGetFull == null){
			sGetFull = createGetFullDialog_bak();
		}
		float bX = this.sGetFull.getPositionX();
		float bY = this.sGetFull.getPositionY();
		// The resting position is read first, then the dialog is raised by one window height and
		// springs back over one second; a resting y of 400 with an 800-high window starts the
		// slide at 1200.
		this.sGetFull.setPosition(bX, ws.height +bY);
		sGetFull.setVisible(true);
		MoveTo mvto = (MoveTo)MoveTo.make(1.0f, bX, ws.height + bY, bX, bY).autoRelease();
		sGetFull.runAction((EaseElasticOut)EaseElasticOut.make(mvto).autoRelease());
		
	}
	
	/**
	 * Builds the full-version offer on the magic purchase background: icon, text, price, an OK
	 * button that calls fullOk and a close button that sends DIALOG_FULL.
	 */
	public Sprite createGetFullDialog_bak()
	{
		System.out.println("\u8fd9\u91cc\u662f\u8ba1\u8d39\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
		Sprite s_buy = showBuyDialog_magic_bak();
		//图标
		WYRect r_icon = WYRect.make(1 * (95 * fw), s_buy.getHeight()-190*fw, 100*fw, 100*fw);
		of_create_label_sprite(s_buy, r_icon, PubTexture2D.make(PubTextureManager.fee_full_icon));
		
		//文字
		WYRect r_infor = WYRect.make(1 * (195 * fw), s_buy.getHeight()-180*fw, 128*fw, 24*fw);
		of_create_label_sprite(s_buy, r_infor, PubTexture2D.make(PubTextureManager.fee_full_font));
		//OK按钮
		WYRect r_btn = WYRect.make(1*(125 * fw), s_buy.getHeight()-300*fw, 197*fw, 96*fw);
		// The OK button goes to fullOk, so the pay code depends on isFull at the time of the tap.
		of_create_button(s_buy, r_btn, PubTexture2D.make(PubTextureManager.fee_full_ok), new TargetSelector(this,"fullOk(float)",new Object[]{0f}));

		//价格
		WYRect r_money = WYRect.make(1 * (160 * fw), s_buy.getHeight()-365*fw, 18*fw, 9*fw);
		of_create_label_sprite(s_buy, r_money,PubTexture2D.make(PubTextureManager.fee_full_money));
		
		//关闭按钮
		WYRect r_close = WYRect.make(s_buy.getWidth() - 60*fw, s_buy.getHeight() - 50*fw, 50*fw, 50*fw);
		of_create_button(s_buy, r_close , PubTexture2D.make(PubTextureManager.dialog_close), new TargetSelector(this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_FULL}));
		s_buy.setVisible(false);

		return s_buy;

	}
	
	/**
	 * Same slide-in as the life and full-version dialogs: raised by one window height, then an
	 * elastic move back over one second.
	 */
	public void showMagicDialog(){
		isMagicDialog = true;
		layer.setEnabled(false);
		
		float bX = this.sMagicDialog.getPositionX();
		float bY = this.sMagicDialog.getPositionY();
		
		
		this.sMagicDialog.setPosition(bX, ws.height +bY);
		sMagicDialog.setVisible(true);
		sTranslucent.setVisible(true);
		MoveTo mvto = (MoveTo)MoveTo.make(1.0f, bX, ws.height + bY, bX, bY).autoRelease();
		sMagicDialog.runAction((EaseElasticOut)EaseElasticOut.make(mvto).autoRelease());
		
	}
	
	/**
	 * Builds the magic purchase dialog used by this screen; rows are placed by their distance down
	 * from the dialog's top edge.
	 */
	public void createMagicDialog_bak(){
		sMagicDialog = showBuyDialog_magic_bak();
		WYRect r_title = WYRect.make(1 * (110 * fw), sMagicDialog.getHeight()-90*fw, 200*fw, 80*fw);//标题
		of_create_label_sprite(sMagicDialog, r_title, PubTexture2D.make(PubTextureManager.fee_life_two));
		WYRect r_icon = WYRect.make(1 * (115 * fw), sMagicDialog.getHeight()-200*fw, 83*fw, 85*fw);//图标
		of_create_label_sprite(sMagicDialog, r_icon, PubTexture2D.make(PubTextureManager.fee_magic_num));
		
		//文字
		WYRect r_infor = WYRect.make(1 * (210 * fw), sMagicDialog.getHeight() - 200*fw, 102*fw, 62*fw);
		of_create_label_sprite(sMagicDialog, r_infor, PubTexture2D.make(PubTextureManager.fee_magic_font));
		//OK按钮
		WYRect r_btn = WYRect.make(1*(145 * fw), sMagicDialog.getHeight()-300*fw, 150*fw, 60*fw);
		// OK goes to magicOk, close to dialogClose with DIALOG_MAGIC.
		of_create_button(sMagicDialog, r_btn, PubTexture2D.make(PubTextureManager.fee_life_ok),new TargetSelector(this,"magicOk(float)",new Object[]{0f}));
		
		//价格
		WYRect r_money = WYRect.make(1 * (200 * fw), sMagicDialog.getHeight()-350*fw, 30*fw, 15*fw);
		of_create_label_sprite(sMagicDialog, r_money,PubTexture2D.make(PubTextureManager.fee_life_money_15));
		
		//关闭按钮
		WYRect r_close = WYRect.make(sMagicDialog.getWidth() - 60*fw, sMagicDialog.getHeight() - 50*fw, 50*fw, 50*fw);
		of_create_button(sMagicDialog, r_close , PubTexture2D.make(PubTextureManager.dialog_close), new TargetSelector(this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_MAGIC}));
		sMagicDialog.setVisible(false);
	}
	
	/**
	 * Alternative magic dialog with a centred layout and a localized description that includes the
	 * price from CandyActivity.price[0].
	 */
	public void createMagicDialog(){
		sMagicDialog = showBuyDialog_magic_bak();
		WYRect r_title = WYRect.make(0.5f * (sMagicDialog.getWidth() - 190*fw), sMagicDialog.getHeight() - 130*fw, 190*fw, 50*fw);
		WYRect r_price = WYRect.make(0.5f * (sMagicDialog.getWidth() - 308*fw), 60*fw, 308*fw, 36*fw);
		WYRect r_ok = WYRect.make(0.8f * (sMagicDialog.getWidth() - 123*fw), r_price.maxY()+10*fw, 123*fw, 46*fw);
		WYRect r_icon = WYRect.make(60*fw, r_ok.maxY()+20*fw, 86*fw, 86*fw);
		WYRect r_discri = WYRect.make(r_icon.maxX()+10*fw, r_icon.minY()+15*fw, 260*fw, 80*fw);
		// 关闭
		WYRect r_close = WYRect.make(sMagicDialog.getWidth() - 50*fw, sMagicDialog.getHeight() - 50*fw, 50*fw, 50*fw);
		
		of_create_label_sprite(sMagicDialog, r_title, PubTexture2D.make(PubTextureManager.magic_title));
		of_create_label_sprite(sMagicDialog, r_icon, PubTexture2D.make(PubTextureManager.dialog_magic));
		of_create_label_sprite(sMagicDialog, r_price, PubTexture2D.make("dialog_price3"));
		of_create_label(sMagicDialog, r_discri, 20, g.act.getString(R.string.str_buy_magic,5,java.lang.Math.abs(CandyActivity.price[0]))).setColor(WYColor3B.make(252, 224, 1));
		of_create_button(sMagicDialog, r_ok, PubTexture2D.make(PubTextureManager.ok_but),new TargetSelector(this,"magicOk(float)",new Object[]{0f}));
		of_create_button(sMagicDialog, r_close , PubTexture2D.make(PubTextureManager.dialog_close), new TargetSelector(this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_MAGIC}));
		sMagicDialog.setVisible(false);
	}
	
	/**
	 * Sends pay code "002"; successAdd handles "002" by passing 20 to setMagicTotal.
	 */
	public void magicOk(float f){
		System.out.println("magicOk-------------");
		sTranslucent.setVisible(false);
		int price=java.lang.Math.abs(-3);
		spend("002", price ,g.act.getString(R.string.str_buy_magic,5,java.lang.Math.abs(-3)));
	}
	//生命值购买内容
	public void createLifeDialog_bak_ten(){
		// Nine offers, each 50 design units below the one before: row n has its label at height
		// minus (100 + 50n), its price at minus (90 + 50n) and its button at minus (95 + 50n). Row
		// n's button sends fee_id n to lifeOk_bak.
		sLifeDialog = showBuyDialog_life_bak_ten();
		WYRect r_biaoti = WYRect.make(1 * (110 * fw), sLifeDialog.getHeight()-90*fw, 200*fw, 80*fw);
		of_create_label_sprite(sLifeDialog, r_biaoti, PubTexture2D.make(PubTextureManager.fee_life_two));
		//1 
		WYRect r_life_1 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-150*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_1, PubTexture2D.make(PubTextureManager.fee_life_one));
		WYRect r_life_money_1 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-140*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_1, PubTexture2D.make(PubTextureManager.fee_life_money_0_1));
		WYRect r_life_1_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 145*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_1_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,1}));
		//2
		WYRect r_life_2 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-200*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_2, PubTexture2D.make(PubTextureManager.fee_life_11));
		WYRect r_life_money_2 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-190*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_2, PubTexture2D.make(PubTextureManager.fee_life_money_1));
		WYRect r_life_2_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 195*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_2_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,2}));
		//3
		WYRect r_life_3 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-250*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_3, PubTexture2D.make(PubTextureManager.fee_life_24));
		WYRect r_life_money_3 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-240*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_3, PubTexture2D.make(PubTextureManager.fee_life_money_2));
		WYRect r_life_3_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 245*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_3_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,3}));
		//4
		WYRect r_life_4 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-300*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_4, PubTexture2D.make(PubTextureManager.fee_life_52));
		WYRect r_life_money_4 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-290*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_4, PubTexture2D.make(PubTextureManager.fee_life_money_4));
		WYRect r_life_4_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 295*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_4_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,4}));
		//5
		WYRect r_life_5 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-350*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_5, PubTexture2D.make(PubTextureManager.fee_life_84));
		WYRect r_life_money_5 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-340*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_5, PubTexture2D.make(PubTextureManager.fee_life_money_6));
		WYRect r_life_5_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 345*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_5_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,5}));
		//6
		WYRect r_life_6 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-400*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_6, PubTexture2D.make(PubTextureManager.fee_life_105));
		WYRect r_life_money_6 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-390*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_6, PubTexture2D.make(PubTextureManager.fee_life_money_7));
		WYRect r_life_6_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 395*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_6_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,6}));
		//7
		WYRect r_life_7 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-450*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_7, PubTexture2D.make(PubTextureManager.fee_life_128));
		WYRect r_life_money_7 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-440*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_7, PubTexture2D.make(PubTextureManager.fee_life_money_8));
		WYRect r_life_7_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 445*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_7_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,7}));
		//8
		WYRect r_life_8 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-500*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_8, PubTexture2D.make(PubTextureManager.fee_life_153));
		WYRect r_life_money_8 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-490*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_8, PubTexture2D.make(PubTextureManager.fee_life_money_9));
		WYRect r_life_8_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 495*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_8_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,8}));
		//9
		WYRect r_life_9 = WYRect.make(1 * (70 * fw), sLifeDialog.getHeight()-550*fw, 160*fw, 50*fw);
		of_create_label_sprite(sLifeDialog,r_life_9, PubTexture2D.make(PubTextureManager.fee_life_180));
		WYRect r_life_money_9 = WYRect.make(1 * (330 * fw), sLifeDialog.getHeight()-540*fw, 35*fw, 25*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_9, PubTexture2D.make(PubTextureManager.fee_life_money_10));
		WYRect r_life_9_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 545*fw, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_9_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,9}));
		//关闭按钮
		WYRect r_close = WYRect.make(sLifeDialog.getWidth() - 60*fw, sLifeDialog.getHeight() - 50*fw, 50*fw, 50*fw);
		of_create_button(sLifeDialog, r_close , PubTexture2D.make(PubTextureManager.dialog_close), new TargetSelector(this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_LIFE}));
		sLifeDialog.setVisible(false);
	}
	//生命值购买内容
	public void createLifeDialog_bak_three(){
		// Four-row variant of the life dialog on the showBuyDialog_life_bak background.
		sLifeDialog = showBuyDialog_life_bak();
		//1 
		WYRect r_life_1 = WYRect.make(1 * (125 * fw), sLifeDialog.getHeight()-125*fw + 20, 44*fw, 31*fw);
		of_create_label_sprite(sLifeDialog,r_life_1, PubTexture2D.make(PubTextureManager.fee_life_one));
		WYRect r_life_money_1 = WYRect.make(1 * (300 * fw), sLifeDialog.getHeight()-148*fw + 40, 23*fw, 12*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_1, PubTexture2D.make(PubTextureManager.fee_magic_money_1));
		WYRect r_life_1_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 140*fw + 40, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_1_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,1}));
		//2
		WYRect r_life_2 = WYRect.make(1 * (125 * fw), sLifeDialog.getHeight()-195*fw + 50, 44*fw, 31*fw);
		of_create_label_sprite(sLifeDialog,r_life_2, PubTexture2D.make(PubTextureManager.fee_life_fifteen));
		WYRect r_life_money_2 = WYRect.make(1 * (300 * fw), sLifeDialog.getHeight()-218*fw + 70, 23*fw, 12*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_2, PubTexture2D.make(PubTextureManager.fee_life_money_1));
		WYRect r_life_2_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 210*fw + 70, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_2_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,2}));
		//3
		WYRect r_life_3 = WYRect.make(1 * (125 * fw), sLifeDialog.getHeight()-270*fw + 80, 44*fw, 31*fw);
		of_create_label_sprite(sLifeDialog,r_life_3, PubTexture2D.make(PubTextureManager.fee_life_twentyfive));
		WYRect r_life_money_3 = WYRect.make(1 * (300 * fw), sLifeDialog.getHeight()-288*fw + 100, 23*fw, 12*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_3, PubTexture2D.make(PubTextureManager.fee_life_money_2));
		WYRect r_life_3_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 280*fw + 100, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_3_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,3}));
		//4
		WYRect r_life_4 = WYRect.make(1 * (125 * fw), sLifeDialog.getHeight()-270*fw - 40, 44*fw, 31*fw);
		of_create_label_sprite(sLifeDialog,r_life_4, PubTexture2D.make(PubTextureManager.fee_life_fourty));
		WYRect r_life_money_4 = WYRect.make(1 * (300 * fw), sLifeDialog.getHeight()-288*fw - 30, 23*fw, 12*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_4, PubTexture2D.make(PubTextureManager.fee_life_money_3));
		WYRect r_life_4_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 280*fw - 30, 100*fw, 40*fw);
		of_create_button(sLifeDialog,r_life_4_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,10}));
		//关闭按钮
		WYRect r_close = WYRect.make(sLifeDialog.getWidth() - 60*fw, sLifeDialog.getHeight() - 50*fw, 50*fw, 50*fw);
		of_create_button(sLifeDialog, r_close , PubTexture2D.make(PubTextureManager.dialog_close), new TargetSelector(this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_LIFE}));
		sLifeDialog.setVisible(false);
	}
	//生命值购买内容
	public void createLifeDialog_bak(){
		// Three-row variant of the life dialog; its buttons send fee_id 1 to 3.
		sLifeDialog = showBuyDialog_life_bak();
		//1 
		WYRect r_life_1 = WYRect.make(1 * (125 * fw), sLifeDialog.getHeight()-125*fw, 44*fw, 31*fw);
		of_create_label_sprite(sLifeDialog,r_life_1, PubTexture2D.make(PubTextureManager.fee_life_one));
		WYRect r_life_money_1 = WYRect.make(1 * (300 * fw), sLifeDialog.getHeight()-148*fw, 23*fw, 12*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_1, PubTexture2D.make(PubTextureManager.fee_life_money_1));
		WYRect r_life_1_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 140*fw, 128*fw, 64*fw);
		of_create_button(sLifeDialog,r_life_1_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,1}));
		//2
		WYRect r_life_2 = WYRect.make(1 * (125 * fw), sLifeDialog.getHeight()-195*fw, 46*fw, 36*fw);
		of_create_label_sprite(sLifeDialog,r_life_2, PubTexture2D.make(PubTextureManager.fee_life_two));
		WYRect r_life_money_2 = WYRect.make(1 * (300 * fw), sLifeDialog.getHeight()-218*fw, 23*fw, 12*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_2, PubTexture2D.make(PubTextureManager.fee_life_money_2));
		WYRect r_life_2_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 210*fw, 128*fw, 64*fw);
		of_create_button(sLifeDialog,r_life_2_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,2}));
		//3
		WYRect r_life_3 = WYRect.make(1 * (125 * fw), sLifeDialog.getHeight()-270*fw, 45*fw, 38*fw);
		of_create_label_sprite(sLifeDialog,r_life_3, PubTexture2D.make(PubTextureManager.fee_life_three));
		WYRect r_life_money_3 = WYRect.make(1 * (300 * fw), sLifeDialog.getHeight()-288*fw, 23*fw, 12*fw);
		of_create_label_sprite(sLifeDialog, r_life_money_3, PubTexture2D.make(PubTextureManager.fee_life_money_3));
		WYRect r_life_3_btn = WYRect.make(200*fw, sLifeDialog.getHeight() - 280*fw, 128*fw, 64*fw);
		of_create_button(sLifeDialog,r_life_3_btn, PubTexture2D.make(PubTextureManager.fee_life_ok), new TargetSelector(this,"lifeOk_bak(float, int)",new Object[]{0f,3}));
		//关闭按钮
		WYRect r_close = WYRect.make(sLifeDialog.getWidth() - 60*fw, sLifeDialog.getHeight() - 50*fw, 50*fw, 50*fw);
		of_create_button(sLifeDialog, r_close , PubTexture2D.make(PubTextureManager.dialog_close), new TargetSelector(this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_LIFE}));
		sLifeDialog.setVisible(false);
	}
	/**
	 * Single-offer life dialog on the showBuyDialog background; OK goes to lifeOk.
	 */
	public void createLifeDialog(){
		sLifeDialog = showBuyDialog();
		WYRect r_life_t = WYRect.make(0.5f * (sLifeDialog.getWidth() - 190*fw), sLifeDialog.getHeight() - 130*fw, 190*fw, 50*fw);
		WYRect r_price = WYRect.make(0.5f * (sLifeDialog.getWidth() - 308*fw), 60*fw, 308*fw, 36*fw);
		WYRect r_ok = WYRect.make(0.8f * (sLifeDialog.getWidth() - 123*fw), r_price.maxY()+10*fw, 123*fw, 46*fw);
		WYRect r_life = WYRect.make(60*fw, r_ok.maxY()+20*fw, 86*fw, 86*fw);
		WYRect r_title = WYRect.make(r_life.maxX()+10*fw, r_life.minY()+15*fw, 260*fw, 80*fw);
		// 关闭
		WYRect r_close = WYRect.make(sLifeDialog.getWidth() - 50*fw, sLifeDialog.getHeight() - 50*fw, 50*fw, 50*fw);
		
		of_create_label_sprite(sLifeDialog, r_life_t, PubTexture2D.make(PubTextureManager.life_title));
		of_create_label_sprite(sLifeDialog, r_life, PubTexture2D.make(PubTextureManager.dialog_life));
		of_create_label_sprite(sLifeDialog, r_price, PubTexture2D.make("dialog_price2"));
		of_create_label(sLifeDialog, r_title, 22,g.act.getString(R.string.str_buy_life,5,Math.abs(CandyActivity.price[0]))).setColor(WYColor3B.make(252, 224, 1));
		of_create_button(sLifeDialog, r_ok, PubTexture2D.make(PubTextureManager.ok_but),new TargetSelector(this,"lifeOk(float)",new Object[]{0f}));
		of_create_button(sLifeDialog, r_close , PubTexture2D.make(PubTextureManager.dialog_close), new TargetSelector(this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_LIFE}));
		sLifeDialog.setVisible(false);
		
	}
	/**
	 * Slides the life dialog in from one window height above its resting place and sets
	 * isLifeDialog so level taps are refused.
	 */
	public void showLifeDialog(){
		System.out.println("\u8fd9\u91cc\u5f39\u51fa\u8d2d\u4e70\u58f0\u660e\u5bf9\u8bdd\u6846\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
		isLifeDialog = true;
		layer.setEnabled(false);

		float bX = this.sLifeDialog.getPositionX();
		float bY = this.sLifeDialog.getPositionY();
		
		this.sLifeDialog.setPosition(bX, ws.height +bY);
		sLifeDialog.setVisible(true);
		sTranslucent.setVisible(true);
		MoveTo mvto = (MoveTo)MoveTo.make(1.0f, bX, ws.height + bY, bX, bY).autoRelease();
		sLifeDialog.runAction((EaseElasticOut)EaseElasticOut.make(mvto).autoRelease());
	}
	
	/**
	 * Sends pay code "003", the same code as the first row of the nine-option dialog.
	 */
	public void lifeOk(float f){
		sTranslucent.setVisible(false);
		int price=java.lang.Math.abs(-2);
		spend("003", price ,g.act.getString(R.string.str_buy_life,5,java.lang.Math.abs(-2)));
		System.err.println("\u70b9\u51fb\u4e86\u8d2d\u4e70\u58f0\u660e\u786e\u5b9a\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002   info:"+g.act.getString(R.string.str_buy_life,5,java.lang.Math.abs(-2)));
	}
	/**
	 * fee_id 1 to 9 maps to pay codes "003", "007", "008" and "010" to "015"; other ids send
	 * nothing. For example, fee_id 4 sends "010", which successAdd turns into setLifeTotal(52).
	 */
	public void lifeOk_bak(float f,int fee_id){
		sTranslucent.setVisible(false);
		int price=java.lang.Math.abs(-2);
		switch(fee_id){
		case 1:
			spend("003", price ,null);
			break;
		case 2:
			spend("007", price ,null);
			break;
		case 3:
			spend("008", price ,null);
			break;
		case 4:
			spend("010", price ,null);
			break;
		case 5:
			spend("011", price ,null);
			break;
		case 6:
			spend("012", price ,null);
			break;
		case 7:
			spend("013", price ,null);
			break;
		case 8:
			spend("014", price ,null);
			break;
		case 9:
			spend("015", price ,null);
			break;
			
		}
		
	}
	
	/**
	 * Alternative full-version dialog on the showBuyDialog background, priced from
	 * CandyActivity.price[1].
	 */
	public Sprite createGetFullDialog()
	{
		Sprite s = showBuyDialog();
		WYRect r_title = WYRect.make(0.5f * (s.getWidth() - 190*fw), s.getHeight() - 130*fw, 190*fw, 50*fw);
		WYRect r_price = WYRect.make(0.5f * (s.getWidth() - 308*fw), 60*fw, 308*fw, 36*fw);
		WYRect r_ok = WYRect.make(0.8f * (s.getWidth() - 123*fw), r_price.maxY()+10*fw, 123*fw, 46*fw);
		WYRect r_logo = WYRect.make(60*fw, r_ok.maxY()+20*fw, 86*fw, 86*fw);
		WYRect r_title2 = WYRect.make(r_logo.maxX()+15*fw, r_logo.minY()+5*fw, 260*fw, 80*fw);
		// 关闭
		WYRect r_close = WYRect.make(s.getWidth() - 50*fw , s.getHeight() - 50*fw, 50*fw, 50*fw);
		
		sFtitle = of_create_label_sprite(s, r_title, PubTexture2D.make(PubTextureManager.magic_title));
		sFlogo = of_create_label_sprite(s, r_logo, PubTexture2D.make(PubTextureManager.dialog_magic));
		sPriceInfo = of_create_label_sprite(s, r_price, PubTexture2D.make("dialog_price2"));
		float fontSize=24;
		aStageInfo = of_create_label(s, r_title2, fontSize,g.act.getString(R.string.str_buy_fullversion,CandyActivity.price[1]));
		aStageInfo.setColor(WYColor3B.make(252, 224, 1));
		of_create_button(s, r_ok, PubTexture2D.make(PubTextureManager.ok_but),new TargetSelector(this,"fullOk(float)",new Object[]{0f}));
		of_create_button(s, r_close , PubTexture2D.make(PubTextureManager.dialog_close), new TargetSelector(this,"dialogClose(float,int)",new Object[]{0f,Constant.DIALOG_FULL}));
		
		return s;
	}
	
	/**
	 * A full-version request sends "001"; otherwise "005" unlocks only g.stage, the level stored
	 * by the tap that opened the dialog.
	 */
	public void fullOk(float f){
		sTranslucent.setVisible(false);
		if(isFull){
			spend("001", 4,g.act.getString(R.string.str_buy_fullversion,4));
		}else{
			spend("005", 2,g.act.getString(R.string.str_buy_openstage,g.stage,2));
		}
	}
	
	/**
	 * Handles the pay codes sent by spend. Each branch hides its dialog, updates MyShared, shows a
	 * toast, clears its flag and turns scrolling back on. The life codes pass 1, 11, 24, 52, 84,
	 * 105, 128, 153 and 180 to setLifeTotal.
	 */
	public void successAdd(String str)
	{
		System.out.println("str===="+str);
		if(str.equals("002")){
			sMagicDialog.setVisible(false);
			mShared.setMagicTotal(20);
			showToast(g.act,R.string.str_buy_magic_yes,20);
			isMagicDialog = false;
			layer.setEnabled(true);
			
		}else if(str.equals("005")){
			isActDialog = false;
			layer.setEnabled(true);
			sGetFull.setVisible(false);
			showToast(g.act, R.string.str_buy_stage_yes, g.stage);
			mShared.setSouLevel(g.stage);
			onButtonClicked(g.stage);
		}else if(str.equals("001")){
			isActDialog = false;
			layer.setEnabled(true);
			sGetFull.setVisible(false);
			mShared.openFullVersion();
			showToast(g.act, R.string.str_buy_fullversion_yes);
			onButtonClicked(g.getCanBeMaxStage());
		}else if(str.equals("003")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(1);
			showToast(g.act,R.string.str_buy_life_yes,1);
			isLifeDialog = false;
			layer.setEnabled(true);
		}else if(str.equals("007")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(11);
			showToast(g.act,R.string.str_buy_life_yes,11);
			isLifeDialog = false;
			layer.setEnabled(true);
		}else if(str.equals("008")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(24);
			showToast(g.act,R.string.str_buy_life_yes,24);
			isLifeDialog = false;
			layer.setEnabled(true);
		}else if(str.equals("010")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(52);
			showToast(g.act,R.string.str_buy_life_yes,52);
			isLifeDialog = false;
			layer.setEnabled(true);
		}else if(str.equals("011")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(84);
			showToast(g.act,R.string.str_buy_life_yes,84);
			isLifeDialog = false;
			layer.setEnabled(true);
		}else if(str.equals("012")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(105);
			showToast(g.act,R.string.str_buy_life_yes,105);
			isLifeDialog = false;
			layer.setEnabled(true);
		}else if(str.equals("013")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(128);
			showToast(g.act,R.string.str_buy_life_yes,128);
			isLifeDialog = false;
			layer.setEnabled(true);
		}else if(str.equals("014")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(153);
			showToast(g.act,R.string.str_buy_life_yes,153);
			isLifeDialog = false;
			layer.setEnabled(true);
		}else if(str.equals("015")){
			sLifeDialog.setVisible(false);
			mShared.setLifeTotal(180);
			showToast(g.act,R.string.str_buy_life_yes,180);
			isLifeDialog = false;
			layer.setEnabled(true);
		}
		// Runs for every code, including unknown ones, so the counters always show the stored
		// totals.
		refreshNumber();
	}
	public void refreshNumber(){
		aStar_number.setText(String.format("%d", mShared.getStarTotal()));
		aLife_number.setText(String.format("%d", mShared.getLifeTotal()));
		aMagic_number.setText(String.format("%d", mShared.getMagicTotal()));
	}
	//刷新选关确定对话匡//
	public void refreshPlayData(){
		// Fills the play dialog from g.rule and slides it in from one window height above its
		// resting place. g.initData must have run first; onButtonClicked does this.
		layer.setEnabled(false);
		sTranslucent.setVisible(true);
		sdialog.setPosition(rdialog_bg.midX(),rdialog_bg.maxY()+ws.height);
		// Mode 1 shows the time requirement and its value; any other mode shows steps and
		// targetStep.
		stimeStep.setTexture(g.getMode() == 1 ? PubTexture2D.make(PubTextureManager.time_demand_bg) : PubTexture2D.make(PubTextureManager.steps_demand_bg));
		aPace_value.setText(String.format("%d", g.getMode() == 1 ? g.rule.times : g.rule.targetStep));
		alevel_value.setText(String.format("%d",g.rule.stage));
		aTaget_value.setText(String.format("%d", g.rule.targetScore));
		aTaget_value1.setText(String.format("%d", g.rule.targetScore));
		
		sdialog.setVisible(true);
		MoveTo mvto = (MoveTo)MoveTo.make(1.0f, rdialog_bg.midX(), rdialog_bg.maxY()+ws.height, rdialog_bg.midX(),rdialog_bg.midY()).autoRelease();
		sdialog.runAction((EaseElasticOut)EaseElasticOut.make(mvto).autoRelease());
		
	}
	
	/**
	 * Entry point for level taps, toNext and purchase results. It refuses while the play or life
	 * dialog is open, sends levels above 3 to the full-version offer until the full version is
	 * open, opens the play dialog for unlocked levels and shows a toast for locked ones.
	 */
	public void onButtonClicked(int stage){
		System.out.println("这里点击事件处理----------》》》"+stage);
		if(isdialog || isLifeDialog){
			return ;
		}else{
			PubSoundPool.playAction(PubSoundPool.sound_button_click);
			MyLog.d("", ">>>>>>>>>>>>>>>stage:"+stage);
			// Level 5 without the full version stores 5 in g.stage and opens the full-version
			// offer; level 3 goes on to the unlock check.
			if(stage  >  3&&!mShared.isFullVersion()){
				g.stage = stage;
				showGetFullDialog(true);
				System.out.println("\u8fd9\u91cc\u70b9\u51fb\u5168\u7248\u672c\u5f00\u901a\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
			}else{
				// isdialog is always false here because of the early return.
				if(mShared.getSouLevel(stage)&&!isdialog){
					isdialog = true;
					g.stage = stage;
					g.initData();
					refreshPlayData();
				}else	{
					if(!mShared.getSouLevel(stage)&&stage<4){
						showToast(g.act,R.string.str_msg_stage_guid_tip2);
					}else if(!mShared.getSouLevel(stage)){
						showToast(g.act,R.string.str_msg_stage_guid_tip2);
					}else{
						isdialog = true;
						g.stage = stage;
						g.initData();
						refreshPlayData();
					}
				}
				
			}
		}
		
	}
	
	// 返回键依次关闭打开的对话框，无对话框时返回上一层
	@Override
	public boolean wyKeyDown(KeyEvent keyEvent) {
		// The dim layer is hidden first, then one dialog is closed in a fixed priority: magic,
		// life, full version, play. With none open, layer 4 is loaded after 0.15 seconds.
		if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK){
			sTranslucent.setVisible(false);
			if(isMagicDialog){
				isMagicDialog = false;
				sMagicDialog.setVisible(false);
				layer.setEnabled(true);
			}else if(isLifeDialog){
				isLifeDialog = false;
				sLifeDialog.setVisible(false);
				layer.setEnabled(true);
			}else if(isActDialog){
				isActDialog = false;
				sGetFull.setVisible(false);
				layer.setEnabled(true);
			}else if(isdialog){
				isdialog = false;
				sdialog.setVisible(false);
				layer.setEnabled(true);
			}else{
				scheduleOnce(new TargetSelector(this,"toLayer(float, int)",new Object[]{0f,4}),0.15f);
			}
		}
		return super.wyKeyDown(keyEvent);
	}
	
	/**
	 * Taps are turned into GL coordinates, with the origin at the bottom left, so they match the
	 * WYRects built from the window size.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent motionEvent) {
		WYPoint point = Director.getInstance().convertToGL(motionEvent.getX(), motionEvent.getY());
		if(mShared.isOpenPoint((Activity) Director.getInstance().getContext())){
			// A tap on the magic background opens the magic dialog, just like its add button;
			// addMagic's own guard still applies.
			if(rMagic_bg.containsPoint(point)){
				addMagic(0f);
			}else if(!rLife_bg.containsPoint(point)){
				System.out.println("touch down life----------------");
			}
		}
		return super.wyTouchesBegan(motionEvent);
	}

}
