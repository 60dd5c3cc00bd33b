package com.game.xiangzilidebaowu;

import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Map;

/**
 * Textures by asset name: make gives the texture of res/drawable/&lt;name&gt; (see Assets.get),
 * the same object until unMake drops it.
 */
public class PubTexture2D extends Texture2D {
	static final Map<String, PubTexture2D> made = new HashMap<String, PubTexture2D>();

	PubTexture2D(String name) {
		super(name, Assets.get(name));
	}

	public static PubTexture2D make(String name) {
		PubTexture2D t = made.get(name);
		if (t == null) {
			t = new PubTexture2D(name);
			made.put(name, t);
		}
		return t;
	}

	public static void unMake(String name) {
		made.remove(name);
	}
}
