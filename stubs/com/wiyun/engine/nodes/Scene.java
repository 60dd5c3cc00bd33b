package com.wiyun.engine.nodes;

/** WiEngine stand-in: the root of a screen's tree. */
public class Scene extends Node {
    float transition;

    protected Scene() {
        setRelativeAnchorPoint(false);
    }

    public static Scene make() {
        return new Scene();
    }

    /** Set by a transition: the seconds before the scene hears that it has fully entered. */
    public void setTransitionDuration(float seconds) {
        transition = seconds;
    }
}
