package com.wiyun.engine.actions;

/** WiEngine stand-in: moves a node by an offset. */
public class MoveBy extends IntervalAction {
    private final float dx, dy;

    protected MoveBy(float duration, float dx, float dy) {
        super(duration);
        this.dx = dx;
        this.dy = dy;
    }

    public static MoveBy make(float duration, float dx, float dy) {
        return new MoveBy(duration, dx, dy);
    }

    @Override
    public void update(float t) {
        target.setPosition(startX + dx * t, startY + dy * t);
    }

    @Override
    public MoveBy reverse() {
        return new MoveBy(duration, -dx, -dy);
    }
}
