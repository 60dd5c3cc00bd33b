package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

/** WiEngine stand-in: a full-window node that can take touches and keys. */
public class Layer extends Node {
    private boolean touchEnabled, keyEnabled;

    public Layer() {
        setRelativeAnchorPoint(false);
        setContentSize(Director.getInstance().getWindowSize().width, Director.getInstance().getWindowSize().height);
    }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setKeyEnabled(boolean enabled) { keyEnabled = enabled; }
    public boolean isKeyEnabled() { return keyEnabled; }

    /**
     * Only touch-down ever arrives here; WiEngine also sends moves, ends and cancels.
     */
    public boolean wyTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean wyKeyDown(KeyEvent event) {
        return false;
    }
}
