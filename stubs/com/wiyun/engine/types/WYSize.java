package com.wiyun.engine.types;

/** WiEngine stand-in: a size. */
public class WYSize {
    public float width, height;

    public static WYSize make(float width, float height) {
        WYSize s = new WYSize();
        s.width = width;
        s.height = height;
        return s;
    }
}
