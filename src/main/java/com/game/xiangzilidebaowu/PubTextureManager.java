/*
 * Keeps a shared set of texture names for the game's screens and loads or releases those textures
 * in groups through PubTexture2D. Each load goes through make, then getTexture, which creates and
 * loads a PubTexture2D and returns the same name, which is then stored in a static field. Each
 * unload passes the same literal names to unMake, which hands them to PubTexture2D.unMake.
 * loadGame, loadHelp, loadMain and loadStage each have an unload partner listing the same names.
 * preLoad has no partner and also registers two atlases. An optional monitor set with setMonitor
 * is told when each grouped load or unload starts and finishes, so it must be set before the calls
 * it should see.
 */
package com.game.xiangzilidebaowu;

import com.wiyun.engine.utils.ZwoptexManager;

public class PubTextureManager {

	/**
	 * Holds the single instance handed out by get; it stays null until the first call.
	 */
	static PubTextureManager ptm = null;

	/**
	 * Creates the instance on the first call and returns that same object on every later call. The
	 * texture fields below are static, so their values are shared no matter which instance wrote
	 * them.
	 */
	public static PubTextureManager get() {
		if (ptm == null)
			ptm = new PubTextureManager();
		return ptm;
	}

	/**
	 * Each field holds a texture name, not a texture object. Code reads the name back and resolves
	 * it through PubTexture2D. A field stays null until the load method that assigns it has run.
	 * Unloading does not clear it, so after an unload the field still holds a name whose texture
	 * has been released.
	 */
	public static String go;
	public static String ready;

	public static String pic_magic;
	public static String magic_use;
	public static String pic_action;

	public static String points_add;
	public static String points_magic_bg;
	public static String points_life_bg;
	public static String points_level_bg;
	public static String points_number;
	public static String sprite_start1;

	public static String steps_title;
	public static String steps_tag;
	public static String steps_fiv;
	public static String line1;
	public static String line2;
	public static String line3;
	public static String line4;
	public static String line5;

	public static String points_star_bg;
	public static String points_star;
	public static String points_star_not;
	public static String number2;

	public static String dialog_warning_bg;
	public static String dialog_share;
	public static String dialog_continue;
	public static String dialog_play;
	public static String dialog_magic;
	public static String dialog_life;

	public static String dialog_bg;

	public static String dialog_home;

	public static String dialog_restart;

	public static String dialog_next;

	public static String dialog_close;

	public static String stage_bg;

	public static String stage_top;

	public static String button_play;

	public static String selectPic;
	/**
	 * The four arrays below share one indexing scheme. Index 0 is "pic_none", and indices 1 to 5
	 * are blue, green, purple, red and yellow. For example, index 3 gives the purple tile in every
	 * variant.
	 */
	public static String[] pictures;
	public static String[] shi_pictures;
	public static String[] su_pictures;
	public static String[] heng_pictures;
	public static String[] help;

	public static String magic_title;

	public static String life_title;
	public static String prompt_context;
	public static String prompt_bg;
	public static String thumb;

	public static String game_effect_1;
	public static String game_effect_2;
	public static String game_effect_3;
	public static String game_effect_pass;
	public static String game_effect_time;
	public static String game_failure_bg;

	public static String ok_but;
	public static String ok_no_but;
	public static String cancel_but;

	public static String fee_life_bg;

	public static String fee_life_one;
	public static String fee_life_two;
	public static String fee_life_three;
	public static String fee_life_fifteen;
	public static String fee_life_twentyfive;
	public static String fee_life_fourty;
	public static String fee_life_11;
	public static String fee_life_24;
	public static String fee_life_52;
	public static String fee_life_84;
	public static String fee_life_105;
	public static String fee_life_128;
	public static String fee_life_153;
	public static String fee_life_180;

	public static String fee_life_money_15;
	public static String fee_life_money_10;
	public static String fee_life_money_9;
	public static String fee_life_money_8;
	public static String fee_life_money_7;
	public static String fee_life_money_6;
	public static String fee_life_money_4;
	public static String fee_life_money_3;
	public static String fee_life_money_2;
	public static String fee_life_money_1;
	public static String fee_life_money_0_1;

	public static String fee_life_ok;

	public static String fee_magic_bg;

	public static String fee_magic_font;

	public static String fee_magic_num;
	public static String fee_magic_money_1;

	public static String fee_magic_ok;

	public static String fee_full_ok;
	public static String fee_full_icon;
	public static String fee_full_font;
	public static String fee_full_money;

