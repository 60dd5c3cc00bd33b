package com.wiyun.engine;

/**
 * WiEngine stand-in: the base of engine objects. Memory is the JVM's, so the release calls only
 * hand the object back.
 */
public class BaseWYObject {
    public BaseWYObject autoRelease() {
        return this;
    }

    public BaseWYObject autoRelease(boolean release) {
        return this;
    }
}
