package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/** WiEngine stand-in: a named rectangle of a frame sheet's texture. */
public class SpriteFrame {
    private final String name;
    private final Texture2D texture;
    private final WYRect rect;

    public SpriteFrame(String name, Texture2D texture, WYRect rect) {
        this.name = name;
        this.texture = texture;
        this.rect = rect;
    }

    public String getName() { return name; }
    public Texture2D getTexture() { return texture; }
    public WYRect getRect() { return rect; }
}
