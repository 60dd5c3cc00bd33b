package com.wiyun.engine.actions;

/** WiEngine stand-in: an action with an end. */
public abstract class FiniteTimeAction extends Action {
    protected float duration;

    public float getDuration() {
        return duration;
    }
}
