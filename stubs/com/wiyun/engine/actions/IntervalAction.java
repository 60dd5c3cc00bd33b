package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** WiEngine stand-in: an action that runs for its duration and then holds its end state. */
public abstract class IntervalAction extends FiniteTimeAction {
    private float elapsed;
    /** Where the target stood when the action started. */
    protected float startX, startY;

    protected IntervalAction(float duration) {
        this.duration = duration;
    }

    @Override
    public void start(Node target) {
        super.start(target);
        elapsed = 0;
        startX = target.getPositionX();
        startY = target.getPositionY();
    }

    @Override
    public boolean step(float dt) {
        elapsed += dt;
        float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
        update(t);
        if (callback != null) {
            callback.onUpdate(hashCode(), t);
        }
        return t >= 1;
    }

    /** Sets the target to the state at t, from 0 at the start to 1 at the end. */
    public void update(float t) {
    }

    /** The same change backwards, for the actions that have one. */
    public IntervalAction reverse() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse");
    }
}
