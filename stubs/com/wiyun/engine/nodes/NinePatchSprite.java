package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/** WiEngine stand-in: a sprite whose texture stretches around a fixed centre. */
public class NinePatchSprite extends Sprite {
    protected NinePatchSprite(Texture2D tex) {
        super(tex);
    }

    public static NinePatchSprite make(Texture2D tex, WYRect patchRect) {
        return new NinePatchSprite(tex);
    }
}
