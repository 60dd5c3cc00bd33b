/*
 * Checks the helpers the screens use: the values MyShared keeps in SharedPreferences and its gift
 * check, Assets' path lookup by locale, MyJsonUtil's typed reads, PubTextureManager's loading with
 * its monitor, Constant's row count and DataCompare's order. Tests that need the app start it with
 * GameRun.launch. tearDown stops it and resets the JVM-wide default locale, which one test
 * changes.
 */
package com.game.xiangzilidebaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wiyun.engine.nodes.Node;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The helpers the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	@After
	public void tearDown() {
		GameRun.stop();
		Locale.setDefault(Locale.US);
	}

	@Test
	public void savedStateLoadsDefaultsOnceAndAddsUp() throws Exception {
		GameRun.launch();
		MyShared shared = MyShared.getShared(GameRun.act);
		// The table is cleared so that Load sees nothing saved and answers false. Once a value has
		// been stored, Load answers true.
		GameRun.act.getSharedPreferences(Constant.SHARED_TABLE, 0).edit().clear().commit();
		assertFalse(shared.Load(GameRun.act));
		shared.setLifeTotal(2);
		assertTrue(shared.Load(GameRun.act));
		assertEquals(5, shared.getLifeTotal());
		// The lives and star setters add to the stored value (stars 2 then 3 read back 5), while
		// setLifeTotalBak stores 1 outright.
		shared.setLifeTotalBak(1);
		assertEquals(1, shared.getLifeTotal());
		shared.setStarTotal(2);
		shared.setStarTotal(3);
		assertEquals(5, shared.getStarTotal());
		assertFalse(shared.getSouLevel(2));
		assertFalse(shared.getGameLoad());
	}

	@Test
	public void giftPropsRunsOnceThreePartsMatch() throws Exception {
		GameRun.launch();
		MyShared shared = MyShared.getShared(GameRun.act);
		// The first call with a new string answers false and saves it as the start data. SameCont
		// counts the dash-separated parts that match the saved string: "x-b-c" against "a-b-c"
		// gives 2. Only a full match answers true; otherwise the new string replaces the saved
		// one.
		assertFalse(shared.GiftProps("a-b-c"));
		assertEquals("a-b-c", shared.getStartData());
		assertTrue(shared.GiftProps("a-b-c"));
		assertEquals(2, shared.SameCont("x-b-c"));
		assertFalse(shared.GiftProps("x-b-c"));
		assertEquals("x-b-c", shared.getStartData());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void assetsLookInTheChineseFolderFirst() throws Exception {
		GameRun.launch();
		// Reflection reaches the private static map from folder name to (file name to path). A
		// fake drawable-zh entry is added, and the finally block removes it, because the static
		// map outlives the test.
		Field f = Assets.class.getDeclaredField("drawables");
		f.setAccessible(true);
		Map<String, Map<String, String>> drawables = (Map<String, Map<String, String>>) f.get(null);
		Map<String, String> zh = new HashMap<String, String>();
		zh.put("main_bg.jpg", "res/drawable-zh/main_bg.jpg");
		drawables.put("drawable-zh", zh);
		try {
			Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
			// Under simplified Chinese, main_bg comes from the zh folder with its .jpg extension.
			// main_start is not there, so its lookup falls back to res/drawable.
			assertEquals("res/drawable-zh/main_bg.jpg", Assets.get("main_bg"));
			assertEquals("res/drawable/main_start.png", Assets.get("main_start"));
			// zh-HK is not treated as the Chinese setting: isLunarSetting is false and main_bg
			// resolves to the .png in res/drawable. An unknown name gives null.
			Locale.setDefault(new Locale("zh", "HK"));
			assertFalse(Assets.isLunarSetting());
			assertEquals("res/drawable/main_bg.png", Assets.get("main_bg"));
			assertNull(Assets.get("no_such_art"));
			assertEquals("res/raw/anims.plist", Assets.getRaw("anims"));
		} finally {
			drawables.remove("drawable-zh");
		}
	}

	@Test
	public void jsonReadsAreTyped() throws Exception {
		// toBoolean is true for a nonzero number or for true, and false for the string "true". In
		// the two-key form it is false when the first key holds a number instead of an object.
		// toInt gives -1 for 3000000000, which exceeds Integer.MAX_VALUE, for a missing key and
		// for a boolean. toStrings gives null for a non-array, and toVString gives "" for a
		// number. A missing outer key in the two-key toInt throws JSONException instead of
		// returning -1.
		JSONObject json = new JSONObject("{\"i\":2,\"z\":0,\"b\":true,\"s\":\"true\",\"l\":3000000000,"
				+ "\"o\":{\"i\":1,\"b\":false},\"a\":[\"x\",\"y\"]}");
		assertTrue(MyJsonUtil.toBoolean(json, "i"));
		assertFalse(MyJsonUtil.toBoolean(json, "z"));
		assertTrue(MyJsonUtil.toBoolean(json, "b"));
		assertFalse(MyJsonUtil.toBoolean(json, "s"));
		assertTrue(MyJsonUtil.toBoolean(json, "o", "i"));
		assertFalse(MyJsonUtil.toBoolean(json, "i", "i"));
		assertEquals(2, MyJsonUtil.toInt(json, "i"));
		assertEquals(-1, MyJsonUtil.toInt(json, "l"));
		assertEquals(-1, MyJsonUtil.toInt(json, "missing"));
		assertEquals(1, MyJsonUtil.toInt(json, "o", "i"));
		assertEquals(-1, MyJsonUtil.toInt(json, "o", "b"));
		assertEquals(Arrays.asList("x", "y"), Arrays.asList(MyJsonUtil.toStrings(json, "a")));
		assertNull(MyJsonUtil.toStrings(json, "s"));
		assertEquals("true", MyJsonUtil.toVString(json, "s"));
		assertEquals("", MyJsonUtil.toVString(json, "i"));
		assertTrue(MyJsonUtil.containsKey(json, "o"));
		assertFalse(MyJsonUtil.containsKey(json, "missing"));
		try {
			MyJsonUtil.toInt(json, "missing", "i");
			fail();
		} catch (JSONException expected) {
		}
	}

	@Test
	public void textureManagerLoadsAndUnloadsAScreenAndTellsItsMonitor() throws Exception {
		GameRun.launch();
		final StringBuilder heard = new StringBuilder();
		PubTextureManager.get().setMonitor(new ILoadMonitor() {
			public void start(int type) { heard.append("start" + type + " "); }
			public void finish(int type) { heard.append("finish" + type + " "); }
		});
		PubTextureManager.get().loadHelp();
		// The help array is zero-based while the names are one-based: index 2 holds help_3.
		assertEquals("help_3", PubTextureManager.help[2]);
		assertTrue(PubTexture2D.made.containsKey("help_3"));
		// Delta 0 demands an exact match, so help_3 must measure 240 wide.
		assertEquals(480, PubTexture2D.make("help_3").getWidth() * 2, 0);
		PubTextureManager.get().unLoadHelp();
		assertFalse(PubTexture2D.made.containsKey("help_3"));
		// loadHelp reports type 1 and unLoadHelp reports type 2, each as a start followed by a
		// finish.
		assertEquals("start1 finish1 start2 finish2 ", heard.toString());
		PubTextureManager.get().setMonitor(null);
		// With the monitor set to null, loading must still complete without an exception.
		PubTextureManager.get().loadHelp();
	}

	@Test
	public void rowCountsAndPieceOrder() {
		assertEquals(8, Constant.getThreeRowcount(110));
		assertEquals(8, Constant.getThreeRowcount(113));
		assertEquals(10, Constant.getThreeRowcount(120));
		// DataCompare orders Sprit nodes by getIndex ascending, so 7, 2, 9 sorts to 2, 7, 9. A
		// list holding anything other than a Sprit makes it throw ClassCastException.
		List<Node> pieces = new ArrayList<Node>();
		for (int i : new int[] { 7, 2, 9 }) {
			pieces.add(new Sprit(i, null, null));
		}
		Collections.sort(pieces, new DataCompare());
		assertEquals(2, ((Sprit) pieces.get(0)).getIndex());
		assertEquals(9, ((Sprit) pieces.get(2)).getIndex());
		try {
			Collections.sort(Arrays.<Object>asList("a", "b"), new DataCompare());
			fail();
		} catch (ClassCastException expected) {
		}
	}
}
