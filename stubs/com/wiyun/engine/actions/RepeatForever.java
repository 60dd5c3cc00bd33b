package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

/** WiEngine stand-in: runs an action again each time it ends, and never ends itself. */
public class RepeatForever extends Action {
    private final IntervalAction action;

    protected RepeatForever(IntervalAction action) {
        this.action = action;
    }

    public static RepeatForever make(IntervalAction action) {
        return new RepeatForever(action);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        action.start(target);
    }

    @Override
    public boolean step(float dt) {
        if (action.step(dt)) {
            action.stop();
            action.start(target);
        }
        return false;
    }
}
