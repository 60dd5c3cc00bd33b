package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/** WiEngine stand-in: text drawn with characters cut from a texture by a CharMap. */
public class AtlasLabel extends Label {
    private CharMap map;

    protected AtlasLabel(String text, Texture2D tex, CharMap map) {
        super(text);
        this.texture = tex;
        this.map = map;
        measure();
    }

    public static AtlasLabel make(String text, Texture2D tex, CharMap map) {
        return new AtlasLabel(text, tex, map);
    }

    @Override
    protected void measure() {
        float w = 0, h = 0;
        for (int i = 0; map != null && i < getText().length(); i++) {
            WYRect r = map.getRect(getText().charAt(i));
            if (r != null) {
                w += r.size.width;
                h = Math.max(h, r.size.height);
            }
        }
        setContentSize(w, h);
    }
}
