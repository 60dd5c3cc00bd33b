package com.wiyun.engine.nodes;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * WiEngine stand-in: a node of the scene tree. It keeps what the game sets (position, size,
 * anchor, scale, visibility, children) and runs its schedules and actions on the Director's clock
 * while it is in the running scene. Nothing is drawn.
 */
public class Node extends BaseWYObject {
    private Node parent;
    private final List<Node> children = new ArrayList<Node>();
    private final List<Action> actions = new ArrayList<Action>();
    private final List<Timer> timers = new ArrayList<Timer>();
    private int zOrder;
    private float x, y, width, height, scaleX = 1, scaleY = 1, rotation;
    private float anchorX = 0.5f, anchorY = 0.5f;
    private boolean relativeAnchorPoint = true, visible = true, enabled = true, running;
    private INodeVirtualMethods virtualMethods;
    protected Texture2D texture;

    private static class Timer {
        TargetSelector selector;
        float interval, elapsed;
        boolean once;
    }

    public List<Node> getChildren() { return children; }
    public Texture2D getTexture() { return texture; }

    /**
     * jDraw is never called here, as nothing is drawn; WiEngine calls it each frame.
     */
    public void setJavaVirtualMethods(INodeVirtualMethods methods) {
        virtualMethods = methods;
    }

    public void addChild(Node child) {
        addChild(child, 0);
    }

    /** Children stay in drawing order: by z, then in the order they were added. */
    public void addChild(Node child, int z) {
        int i = 0;
        while (i < children.size() && children.get(i).zOrder <= z) {
            i++;
        }
        child.zOrder = z;
        child.parent = this;
        children.add(i, child);
        if (running) {
            child.onEnter();
            child.onEnterTransitionDidFinish();
        }
    }

    public void removeChild(Node child, boolean cleanup) {
        if (children.remove(child)) {
            child.parent = null;
            if (running) {
                child.onExit();
            }
            if (cleanup) {
                child.cleanup();
            }
        }
    }

    public void removeAllChildren(boolean cleanup) {
        for (Node child : new ArrayList<Node>(children)) {
            removeChild(child, cleanup);
        }
    }

    /** Stops the schedules and actions of this node and its children. */
    public void cleanup() {
        actions.clear();
        timers.clear();
        for (Node child : children) {
            child.cleanup();
        }
    }

    public void onEnter() {
        running = true;
        if (virtualMethods != null) {
            virtualMethods.jOnEnter();
        }
        for (Node child : new ArrayList<Node>(children)) {
            child.onEnter();
        }
    }

    /** Children added meanwhile have heard it from addChild. */
    public void onEnterTransitionDidFinish() {
        List<Node> entered = new ArrayList<Node>(children);
        if (virtualMethods != null) {
            virtualMethods.jOnEnterTransitionDidFinish();
        }
        for (Node child : entered) {
            child.onEnterTransitionDidFinish();
        }
    }

    public void onExit() {
        running = false;
        if (virtualMethods != null) {
            virtualMethods.jOnExit();
        }
        for (Node child : new ArrayList<Node>(children)) {
            child.onExit();
        }
    }

    /** Moves this node's clock by dt seconds: timers fire at most once a tick, ended actions stop. */
    void tick(float dt) {
        for (Timer t : new ArrayList<Timer>(timers)) {
            if (!running || !timers.contains(t)) {
                continue;
            }
            t.elapsed += dt;
            if (t.elapsed >= t.interval) {
                t.elapsed = 0;
                if (t.once) {
                    timers.remove(t);
                }
                t.selector.invoke();
            }
        }
        for (Action a : new ArrayList<Action>(actions)) {
            if (running && actions.contains(a) && a.step(dt)) {
                actions.remove(a);
                a.stop();
            }
        }
        for (Node child : new ArrayList<Node>(children)) {
            if (running && child.running) {
                child.tick(dt);
            }
        }
    }

    public void runAction(Action action) {
        actions.add(action);
        action.start(this);
    }

    public void schedule(TargetSelector selector, float interval) {
        addTimer(selector, interval, false);
    }

    public void scheduleOnce(TargetSelector selector) {
        addTimer(selector, 0, true);
    }

    public void scheduleOnce(TargetSelector selector, float delay) {
        addTimer(selector, delay, true);
    }

    public void unschedule(TargetSelector selector) {
        for (Timer t : new ArrayList<Timer>(timers)) {
            if (t.selector == selector) {
                timers.remove(t);
            }
        }
    }

    private void addTimer(TargetSelector selector, float interval, boolean once) {
        Timer t = new Timer();
        t.selector = selector;
        t.interval = interval;
        t.once = once;
        timers.add(t);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getPositionX() { return x; }
    public float getPositionY() { return y; }

    public void setContentSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public void setAnchorX(float anchorX) { this.anchorX = anchorX; }
    public void setRelativeAnchorPoint(boolean relative) { relativeAnchorPoint = relative; }

    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void setScaleX(float scale) { scaleX = scale; }
    public void setScaleY(float scale) { scaleY = scale; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    /**
     * Rotation is only stored: bounding boxes and nodeToWorldSpace ignore it, whereas WiEngine
     * turns them by it.
     */
    public void setRotation(float degrees) { rotation = degrees; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }

    /** The node's rectangle in its parent's space, from its position, anchor, size and scale. */
    public WYRect getBoundingBoxRelativeToParent() {
        float w = width * scaleX, h = height * scaleY;
        return relativeAnchorPoint ? WYRect.make(x - anchorX * w, y - anchorY * h, w, h) : WYRect.make(x, y, w, h);
    }

    /** A point of this node's own space in the window's space. */
    public WYPoint nodeToWorldSpace(float px, float py) {
        WYRect box = getBoundingBoxRelativeToParent();
        float wx = box.minX() + px * scaleX, wy = box.minY() + py * scaleY;
        return parent == null ? WYPoint.make(wx, wy) : parent.nodeToWorldSpace(wx, wy);
    }

    public WYRect getBoundingBoxRelativeToWorld() {
        WYPoint a = nodeToWorldSpace(0, 0), b = nodeToWorldSpace(width, height);
        return WYRect.make(a.x, a.y, b.x - a.x, b.y - a.y);
    }
}
