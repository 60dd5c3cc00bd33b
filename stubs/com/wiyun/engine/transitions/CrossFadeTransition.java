package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

/**
 * WiEngine stand-in: a cross fade into a scene. Nothing is drawn, so the scene itself enters at
 * once and hears that the transition has finished after its duration.
 */
public class CrossFadeTransition {
    public static Scene make_2(float duration, Scene scene) {
        scene.setTransitionDuration(duration);
        return scene;
    }
}
