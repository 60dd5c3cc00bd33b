package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.types.WYRect;

import java.util.HashMap;
import java.util.Map;

/** WiEngine stand-in: where each character stands in an atlas label's texture. */
public class CharMap extends BaseWYObject {
    private final Map<Character, WYRect> rects = new HashMap<Character, WYRect>();

    public static CharMap make() {
        return new CharMap();
    }

    public void mapChar(WYRect rect, char c) {
        rects.put(c, rect);
    }

    public WYRect getRect(char c) {
        return rects.get(c);
    }
}
