package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** WiEngine stand-in: the dots under a page control. */
public class DotPageIndicator extends Sprite {
    private boolean interceptTouch = true;

    protected DotPageIndicator(Texture2D dot) {
        super(dot);
    }

    public static DotPageIndicator make(Texture2D dot, Texture2D selectedDot) {
        // selectedDot is ignored; WiEngine draws the current dot with it.
        return new DotPageIndicator(dot);
    }

    public void setInterceptTouch(boolean intercept) { interceptTouch = intercept; }
}
