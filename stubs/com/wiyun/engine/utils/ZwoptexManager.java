package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.SpriteFrame;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Map;

/** WiEngine stand-in: the frames of Zwoptex frame sheets, by frame name. */
public class ZwoptexManager {
    private static final Map<String, SpriteFrame> frames = new HashMap<String, SpriteFrame>();

    /** Registers every frame that the sheet's plist names, on the given texture. */
    @SuppressWarnings("unchecked")
    public static void addZwoptex(String name, String plistPath, boolean isHD, Texture2D tex) {
        for (String frame : ((Map<String, Object>) Plist.load(plistPath).get("frames")).keySet()) {
            frames.put(frame, new SpriteFrame(frame, tex));
        }
    }

    public static SpriteFrame getSpriteFrame(String name) {
        return frames.get(name);
    }
}
