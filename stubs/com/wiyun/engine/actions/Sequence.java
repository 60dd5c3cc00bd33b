package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** WiEngine stand-in: actions run one after another. */
public class Sequence extends IntervalAction {
    private final FiniteTimeAction[] actions;
    private int current;
    private boolean started;

    protected Sequence(FiniteTimeAction[] actions) {
        super(0);
        this.actions = actions;
        for (FiniteTimeAction a : actions) {
            duration += a.getDuration();
        }
    }

    public static Sequence make(FiniteTimeAction first, FiniteTimeAction... rest) {
        FiniteTimeAction[] all = new FiniteTimeAction[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return new Sequence(all);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        current = 0;
        started = false;
    }

    @Override
    public boolean step(float dt) {
        while (current < actions.length) {
            if (!started) {
                actions[current].start(target);
                started = true;
            }
            if (!actions[current].step(dt)) {
                return false;
            }
            actions[current++].stop();
            started = false;
            dt = 0;
        }
        return true;
    }
}
