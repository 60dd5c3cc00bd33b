package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

/** WiEngine stand-in: shows an animation's frames on a sprite, then tells the animation's callback. */
public class Animate extends IntervalAction {
    private final Animation animation;
    private int frame;

    protected Animate(Animation animation) {
        super(animation.getDuration());
        this.animation = animation;
    }

    public static Animate make(Animation animation) {
        return new Animate(animation);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        frame = -1;
    }

    @Override
    public void update(float t) {
        int n = animation.getFrames().size();
        int now = Math.min(n - 1, (int) (t * n));
        if (now != frame) {
            ((Sprite) target).setDisplayFrame(animation.getFrames().get(now));
            if (animation.getCallback() != null && frame >= 0) {
                animation.getCallback().onAnimationFrameChanged(animation.getId(), now);
            }
            frame = now;
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (animation.getCallback() != null) {
            animation.getCallback().onAnimationEnded(animation.getId());
        }
    }
}
