package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

import java.util.Random;

/** WiEngine stand-in: shakes a node around its place and puts it back. */
public class Shake extends IntervalAction {
    private final float intensity;
    private final Random random = new Random();
    private float x, y;

    protected Shake(float duration, float intensity) {
        super(duration);
        this.intensity = intensity;
    }

    public static Shake make(float duration, float intensity) {
        return new Shake(duration, intensity);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        x = target.getPositionX();
        y = target.getPositionY();
    }

    @Override
    public void update(float t) {
        float r = t < 1 ? intensity : 0;
        target.setPosition(x + (random.nextFloat() * 2 - 1) * r, y + (random.nextFloat() * 2 - 1) * r);
    }
}
