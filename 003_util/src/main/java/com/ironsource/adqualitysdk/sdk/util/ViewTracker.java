/*
 * Tracks the app's root views and tells registered ViewListeners when one appears or disappears. A
 * frame listener compares the current root views against visibleViews each frame and fires attach
 * or detach callbacks. A newly added listener first gets an attach call for every view that is
 * already visible, posted to the main thread. Removing the last listener takes the frame listener
 * out of FrameDispatcher.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    private FrameListener layoutListener;
    private List<ViewListener> listeners = new ArrayList();
    private List<View> previousViews;
    private List<View> visibleViews = new ArrayList<View>();

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }

        return instance;
    }

    private ViewTracker() {
        this.previousViews = new ArrayList<View>();
        this.layoutListener = new FrameListener() {
            @Override
            public final void onFrame() {
                List roots = ViewFinder.getRootViews();
                // previousViews starts as a copy of the views that were visible last frame. Each
                // root still present is removed from it, so whatever remains afterwards has
                // disappeared.
                ViewTracker.this.previousViews.clear();
                ViewTracker.this.previousViews.addAll(ViewTracker.this.visibleViews);

                int i;
                View view;
                for (i = 0; i < roots.size(); ++i) {
                    view = (View) roots.get(i);
                    ViewTracker.this.previousViews.remove(view);
                    // Example: with visible [A,B] and roots [B,C], previous ends as [A]. C is
                    // added and reported attached, then A is removed and reported detached.
                    if (!ViewTracker.this.visibleViews.contains(view)) {
                        ViewTracker.this.visibleViews.add(view);
                        ViewTracker.this.notifyViewAdded(view);
                    }
                }

                for (i = 0; i < ViewTracker.this.previousViews.size(); ++i) {
                    view = (View) ViewTracker.this.previousViews.get(i);
                    ViewTracker.this.visibleViews.remove(view);
                    ViewTracker.this.notifyViewRemoved(view);
                }

                // Emptied so that the scratch list holds no views between frames.
                ViewTracker.this.previousViews.clear();
            }
        };
    }

    public final void addListener(final ViewListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }

        // This is posted on every add, but AddTask replaces the same key, so the frame listener
        // stays registered only once.
        ListenerRegistry.postOnWorkerThread(new AddTask(FrameDispatcher.getInstance(), this.layoutListener));
        // Replays the current views to this new listener alone, on the main thread, where
        // visibleViews is changed.
        ListenerRegistry.postOnMainThread(new BaseTask() {
            @Override
            public final void execute() {
                Iterator iterator = ViewTracker.this.visibleViews.iterator();

                while (iterator.hasNext()) {
                    View view = (View) iterator.next();
                    listener.onViewAttached(view);
                }

            }
        });
    }

    public final void removeListener(final ViewListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
            // Unregistering stops the per-frame root scan, yet FrameDispatcher's loop keeps
            // ticking because frameScheduled stays set.
            if (this.listeners.size() == 0) {
                ListenerRegistry.postOnWorkerThread(new RemoveTask(FrameDispatcher.getInstance(), this.layoutListener));
            }
        }
    }

    @MainThread
    private synchronized void notifyViewAdded(View v) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ViewListener listener = (ViewListener) iterator.next();
            listener.onViewAttached(v);
        }

    }

    @MainThread
    private synchronized void notifyViewRemoved(View v) {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ViewListener listener = (ViewListener) iterator.next();
            listener.onViewDetached(v);
        }

    }
}
