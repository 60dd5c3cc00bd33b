package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** WiEngine stand-in: a node showing a texture, or a frame of a frame sheet. */
public class Sprite extends Node {
    private String frameName;
    private boolean autoFit;
    private int alpha = 255;

    protected Sprite(Texture2D tex) {
        setTexture(tex);
    }

    public static Sprite make(Texture2D tex) {
        return new Sprite(tex);
    }

    /** A sprite with no size yet takes the texture's. */
    public void setTexture(Texture2D tex) {
        texture = tex;
        frameName = null;
        if (tex != null && getWidth() == 0 && getHeight() == 0) {
            setContentSize(tex.getWidth(), tex.getHeight());
        }
    }

    public void setDisplayFrame(SpriteFrame frame) {
        texture = frame.getTexture();
        frameName = frame.getName();
    }

    public String getFrameName() { return frameName; }
    public void setAutoFit(boolean autoFit) { this.autoFit = autoFit; }
    public void setAlpha(int alpha) { this.alpha = alpha; }
}
