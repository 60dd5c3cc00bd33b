package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Sprite;

/** WiEngine stand-in: changes a sprite's alpha from one value to another. */
public class FadeTo extends IntervalAction {
    private final int from, to;

    protected FadeTo(float duration, int from, int to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    public static FadeTo make(float duration, int from, int to) {
        return new FadeTo(duration, from, to);
    }

    @Override
    public void update(float t) {
        ((Sprite) target).setAlpha(Math.round(from + (to - from) * t));
    }

    @Override
    public FadeTo reverse() {
        return new FadeTo(duration, to, from);
    }
}
