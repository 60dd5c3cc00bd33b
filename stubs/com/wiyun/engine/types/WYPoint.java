package com.wiyun.engine.types;

/** WiEngine stand-in: a point. */
public class WYPoint {
    public float x, y;

    public static WYPoint make(float x, float y) {
        WYPoint p = new WYPoint();
        p.x = x;
        p.y = y;
        return p;
    }
}
