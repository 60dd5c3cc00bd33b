package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** WiEngine stand-in: a sprite shown up to a percentage. */
public class ProgressTimer extends Sprite {
    private int style;
    private float percentage;

    protected ProgressTimer(Texture2D tex) {
        super(tex);
    }

    public static ProgressTimer make(Texture2D tex) {
        return new ProgressTimer(tex);
    }

    public void setStyle(int style) { this.style = style; }
    /**
     * Only stored: nothing is hidden, unlike in WiEngine.
     */
    public void setPercentage(float percentage) { this.percentage = percentage; }
    public float getPercentage() { return percentage; }
}
