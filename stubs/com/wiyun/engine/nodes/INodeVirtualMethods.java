package com.wiyun.engine.nodes;

/** WiEngine stand-in: the node callbacks a Java class takes over. */
public interface INodeVirtualMethods {
    void jDraw();

    void jOnEnter();

    void jOnEnterTransitionDidFinish();

    void jOnExit();
}