	public static String btn_props_magic;
	public static String btn_props_bg;
	public static String btn_props_su;
	public static String btn_props_shi;
	public static String btn_props_heng;
	public static String btn_props_time;
	public static String btn_props_ice;

	public static String bg_block;
	public static String star_max;
	public static String star_max_bg;
	public static String light_su;
	public static String light_heng;
	public static String jindu_bg;
	public static String jindu;

	public static String steps_bg;
	public static String time_demand_bg;
	public static String steps_demand_bg;
	public static String score_bg;

	public static String gameview_bg;
	public static String label_score;
	public static String textureBingdong;
	public static String bingdong;
	public static String level_title;

	public static String pass_title;
	public static String pass_score_bg;

	public static String failure_title;
	public static String game_fail_1;
	public static String pause_title;

	public static String particle_light;
	public static String particle_baozha;
	public static String particle_menu;
	public static String particle_texture;
	public static String particle_blik;

	public static String guid_panel_bg;
	public static String game_pause_bg;

	public static String game_center;
	public static String dialog_steps;

	public static String effects_add10s;

	public static String btn_pause;
	public static String btn_play2;
	public static String btn_retry;
	public static String btn_menu;
	public static String btn_next;
	public static String btn_music_close;
	public static String btn_music;
	public static String btn_vol;
	public static String btn_vol_close;
	public static String music_word;
	public static String sound_word;
	public static String translucent_bg;

	public static String main_bg;

	public static String main_title;
	public static String main_help;
	public static String main_start;

	public static String main_modifiers;
	public static String main_setting;
	public static String main_share2;
	public static String main_exit;

	public static String main_exit_bg;
	public static String main_exit_ok;
	public static String main_exit_cancel;

	public static String setting_title;

	public static String button_music_close;
	public static String button_vol;
	public static String super_star;
	public static String button_vol_close;
	public static String game_win_bg;

	public static String points_targer_bg;

	public static String tile_start;
	public static String tile_unfinished;
	public static String top_button;

	/**
	 * Creates or looks up the PubTexture2D for n and loads it, then returns n itself. For example,
	 * make("ok") returns "ok", which is why ok_but equals "ok" after preLoad runs.
	 */
	String getTexture(String n, boolean isHD) {
		PubTexture2D t = PubTexture2D.make(n);
		t.loadTexture();
		return n;
	}

	public void loadGame() {
		// The monitor is optional. Load methods report LOAD and unload methods report UNLOAD.
		if (lm != null)
			lm.start(ILoadMonitor.LOAD);

		// Seven slots are allocated but only slots 0 to 5 are assigned here, so pictures[6] holds
		// null.
		pictures = new String[7];
		pictures[0] = make("pic_none");
		pictures[1] = make("pic_blue");
		pictures[2] = make("pic_green");
		pictures[3] = make("pic_purple");
		pictures[4] = make("pic_red");
		pictures[5] = make("pic_yellow");
		// The heng, su and shi arrays each start with the same "pic_none" name. So "pic_none" is
		// made four times in this method, and unLoadGame unmakes it four times.
		heng_pictures = new String[6];
		heng_pictures[0] = make("pic_none");
		heng_pictures[1] = make("pic_blue_heng");
		heng_pictures[2] = make("pic_green_heng");
		heng_pictures[3] = make("pic_purple_heng");
		heng_pictures[4] = make("pic_red_heng");
		heng_pictures[5] = make("pic_yellow_heng");
		su_pictures = new String[6];
		su_pictures[0] = make("pic_none");
		su_pictures[1] = make("pic_blue_su");
		su_pictures[2] = make("pic_green_su");
		su_pictures[3] = make("pic_purple_su");
		su_pictures[4] = make("pic_red_su");
		su_pictures[5] = make("pic_yellow_su");

		shi_pictures = new String[6];
		shi_pictures[0] = make("pic_none");
		shi_pictures[1] = make("pic_blue_shi");
		shi_pictures[2] = make("pic_green_shi");
		shi_pictures[3] = make("pic_purple_shi");
		shi_pictures[4] = make("pic_red_shi");
		shi_pictures[5] = make("pic_yellow_shi");

		pic_action = make("pic_action");
		super_star = make("super_star");
		textureBingdong = make("bingdongbaopo");
		bingdong = make("bingdong");

		pic_magic = make("pic_magic");
		magic_use = make("magic_use");

		pass_title = make("pass_title");
		pass_score_bg = make("pass_score_bg");
		failure_title = make("failure_title");
		pause_title = make("pause_title");

		gameview_bg = make("gameview_bg");
		score_bg = make("score_bg");
		steps_bg = make("steps_bg");
		level_title = make("level_title");

		bg_block = make("bg_block");
		star_max_bg = make("star_max_bg");
		star_max = make("star_max");
		prompt_bg = make("prompt_bg");
		prompt_context = make("prompt_context");

		btn_pause = make("btn_pause");
		btn_play2 = make("btn_play2");

		// Several fields are loaded under a different texture name, such as steps_title from
		// "dialog_steps_title" and selectPic from "selectionsss". Unload methods must use the
		// texture name, not the field name.
		steps_title = make("dialog_steps_title");
		steps_tag = make("dialog_steps_tag");
		steps_fiv = make("steps_fiv");

		selectPic = make("selectionsss");

		game_effect_1 = make("game_effect_1");
		game_effect_2 = make("game_effect_2");
		game_effect_3 = make("game_effect_3");
		game_effect_pass = make("game_effect_pass");
		game_effect_time = make("game_effect_time");

		// "baozha" is also made in preLoad and registered there as an atlas texture, and
		// unLoadGame releases this same name.
		particle_baozha = make("baozha");
		particle_texture = make("particletexture");
		effects_add10s = make("add10s");
		particle_blik = make("blik_particle");

		// The names are swapped relative to their suffixes: light_su loads "light2" and light_heng
		// loads "light1". unLoadGame releases both.
		light_su = make("light2");
		light_heng = make("light1");

		jindu = make("jindu");
		jindu_bg = make("jindu_bg");

		ready = make("ready");
		go = make("go");

		dialog_steps = make("dialog_steps");

		if (lm != null)
			lm.finish(ILoadMonitor.LOAD);
	}

