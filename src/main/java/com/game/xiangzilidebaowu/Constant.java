/*
 * Holds the game's fixed switches, board dimensions, stored-value key names, prop prices and
 * quantities, dialog and mode codes, and the row-count rule in getThreeRowcount.
 */
package com.game.xiangzilidebaowu;

public class Constant {

	/**
	 * Fixed build switches; being final, they change only by editing this class.
	 */
	public static final boolean isJTSDK = false;
	public static final boolean isTsetFee = false;
	public static final boolean isCMCC = true;
	public static final boolean isFreeVersion = false;
	
	
	public static final int slWidth = 5;		 		//格子的列数
	public static final int slHSize_One =6;			//格子的行数
	public static final int slHSize_Tow =8;		 		//格子的行数
	private static int slHSize_There = 8; 
	/**
	 * One less than the column count, so 4 with five columns.
	 */
	public static final int BELOWADDMAX_W =slWidth-1;


	public final static int life_tmp = -1; //记录增加生命值
		

	/**
	 * Key names for stored values; they are public and not final, so any class can reassign them.
	 */
	public static String LOAD = "LOAD";
	public static String MUSIC = "MUSIC";
	public static String SOUND = "SOUND";
	public static String GAME_LOAD = "GAME_LOAD";
	public static String GAME_FULL = "GAME_FULL";
	public static String MAGIC_NUMBER = "MAGIC_NUMBER";
	public static String LIFE_NUMBER = "LIFE_NUMBER";
	public static String last_free_data = "last_free_data";
	public static String last_free_time = "last_free_time";
	public static String STARS_NUMBER = "STARS_NUMBER";
	public static String FREE_NUMBER = "FREE_NUMBER";
	
	public static String MODE_TWO = "MODE_TWO";
	public static String MODE_ONE_STAR = "MODE_ONE_STAR";
	public static String MODE_TWO_STAR = "MODE_TWO_STAR";
	public static String MODE_THERE_STAR = "MODE_THERE_STAR";
	public static String MODE_THERE = "MODE_THERE";
	public static String THAER_DATA = "THAER_DATA";

	
	public static final int Free_MAGIC_PRICE =-3; //魔法道具
	public static final int Free_LIFE_PRICE =-2; //生命道具
	public static final int Free_OPENSTAGE_PRICE =2; //开启关卡费用
	public static final int FREE_STEP_PRICE =-3; //步数道具
	public static final int Free_MAGIC_NUMBER = 5; //魔法道具
	/**
	 * CandyActivity stops granting timed free lives once the total reaches this value.
	 */
	public static final int Free_LIFE_NUMBER = 5; //生命数量默认值
	public static final int Free_FULL_PRICE =4; //点亮图鉴费用
	public static final int Free_STEP_NUMBER = 5; //步数道具

	
	//运动状态 1：水平移动 2：垂直移动 3，水平和垂直 4，静止 
	public static final int MOVEDSTATUS_1=1;
	public static final int MOVEDSTATUS_2=2;
	public static final int MOVEDSTATUS_3=3;
	public static final int MOVEDSTATUS_4=4;
	//对话框种类 
	public static final int DIALOG_PAUSE=1;
	/**
	 * Shares the value 3 with DIALOG_FAILURE and, unlike its neighbours, is not final.
	 */
	public static int DIALOG_3=3;
	public static final int DIALOG_PASS=2;

	
	public static final int DIALOG_FAILURE=3;
	public static final int DIALOG_LIFE=4;
	public static final int DIALOG_STEPS=5;
	public static final int DIALOG_OTHER=6;
	public static final int DIALOG_MAGIC=7;
	public static final int DIALOG_FULL=10;
	
	public static final int ONE =1;
	public static final int EXCHANGEMODE_START =1;//用星星买钱
	public static final int EXCHANGEMODE_FREE =2;//用钱买星星
	public static final int EXCHANGEMODE_SHARE =3;//分享获得
	
	public static final int PROPS_MAGIC = 1;//魔法棒
	public static final int PROPS_LIFE = 2;//爱心		
	
	/**
	 * Product codes kept as three-digit strings so the leading zeros survive.
	 */
	public static final String PROPS_TYPE_GETFULL = "001";//点亮图鉴
	public static final String PROPS_TYPE_MAGIC= "002";//魔法棒
	public static final String PROPS_TYPE_LIFE= "003";//爱心
	public static final String PROPS_TYPE_STEP= "004";//步数
	public static final String PROPS_TYPE_ACTSTAGE= "005";//开启隐藏关	
	

	/**
	 * Stages above 110 get (stage - 70) / 5 rows by integer division, so 120 gives 10 and 111
	 * gives 8; stage 110 and below use the fixed 8 in slHSize_There.
	 */
	public static int getThreeRowcount(int stage_num) {
		return stage_num>110?(stage_num-30-40)/5:slHSize_There;
	}
	
	public static int MUSIC_1=1;
	public static int MUSIC_2=2;
	public static String SHARED_TABLE = "MHTANGGUO-10"; 
}
