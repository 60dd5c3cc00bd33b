package com.wiyun.engine.actions;

/** WiEngine stand-in: moves a node by an offset in jumps of a height. */
public class JumpBy extends IntervalAction {
    private final float dx, dy, height;
    private final int jumps;

    protected JumpBy(float duration, float dx, float dy, float height, int jumps) {
        super(duration);
        this.dx = dx;
        this.dy = dy;
        this.height = height;
        this.jumps = jumps;
    }

    public static JumpBy make(float duration, float dx, float dy, float height, int jumps) {
        return new JumpBy(duration, dx, dy, height, jumps);
    }

    @Override
    public void update(float t) {
        float f = t * jumps % 1;
        target.setPosition(startX + dx * t, startY + dy * t + height * 4 * f * (1 - f));
    }
}