	/**
	 * Loads the thumb and three help pages into help, in the order the array is indexed.
	 * unLoadHelp releases the same four names.
	 */
	public void loadHelp() {
		if (lm != null)
			lm.start(ILoadMonitor.LOAD);

		thumb = make("thumb");
		help = new String[3];
		help[0] = make("help_1");
		help[1] = make("help_2");
		help[2] = make("help_3");

		if (lm != null)
			lm.finish(ILoadMonitor.LOAD);
	}

	/**
	 * Loads the main-menu textures. main_share2 is loaded from "main_share", and that is the name
	 * unLoadMain releases.
	 */
	public void loadMain() {
		if (lm != null)
			lm.start(ILoadMonitor.LOAD);

		main_title = make("main_title");

		main_start = make("main_start");
		main_modifiers = make("main_modifiers");

		main_setting = make("main_setting");
		main_share2 = make("main_share");
		main_exit = make("main_exit");
		main_exit_bg = make("main_exit_bg");
		main_exit_ok = make("main_exit_ok");
		main_exit_cancel = make("main_exit_cancel");
		main_help = make("main_help");

		setting_title = make("setting_title");

		music_word = make("music_word");
		sound_word = make("sound_word");

		if (lm != null)
			lm.finish(ILoadMonitor.LOAD);
	}

	public void loadMain2() {
		if (lm != null)
			lm.start(ILoadMonitor.LOAD);

		if (lm != null)
			lm.finish(ILoadMonitor.LOAD);
	}

	/**
	 * Loads the stage-select textures. The target background is stored in points_targer_bg but
	 * loaded under "points_target_bg", and unLoadStage uses that spelling.
	 */
	public void loadStage() {
		if (lm != null)
			lm.start(ILoadMonitor.LOAD);

		sprite_start1 = make("sprite_start1");
		line1 = make("line1");
		line2 = make("line2");
		line3 = make("line3");
		line4 = make("line4");
		line5 = make("line5");
		stage_bg = make("gamestage_bg");
		stage_top = make("gamestage_top");

		points_star_bg = make("points_star_bg");
		points_star = make("points_star");
		points_star_not = make("points_star_not");
		points_level_bg = make("points_level_bg");
		points_targer_bg = make("points_target_bg");

		steps_demand_bg = make("steps_demand_bg");
		time_demand_bg = make("time_demand_bg");

		particle_menu = make("particle_menu");

		if (lm != null)
			lm.finish(ILoadMonitor.LOAD);
	}

	/**
	 * Every load method goes through here, so each texture name is created and loaded the same
	 * way.
	 */
	String make(String n) {
		return getTexture(n, true);
	}

