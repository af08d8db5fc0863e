/*
 * Every lookup goes through readField, which turns any reflection failure into null, so the
 * getters yield null and getRootViews an empty list instead of throwing. The set methods then wrap
 * whatever was found, null included, and install the wrapper through the public setter, so each
 * wrapper has to cope with a missing original listener.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reaches the window root views and the listeners that View and MediaPlayer keep in private fields, and puts
 * the SDK's listener wrappers in their place. A wrapper already in place is replaced, not wrapped again, so
 * setting a dispatcher twice leaves one wrapper around the app's own listener.
 */
final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Holds the global's mLock while copying mViews, so the copy is taken while windows cannot be
     * added or removed; the caller gets its own list. A null lock or null list throws inside the
     * try and ends in the empty-list result.
     */
    static List<View> getRootViews() {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            synchronized (readField(globalClass, global, "mLock")) {
                List<View> views = (List<View>) readField(globalClass, global, "mViews");
                return new ArrayList<>(views);
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Null when the view has no listener info or no click listener.
     */
    static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) readListenerInfo(view, "mOnClickListener");
    }

    static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) readListenerInfo(view, "mOnTouchListener");
    }

    /**
     * View.setOnClickListener also marks the view clickable, so installing a wrapper on a view
     * that had no listener changes its clickability.
     */
    static void setListener(View view, ClickListenerWrapper.ClickDispatcher dispatcher) {
        View.OnClickListener listener = getClickListener(view);
        if (listener instanceof ClickListenerWrapper) {
            listener = ((ClickListenerWrapper) listener).getListener();
        }
        view.setOnClickListener(new ClickListenerWrapper(listener, dispatcher));
    }

    /**
     * Same unwrap-then-install step as the click variant, for touch listeners.
     */
    static void setListener(View view, TouchListenerWrapper.TouchDispatcher dispatcher) {
        View.OnTouchListener listener = getTouchListener(view);
        if (listener instanceof TouchListenerWrapper) {
            listener = ((TouchListenerWrapper) listener).getListener();
        }
        view.setOnTouchListener(new TouchListenerWrapper(listener, dispatcher));
    }

    /**
     * The field is looked up on MediaPlayer itself, so it is found even when player is a subclass
     * instance.
     */
    static void setPlaybackListener(MediaPlayer player, SeekCompleteListenerWrapper.SeekDispatcher dispatcher) {
        Object listener = readField(MediaPlayer.class, player, "mOnSeekCompleteListener");
        if (listener instanceof SeekCompleteListenerWrapper) {
            listener = ((SeekCompleteListenerWrapper) listener).getListener();
        }
        player.setOnSeekCompleteListener(new SeekCompleteListenerWrapper((MediaPlayer.OnSeekCompleteListener) listener, dispatcher));
    }

    static void setPlaybackListener(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        Object listener = readField(MediaPlayer.class, player, "mOnCompletionListener");
        if (listener instanceof CompletionListenerWrapper) {
            listener = ((CompletionListenerWrapper) listener).getListener();
        }
        player.setOnCompletionListener(new CompletionListenerWrapper((MediaPlayer.OnCompletionListener) listener, callback));
    }

    static void setPreparedListener(MediaPlayer player, PreparedListenerWrapper.PreparedDispatcher dispatcher) {
        Object listener = readField(MediaPlayer.class, player, "mOnPreparedListener");
        if (listener instanceof PreparedListenerWrapper) {
            listener = ((PreparedListenerWrapper) listener).getListener();
        }
        player.setOnPreparedListener(new PreparedListenerWrapper((MediaPlayer.OnPreparedListener) listener, dispatcher));
    }

    static void setInfoListener(MediaPlayer player, InfoListenerWrapper.InfoCallback callback) {
        Object listener = readField(MediaPlayer.class, player, "mOnInfoListener");
        if (listener instanceof InfoListenerWrapper) {
            listener = ((InfoListenerWrapper) listener).getListener();
        }
        player.setOnInfoListener(new InfoListenerWrapper((MediaPlayer.OnInfoListener) listener, callback));
    }

    /**
     * When the view has no listener info, null is returned without a second lookup.
     */
    private static Object readListenerInfo(View view, String name) {
        Object info = readField(View.class, view, "mListenerInfo");
        return info != null ? readField(info.getClass(), info, name) : null;
    }

    /**
     * getDeclaredField sees only fields declared on owner, not inherited ones; a missing field, a
     * refused access and a field holding null all give null.
     */
    private static Object readField(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
