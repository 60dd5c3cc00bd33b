package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.SpriteFrame;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.HashMap;
import java.util.Map;

/** WiEngine stand-in: the frames of Zwoptex frame sheets, by frame name. */
public class ZwoptexManager {
    private static final Map<String, SpriteFrame> frames = new HashMap<String, SpriteFrame>();

    /** Registers every frame that the sheet's plist names, cut from the given texture. */
    @SuppressWarnings("unchecked")
    public static void addZwoptex(String name, String plistPath, boolean isHD, Texture2D tex) {
        Map<String, Object> sheet = (Map<String, Object>) Plist.load(plistPath).get("frames");
        for (Map.Entry<String, Object> e : sheet.entrySet()) {
            String[] n = ((String) ((Map<String, Object>) e.getValue()).get("frame")).replaceAll("[{}\\s]", "").split(",");
            WYRect rect = WYRect.make(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3]));
            frames.put(e.getKey(), new SpriteFrame(e.getKey(), tex, rect));
        }
    }

    public static SpriteFrame getSpriteFrame(String name) {
        return frames.get(name);
    }
}
