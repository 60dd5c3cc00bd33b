package com.wiyun.engine.actions;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Node;

/** WiEngine stand-in: a change of a node over the engine's clock. */
public abstract class Action extends BaseWYObject {
    public interface Callback {
        void onStart(int action);

        void onStop(int action);

        void onUpdate(int action, float t);
    }

    protected Node target;
    protected Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start(Node target) {
        this.target = target;
        if (callback != null) {
            callback.onStart(hashCode());
        }
    }

    /** Moves the action on by dt seconds; true once it has ended. */
    public abstract boolean step(float dt);

    /** Called once the action has ended. */
    public void stop() {
        if (callback != null) {
            callback.onStop(hashCode());
        }
    }
}
