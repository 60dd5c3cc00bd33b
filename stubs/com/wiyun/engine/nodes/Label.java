package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

/** WiEngine stand-in: a line of text; its size is estimated from the font size. */
public class Label extends Node {
    private String text;
    private float fontSize = 20;
    private WYColor3B color;

    protected Label(String text) {
        setText(text);
    }

    public static Label make(String text) {
        return new Label(text);
    }

    public void setText(String text) {
        this.text = text;
        measure();
    }

    public String getText() { return text; }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        measure();
    }

    public void setColor(WYColor3B color) { this.color = color; }

    protected void measure() {
        // Size is guessed at 0.6 font size per character; WiEngine measures the rendered text.
        setContentSize(fontSize * text.length() * 0.6f, fontSize);
    }
}
