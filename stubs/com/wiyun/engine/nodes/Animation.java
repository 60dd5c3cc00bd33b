package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

/** WiEngine stand-in: frames shown one after another, each for its duration. */
public class Animation {
    public interface IAnimationCallback {
        void onAnimationEnded(int animation);

        void onAnimationFrameChanged(int animation, int frame);
    }

    private final int id;
    private final List<SpriteFrame> frames = new ArrayList<SpriteFrame>();
    private float duration;
    private IAnimationCallback callback;

    protected Animation(int id) {
        this.id = id;
    }

    public static Animation make(int id) {
        return new Animation(id);
    }

    public void addFrame(float frameDuration, SpriteFrame frame) {
        frames.add(frame);
        duration += frameDuration;
    }

    public List<SpriteFrame> getFrames() { return frames; }
    public float getDuration() { return duration; }
    public int getId() { return id; }
    public void setCallback(IAnimationCallback callback) { this.callback = callback; }
    public IAnimationCallback getCallback() { return callback; }
}
