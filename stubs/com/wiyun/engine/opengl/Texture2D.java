package com.wiyun.engine.opengl;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * WiEngine stand-in: a texture made from an image in the assets. Nothing is drawn, so loading
 * only reads the image's size from its PNG header.
 */
public class Texture2D extends BaseWYObject {
    private final String name;
    private final String path;
    private int width = -1;
    private int height;

    protected Texture2D(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void loadTexture() {
        if (width >= 0) {
            return;
        }
        width = 0;
        if (path == null) {
            return;
        }
        byte[] header = new byte[24];
        try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
            if (in.read(header) == header.length) {
                // Only a PNG header is read, taking bytes 16 to 23 as big-endian width and height,
                // whereas WiEngine decodes the whole image.
                width = ByteBuffer.wrap(header).getInt(16);
                height = ByteBuffer.wrap(header).getInt(20);
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot read " + path, e);
        }
    }

    public float getWidth() {
        loadTexture();
        return width;
    }

    public float getHeight() {
        loadTexture();
        return height;
    }
}