	/**
	 * Loads the textures shared across screens: backgrounds, dialogs, buttons and the fee panels.
	 * Unlike the grouped loads, it never reports to the monitor. No method in this class unloads
	 * these names.
	 */
	public void preLoad() {
		main_bg = make("main_bg");

		points_magic_bg = make("points_magic_bg");
		points_life_bg = make("points_life_bg");
		points_add = make("points_add");
		points_number = make("points_number");

		dialog_bg = make("dialog_bg");
		dialog_warning_bg = make("warning_bg");
		dialog_home = make("dialog_home");
		dialog_restart = make("dialog_restart");
		dialog_next = make("dialog_next");
		dialog_continue = make("dialog_continue");
		dialog_share = make("dialog_share");
		dialog_play = make("dialog_play");
		dialog_close = make("dialog_close");
		magic_title = make("magic_title");
		life_title = make("life_title");

		ok_but = make("ok");
		ok_no_but = make("ok_no");
		cancel_but = make("cancel");

		dialog_life = make("dialog_life");
		dialog_magic = make("dialog_magic");

		button_vol = make("button_vol");
		button_vol_close = make("button_vol_close");
		btn_music = make("button_music");
		button_music_close = make("button_music_close");

		translucent_bg = make("translucent_bg");

		number2 = make("number2");

		// =====================fee_life===================
		fee_life_bg = make("fee_life_bg");
		// Some fee fields are loaded under names that differ in spelling from the field, for
		// example fee_life_one from "fee_life_1" and fee_life_fifteen from "fee_life_fiveteen".
		fee_life_one = make("fee_life_1");
		fee_life_two = make("fee_life_two");
		fee_life_three = make("fee_life_three");
		fee_life_fifteen = make("fee_life_fiveteen");
		fee_life_twentyfive = make("fee_life_twentyfive");
		fee_life_fourty = make("fee_life_fourty");
		fee_life_11 = make("fee_life_11");
		fee_life_24 = make("fee_life_24");
		fee_life_52 = make("fee_life_52");
		fee_life_84 = make("fee_life_84");
		fee_life_105 = make("fee_life_105");
		fee_life_128 = make("fee_life_128");
		fee_life_153 = make("fee_life_153");
		fee_life_180 = make("fee_life_180");

		fee_life_ok = make("fee_life_ok");

		fee_life_money_1 = make("fee_life_money_1");
		fee_life_money_2 = make("fee_life_money_2");
		fee_life_money_3 = make("fee_life_money_4");
		fee_life_money_0_1 = make("fee_life_money_0_1");
		fee_life_money_4 = make("fee_life_money_4");
		fee_life_money_6 = make("fee_life_money_6");
		fee_life_money_7 = make("fee_life_money_7");
		fee_life_money_8 = make("fee_life_money_8");
		fee_life_money_9 = make("fee_life_money_9");
		fee_life_money_10 = make("fee_life_money_10");
		fee_life_money_15 = make("fee_life_money_15");

		// ===========fee_magic============
		fee_magic_bg = make("fee_magic_bg");
		fee_magic_font = make("fee_magic_font");
		fee_magic_num = make("fee_magic_num");
		fee_magic_money_1 = make("fee_magic_money_0");
		fee_magic_ok = make("fee_magic_ok");

		// =============fee_full================
		fee_full_font = make("fee_full_font");
		fee_full_icon = make("fee_full_icon");
		fee_full_money = make("fee_full_money_0");
		fee_full_ok = make("fee_full_ok");

		// Each call registers an atlas under a key, using raw frame data from Assets and the
		// PubTexture2D of the same name. The texture passes through PubTexture2D.make directly,
		// without this class's loadTexture call.
		ZwoptexManager.addZwoptex("baozha", Assets.getRaw("baozha"), false,
				PubTexture2D.make("baozha"));
		ZwoptexManager.addZwoptex("heart", Assets.getRaw("heart"), false,
				PubTexture2D.make("heart"));


	}

	/**
	 * The optional load monitor. Every grouped load and unload method checks it for null before
	 * each report.
	 */
	ILoadMonitor lm;

	/**
	 * Replaces any earlier monitor. Passing null turns reporting off for later calls.
	 */
	public void setMonitor(ILoadMonitor m) {
		lm = m;
	}

