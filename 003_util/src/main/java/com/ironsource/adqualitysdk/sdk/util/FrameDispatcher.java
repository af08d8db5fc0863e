/*
 * Singleton that holds per-frame listeners and runs each on the main thread every frame. The
 * public add, remove and resume methods only post tasks through ListenerRegistry, so map changes
 * and loop starts happen inside those tasks in the order they were posted. FrameLoop reads a copy
 * of callbacks each frame, and the frameScheduled flag stops a second loop from being started.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameDispatcher {
    private static FrameDispatcher instance;
    Choreographer.FrameCallback frameCallback;
    boolean frameScheduled;
    HashMap<FrameListener, BaseTask> callbacks = new HashMap<FrameListener, BaseTask>();
    LifecycleListener frameSource;
    /**
     * FrameLoop posts each listener's wrapper task here, so onFrame runs on the main looper.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }

        return instance;
    }

    private FrameDispatcher() {
    }

    public final synchronized void resume() {
        ListenerRegistry.postOnWorkerThread(new ResumeLoopTask(this));
    }

    public final void addListener(FrameListener task) {
        ListenerRegistry.postOnWorkerThread(new AddTask(this, task));
    }

    public final void removeListener(FrameListener task) {
        ListenerRegistry.postOnWorkerThread(new RemoveTask(this, task));
    }

    // Starts the per-frame loop unless it is already running or nothing is registered.
    void startFrameLoop() {
        if (!this.frameScheduled && !(new HashMap<FrameListener, BaseTask>(this.callbacks)).isEmpty()) {
            // Set before posting so that a second call, made before FrameLoop runs, does not start
            // another loop.
            this.frameScheduled = true;
            ListenerRegistry.postOnWorkerThread(new FrameLoop(this));
        }
    }
}
