package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.nodes.Node;

/** WiEngine stand-in: runs an action with an elastic overshoot at its end. */
public class EaseElasticOut extends IntervalAction {
    private final IntervalAction action;

    protected EaseElasticOut(IntervalAction action) {
        super(action.getDuration());
        this.action = action;
    }

    public static EaseElasticOut make(IntervalAction action) {
        return new EaseElasticOut(action);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        action.start(target);
    }

    @Override
    public void update(float t) {
        float period = 0.3f;
        action.update(t == 0 || t == 1 ? t
                : (float) (Math.pow(2, -10 * t) * Math.sin((t - period / 4) * 2 * Math.PI / period) + 1));
    }

    @Override
    public void stop() {
        action.stop();
        super.stop();
    }
}
