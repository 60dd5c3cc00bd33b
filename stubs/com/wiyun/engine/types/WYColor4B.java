package com.wiyun.engine.types;

/** WiEngine stand-in: an RGBA colour. */
public class WYColor4B extends WYColor3B {
    public int a;

    public static WYColor4B make(int r, int g, int b, int a) {
        WYColor4B c = new WYColor4B();
        c.r = r;
        c.g = g;
        c.b = b;
        c.a = a;
        return c;
    }
}
