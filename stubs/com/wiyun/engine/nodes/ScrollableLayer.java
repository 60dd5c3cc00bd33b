package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

/**
 * WiEngine stand-in: a layer whose scrollable children sit on a content node that moves with the
 * scroll offset. A vertical layer's offset counts down from the top of its content.
 */
public class ScrollableLayer extends Layer {
    public interface IScrollableLayerCallback {
        void onScrollableChildNotVisible(int layer, int child);

        void onScrollOffsetChanged(int layer);

        void onStartFling(int layer);

        void onEndFling(int layer);
    }

    private final Node content = new Node();
    private IScrollableLayerCallback callback;
    private boolean vertical;
    private float offsetX, offsetY;

    protected ScrollableLayer() {
        content.setRelativeAnchorPoint(false);
        addChild(content);
    }

    public static ScrollableLayer make_3(WYColor4B color) {
        return new ScrollableLayer();
    }

    public void setVertical(boolean vertical) { this.vertical = vertical; }
    public void setCallback(IScrollableLayerCallback callback) { this.callback = callback; }

    public void addScrollableChild(Node child) {
        content.addChild(child);
    }

    public void addScrollableChild(Node child, int z) {
        content.addChild(child, z);
    }

    public void removeScrollableChild(Node child, boolean cleanup) {
        content.removeChild(child, cleanup);
    }

    public void setOffsetX(float offset) {
        offsetX = offset;
        layout();
    }

    public void setOffsetY(float offset) {
        offsetY = offset;
        layout();
    }

    /** A swipe of dy upwards shows lower content, within the content's bounds. */
    public void scrollBy(float dy) {
        callback.onStartFling(0);
        setOffsetY(offsetY + dy);
        callback.onScrollOffsetChanged(0);
        callback.onEndFling(0);
    }

    private void layout() {
        if (!vertical) {
            content.setPosition(-offsetX, 0);
            return;
        }
        float top = 0;
        for (Node child : content.getChildren()) {
            top = Math.max(top, child.getBoundingBoxRelativeToParent().maxY());
        }
        offsetY = Math.max(0, Math.min(offsetY, top - getHeight()));
        content.setPosition(0, Math.min(0, getHeight() - top + offsetY));
    }
}
