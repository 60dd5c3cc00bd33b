package com.wiyun.engine.nodes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * WiEngine stand-in: the one Director. It keeps the scene stack, runs the engine's clock as frames
 * posted on the main Looper (so a test's looper moves game time), and hands the surface's size,
 * touches and keys to the running scene. Nothing is drawn.
 */
public class Director {
    public interface IDirectorLifecycleListener {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onSurfaceDestroyed();

        void onDirectorPaused();

        void onDirectorResumed();

        void onDirectorEnded();

        void onDirectorScreenCaptured(String imagePath);
    }

    /** Milliseconds a frame lasts, and how far a touch must move to be a swipe. */
    private static final long FRAME_MS = 16;
    private static final float SWIPE = 50;

    private static Director instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
    private final List<Scene> scenes = new ArrayList<Scene>();
    private Activity context;
    private WYSize windowSize = WYSize.make(0, 0);
    private boolean paused, ticking;
    private long lastFrame;
    private WYPoint touchDown;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            Scene running = getRunningScene();
            if (!paused && running != null) {
                running.tick((now - lastFrame) / 1000f);
            }
            lastFrame = now;
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public static Director getInstance() {
        if (instance == null) {
            instance = new Director();
        }
        return instance;
    }

    public void attach(Activity activity) {
        context = activity;
    }

    public Context getContext() { return context; }
    public WYSize getWindowSize() { return windowSize; }
    public void setDisplayFPS(boolean show) {}

    public void addLifecycleListener(IDirectorLifecycleListener listener) {
        listeners.add(listener);
    }

    public void surfaceChanged(int width, int height) {
        windowSize = WYSize.make(width, height);
        for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
            l.onSurfaceChanged(width, height);
        }
    }

    public Scene getRunningScene() {
        return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
    }

    /** The first scene starts the clock; later ones are pushed over the running one. */
    public void pushScene(Scene scene) {
        Scene old = getRunningScene();
        if (old != null) {
            old.onExit();
        }
        scenes.add(scene);
        enter(scene);
        if (!ticking) {
            ticking = true;
            lastFrame = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    public void replaceScene(Scene scene) {
        if (scenes.isEmpty()) {
            pushScene(scene);
            return;
        }
        leave(scenes.remove(scenes.size() - 1));
        scenes.add(scene);
        enter(scene);
    }

    public void popScene() {
        leave(scenes.remove(scenes.size() - 1));
        if (!scenes.isEmpty()) {
            enter(getRunningScene());
        }
    }

    private void enter(Scene scene) {
        scene.onEnter();
        if (scene.transition > 0) {
            scene.scheduleOnce(new TargetSelector(scene, "onEnterTransitionDidFinish()", null), scene.transition);
        } else {
            scene.onEnterTransitionDidFinish();
        }
    }

    private void leave(Scene scene) {
        scene.onExit();
        scene.cleanup();
    }

    /** The engine runs the task on its own thread; here it runs on the main Looper's next turn. */
    public void runThread(Runnable task) {
        handler.post(task);
    }

    /** The engine runs the task on its GL thread; here that is the main Looper's next turn. */
    public void runOnGLThread(Runnable task) {
        handler.post(task);
    }

    public WYPoint convertToGL(float x, float y) {
        return WYPoint.make(x, windowSize.height - y);
    }

    public void pause() {
        paused = true;
        for (IDirectorLifecycleListener l : listeners) {
            l.onDirectorPaused();
        }
    }

    public void resume() {
        paused = false;
        lastFrame = SystemClock.uptimeMillis();
        for (IDirectorLifecycleListener l : listeners) {
            l.onDirectorResumed();
        }
    }

    public boolean isPaused() { return paused; }

    /** Stops the clock and drops the scenes; the next getInstance makes a new Director. */
    public void end() {
        handler.removeCallbacks(frame);
        while (!scenes.isEmpty()) {
            leave(scenes.remove(scenes.size() - 1));
        }
        for (IDirectorLifecycleListener l : listeners) {
            l.onDirectorEnded();
        }
        instance = null;
    }

    /**
     * A touch going down reaches the touch-enabled layers. Going up, a long horizontal move turns
     * a page control, a long vertical one scrolls a scrollable layer, and a short one clicks the
     * topmost button under it.
     */
    public boolean touch(MotionEvent event) {
        WYPoint p = convertToGL(event.getX(), event.getY());
        List<Node> nodes = new ArrayList<Node>();
        collect(getRunningScene(), nodes);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown = p;
            for (Node n : nodes) {
                if (n instanceof Layer && ((Layer) n).isTouchEnabled()) {
                    ((Layer) n).wyTouchesBegan(event);
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && touchDown != null) {
            float dx = p.x - touchDown.x, dy = p.y - touchDown.y;
            for (int i = nodes.size() - 1; i >= 0; i--) {
                Node n = nodes.get(i);
                if (Math.abs(dx) > SWIPE && Math.abs(dx) > Math.abs(dy) && n instanceof PageControl) {
                    ((PageControl) n).turn(dx < 0 ? 1 : -1);
                    break;
                } else if (Math.abs(dy) > SWIPE && Math.abs(dy) >= Math.abs(dx) && n instanceof ScrollableLayer) {
                    ((ScrollableLayer) n).scrollBy(dy);
                    break;
                } else if (Math.abs(dx) <= SWIPE && Math.abs(dy) <= SWIPE && n instanceof Button
                        && n.getBoundingBoxRelativeToWorld().containsPoint(p)) {
                    ((Button) n).click();
                    break;
                }
            }
            touchDown = null;
        }
        return true;
    }

    /** A key reaches the key-enabled layers; it is taken if there is one. */
    public boolean key(KeyEvent event) {
        List<Node> nodes = new ArrayList<Node>();
        collect(getRunningScene(), nodes);
        boolean taken = false;
        for (Node n : nodes) {
            if (n instanceof Layer && ((Layer) n).isKeyEnabled()) {
                ((Layer) n).wyKeyDown(event);
                taken = true;
            }
        }
        return taken;
    }

    /** The visible, enabled nodes under node, in drawing order. */
    private static void collect(Node node, List<Node> out) {
        if (node == null || !node.isVisible() || !node.isEnabled()) {
            return;
        }
        out.add(node);
        for (Node child : new ArrayList<Node>(node.getChildren())) {
            collect(child, out);
        }
    }
}
