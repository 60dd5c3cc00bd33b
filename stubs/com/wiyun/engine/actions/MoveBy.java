package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** WiEngine stand-in: moves a node by an offset. */
public class MoveBy extends IntervalAction {
    private final float dx, dy;
    private float x, y;

    protected MoveBy(float duration, float dx, float dy) {
        super(duration);
        this.dx = dx;
        this.dy = dy;
    }

    public static MoveBy make(float duration, float dx, float dy) {
        return new MoveBy(duration, dx, dy);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        x = target.getPositionX();
        y = target.getPositionY();
    }

    @Override
    public void update(float t) {
        target.setPosition(x + dx * t, y + dy * t);
    }

    @Override
    public MoveBy reverse() {
        return new MoveBy(duration, -dx, -dy);
    }
}
