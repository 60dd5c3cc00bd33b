package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

/** WiEngine stand-in: pages side by side, one across the window at a time, turned by swipes. */
public class PageControl extends Layer {
    public interface IPageControlCallback {
        void onPageChanged(int oldPage, int newPage);

        void onPagePositionChanged(int page, int position, float offset);

        void onPageClicked(int xIndex, int yIndex);
    }

    private final List<Node> pages = new ArrayList<Node>();
    private IPageControlCallback callback;
    private float spacing;
    private int page;

    public static PageControl make() {
        return new PageControl();
    }

    public void setCallback(IPageControlCallback callback) { this.callback = callback; }

    public void setPageSpacing(float spacing) {
        this.spacing = spacing;
        layout();
    }

    public void addPage(Node node) {
        pages.add(node);
        addChild(node);
        layout();
    }

    public void setInitialPage(int page) {
        this.page = page;
        layout();
    }

    public int getCurrentPage() { return page; }

    public void setPageIndicator(DotPageIndicator indicator) {
        addChild(indicator, 1);
    }

    /** Turns by one page, forward or back; the callback hears of a change. */
    public void turn(int delta) {
        int old = page;
        page = Math.max(0, Math.min(pages.size() - 1, page + delta));
        // Pages jump into place at once, and onPagePositionChanged and onPageClicked are never
        // called, whereas WiEngine animates the turn and reports both.
        layout();
        if (page != old) {
            callback.onPageChanged(old, page);
        }
    }

    private void layout() {
        for (int i = 0; i < pages.size(); i++) {
            Node p = pages.get(i);
            p.setPosition(getWidth() / 2 + (i - page) * (p.getWidth() + spacing), p.getHeight() / 2);
        }
    }
}