	/**
	 * Releases the textures loadGame made, name for name and in the same order. If an unMake call
	 * throws, the finish report is skipped after start has already been sent.
	 */
	public void unLoadGame() {
		if (lm != null)
			lm.start(ILoadMonitor.UNLOAD);

		// The four "pic_none" calls in this method match the four arrays loadGame fills, each
		// starting with that name.
		unMake("pic_none");
		unMake("pic_blue");
		unMake("pic_green");
		unMake("pic_purple");
		unMake("pic_red");
		unMake("pic_yellow");

		unMake("pic_none");
		unMake("pic_blue_heng");
		unMake("pic_green_heng");
		unMake("pic_purple_heng");
		unMake("pic_red_heng");
		unMake("pic_yellow_heng");

		unMake("pic_none");
		unMake("pic_blue_su");
		unMake("pic_green_su");
		unMake("pic_purple_su");
		unMake("pic_red_su");
		unMake("pic_yellow_su");

		unMake("pic_none");
		unMake("pic_blue_shi");
		unMake("pic_green_shi");
		unMake("pic_purple_shi");
		unMake("pic_red_shi");
		unMake("pic_yellow_shi");

		unMake("pic_action");
		unMake("super_star");
		unMake("bingdongbaopo");
		unMake("bingdong");

		unMake("pic_magic");
		unMake("magic_use");

		unMake("pass_title");
		unMake("pass_score_bg");
		unMake("failure_title");
		unMake("pause_title");

		unMake("gameview_bg");
		unMake("score_bg");
		unMake("steps_bg");
		unMake("level_title");

		unMake("bg_block");
		unMake("star_max_bg");
		unMake("star_max");
		unMake("prompt_bg");
		unMake("prompt_context");

		unMake("btn_pause");
		unMake("btn_play2");

		unMake("dialog_steps_title");
		unMake("dialog_steps_tag");
		unMake("steps_fiv");

		unMake("selectionsss");

		unMake("game_effect_1");
		unMake("game_effect_2");
		unMake("game_effect_3");
		unMake("game_effect_pass");
		unMake("game_effect_time");

		// This releases the "baozha" texture that preLoad also passed to the atlas registration.
		unMake("baozha");
		unMake("particletexture");
		unMake("add10s");
		unMake("blik_particle");

		unMake("light2");
		unMake("light1");

		unMake("jindu");
		unMake("jindu_bg");

		unMake("ready");
		unMake("go");

		unMake("dialog_steps");

		if (lm != null)
			lm.finish(ILoadMonitor.UNLOAD);
	}

	/**
	 * Releases the four textures loadHelp made. The help array keeps its names afterward.
	 */
	public void unLoadHelp() {
		if (lm != null)
			lm.start(ILoadMonitor.UNLOAD);

		unMake("thumb");
		unMake("help_1");
		unMake("help_2");
		unMake("help_3");

		if (lm != null)
			lm.finish(ILoadMonitor.UNLOAD);
	}

	/**
	 * Releases the main-menu textures by their texture names, including "main_share" for
	 * main_share2. The order differs slightly from loadMain, but the set of names is the same.
	 */
	public void unLoadMain() {
		if (lm != null)
			lm.start(ILoadMonitor.UNLOAD);

		unMake("main_title");

		unMake("main_start");
		unMake("main_modifiers");
		unMake("main_setting");

		unMake("main_share");
		unMake("main_exit");
		unMake("main_exit_bg");
		unMake("main_exit_cancel");
		unMake("main_exit_ok");
		unMake("main_help");

		unMake("setting_title");

		unMake("music_word");
		unMake("sound_word");

		if (lm != null)
			lm.finish(ILoadMonitor.UNLOAD);
	}

	/**
	 * Releases the stage textures loadStage made, including "gamestage_bg" and "gamestage_top" for
	 * stage_bg and stage_top.
	 */
	public void unLoadStage() {
		if (lm != null)
			lm.start(ILoadMonitor.UNLOAD);

		unMake("sprite_start1");
		unMake("line1");
		unMake("line2");
		unMake("line3");
		unMake("line4");
		unMake("line5");
		unMake("gamestage_bg");
		unMake("gamestage_top");

		unMake("points_star_bg");
		unMake("points_star");
		unMake("points_star_not");
		unMake("points_level_bg");
		unMake("points_target_bg");

		unMake("steps_demand_bg");
		unMake("time_demand_bg");

		unMake("particle_menu");

		if (lm != null)
			lm.finish(ILoadMonitor.UNLOAD);
	}

	/**
	 * Releases a texture by the name it was made under. It is public, so callers outside the
	 * grouped unloads can free a single name.
	 */
	public void unMake(String n) {
		PubTexture2D.unMake(n);
	}

}
