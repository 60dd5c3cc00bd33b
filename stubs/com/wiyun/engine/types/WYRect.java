package com.wiyun.engine.types;

/** WiEngine stand-in: a rectangle from its lower left corner, y up. */
public class WYRect {
    public WYPoint origin;
    public WYSize size;

    public static WYRect make(float x, float y, float width, float height) {
        WYRect r = new WYRect();
        r.origin = WYPoint.make(x, y);
        r.size = WYSize.make(width, height);
        return r;
    }

    public float minX() { return origin.x; }
    public float minY() { return origin.y; }
    public float maxX() { return origin.x + size.width; }
    public float maxY() { return origin.y + size.height; }
    public float midX() { return origin.x + size.width / 2; }
    public float midY() { return origin.y + size.height / 2; }

    /** The lower and left edges are inside, the upper and right ones outside. */
    public boolean containsPoint(WYPoint p) {
        return p.x >= minX() && p.x < maxX() && p.y >= minY() && p.y < maxY();
    }

    @Override
    public String toString() {
        return String.format("(%.0f,%.0f %.0fx%.0f)", minX(), minY(), size.width, size.height);
    }
}
