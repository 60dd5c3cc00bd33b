package com.wiyun.engine.nodes;

import com.wiyun.engine.utils.TargetSelector;

/** WiEngine stand-in: a node that calls its selector when a touch ends on it. */
public class Button extends Sprite {
    private final TargetSelector selector;
    private float clickScale = 1;

    protected Button(Node normal, TargetSelector selector) {
        super(normal instanceof Sprite ? normal.getTexture() : null);
        setContentSize(normal.getWidth(), normal.getHeight());
        this.selector = selector;
    }

    /**
     * Selected, disabled and focused nodes are ignored here; WiEngine's Button shows them for
     * those states.
     */
    public static Button make(Node normal, Node selected, Node disabled, Node focused, TargetSelector selector) {
        return new Button(normal, selector);
    }

    public void setClickScale(float scale) { clickScale = scale; }

    public void click() {
        selector.invoke();
    }
}
