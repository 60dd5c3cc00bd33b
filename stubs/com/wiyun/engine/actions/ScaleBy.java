package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** WiEngine stand-in: multiplies a node's scale. */
public class ScaleBy extends IntervalAction {
    private final float scale;
    private float scaleX, scaleY;

    protected ScaleBy(float duration, float scale) {
        super(duration);
        this.scale = scale;
    }

    public static ScaleBy make(float duration, float scale) {
        return new ScaleBy(duration, scale);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        scaleX = target.getScaleX();
        scaleY = target.getScaleY();
    }

    @Override
    public void update(float t) {
        float s = 1 + (scale - 1) * t;
        target.setScaleX(scaleX * s);
        target.setScaleY(scaleY * s);
    }

    @Override
    public ScaleBy reverse() {
        return new ScaleBy(duration, 1 / scale);
    }
}
