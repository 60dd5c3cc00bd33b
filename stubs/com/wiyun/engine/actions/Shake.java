package com.wiyun.engine.actions;

import java.util.Random;

/** WiEngine stand-in: shakes a node around its place and puts it back. */
public class Shake extends IntervalAction {
    private final float intensity;
    private final Random random = new Random();

    protected Shake(float duration, float intensity) {
        super(duration);
        this.intensity = intensity;
    }

    public static Shake make(float duration, float intensity) {
        return new Shake(duration, intensity);
    }

    @Override
    public void update(float t) {
        float r = t < 1 ? intensity : 0;
        target.setPosition(startX + (random.nextFloat() * 2 - 1) * r, startY + (random.nextFloat() * 2 - 1) * r);
    }
}
