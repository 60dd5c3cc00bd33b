package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** WiEngine stand-in: a named frame of a frame sheet's texture. */
public class SpriteFrame {
    private final String name;
    private final Texture2D texture;

    public SpriteFrame(String name, Texture2D texture) {
        this.name = name;
        this.texture = texture;
    }

    public String getName() { return name; }
    public Texture2D getTexture() { return texture; }
}
