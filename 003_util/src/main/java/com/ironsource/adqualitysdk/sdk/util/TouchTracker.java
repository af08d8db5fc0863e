/*
 * Records where the user last touched the screen, as rounded raw coordinates plus timing, for the
 * ad quality code. Once startTracking registers a listener with ViewTracker, each attached view
 * group is narrowed to a container near the Activity's content view and handed to trackGroup. For
 * tracked activities, trackGroup lays an invisible full-size overlay on that container, and the
 * overlay's touch interception feeds recordTouch. For ignored activities, it binds a touch
 * dispatcher to every descendant instead. recordTouch copies the event and stores a TouchInfo on a
 * background task, read back through getLastTouch. Layout listeners re-run trackGroup after each
 * relayout, and stopTracking removes the overlays and the listener.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchTracker {
    /**
     * Lazily created singleton shared by every caller of getInstance.
     */
    private static TouchTracker instance;

    // Lookup table and settings used by decode(String, int, int[], String)
    private static char[] decodeTable = new char[]{};
    /**
     * Subtracted from every table entry read by the static decode.
     */
    private static int decodeKey = 45;
    /**
     * Only consulted when decodeFromBytes is false, choosing character input over the index array.
     */
    private static boolean decodeFromChars = true;
    /**
     * Checked first, so when true the byte input is used and the other two inputs are ignored.
     */
    private static boolean decodeFromBytes = true;

    /**
     * Non-null exactly while a listener is registered with ViewTracker; startTracking and
     * stopTracking use it as the on/off flag.
     */
    private ViewListener visitor;
    /**
     * Used as a weak set of the overlays added by addOverlay, so stopTracking can detach them
     * while overlays dropped elsewhere can still be garbage-collected.
     */
    private Map<RelativeLayout, Object> layoutViews = new WeakHashMap<>();
    /**
     * Placeholder with every field at -1, returned by getLastTouch until a touch within the device
     * limits has been recorded.
     */
    private TouchInfo lastTouch = new TouchInfo(-1, -1, -1L, -1L);

    /**
     * Synchronized on the class so two threads calling it at once cannot create two instances.
     */
    public static synchronized TouchTracker getInstance() {
        if (instance == null) {
            instance = new TouchTracker();
        }

        return instance;
    }

    private TouchTracker() {
    }

    /**
     * Repeated calls do nothing while a listener is registered; a new one is only built after
     * stopTracking cleared the previous one.
     */
    public final synchronized void startTracking() {
        if (this.visitor == null) {
            this.visitor = new ViewListener() {
                @Override
                public void onViewAttached(View view) {
                    // Each attach first checks the controller; once it reports stopped, tracking
                    // tears itself down instead of adding more hooks.
                    if (!AdQualityController.getInstance().isStopped()) {
                        // Plain views are ignored; only containers can host the overlay or be
                        // walked for children.
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup)view;
                            if (viewGroup.getContext() instanceof Activity) {
                                // Swaps the attached group for the group just below its child on
                                // the path from the Activity's content view; if the content view
                                // is missing, findCommonAncestor returns the attached group
                                // unchanged.
                                viewGroup = TouchTracker.findCommonAncestor(viewGroup, (ViewGroup)((Activity)viewGroup.getContext()).findViewById(android.R.id.content));
                            }

                            // One listener per tracked group, reused by trackGroup so later
                            // relayouts re-check the same container.
                            OnLayoutChangeListener changeListener = TouchTracker.this.createLayoutListener(viewGroup);
                            TouchTracker.this.trackGroup(viewGroup, changeListener);
                        }

                    } else {
                        TouchTracker.this.stopTracking();
                    }
                }

                @Override
                public void onViewDetached(View view) {
                }
            };
            ViewTracker.getInstance().addListener(this.visitor);
        }

    }

    /**
     * Synchronized with addOverlay's map update, so an overlay cannot be registered halfway
     * through this cleanup.
     */
    public final synchronized void stopTracking() {
        if (this.visitor != null) {
            Iterator iterator = this.layoutViews.keySet().iterator();

            while(iterator.hasNext()) {
                ViewGroup viewGroup = (ViewGroup)iterator.next();
                // An overlay whose view has not yet been added by the posted task has no parent
                // and is simply dropped from the map.
                if (viewGroup.getParent() instanceof ViewGroup) {
                    ((ViewGroup)viewGroup.getParent()).removeView(viewGroup);
                }
            }

            this.layoutViews.clear();
            ViewTracker.getInstance().removeListener(this.visitor);
            this.visitor = null;
        }
    }

    /**
     * Synchronized with setLastTouch, so a touch stored by the background task is visible to
     * callers on other threads.
     */
    public final synchronized TouchInfo getLastTouch() {
        return this.lastTouch;
    }

    private synchronized void setLastTouch(TouchInfo lastTouch) {
        this.lastTouch = lastTouch;
    }

    // Walks up from viewGroup2; returns the group visited before the one whose parent is viewGroup1,
    // or the topmost group reached when viewGroup1 is never met.
    private static ViewGroup findCommonAncestor(ViewGroup viewGroup1, ViewGroup viewGroup2) {
        // Without a content view to walk from, the first group is returned as the answer.
        if (viewGroup2 == null) {
            return viewGroup1;
        } else {
            ViewGroup smallestCommonAncestor = viewGroup2;
            // Example: for content C with parents P1 then viewGroup1, the loop returns C; for C,
            // P1, P2, viewGroup1 it returns P1; if C's parent is viewGroup1 it returns C.
            while (viewGroup2 != null) {
                ViewParent parent = viewGroup2.getParent();
                if (parent == viewGroup1) {
                    return smallestCommonAncestor == viewGroup2 ? viewGroup2 : smallestCommonAncestor;
                }

                smallestCommonAncestor = viewGroup2;
                // Reaching the window root or a non-group parent ends the walk, and the last group
                // visited is returned.
                if (!(parent instanceof ViewGroup)) {
                    break;
                }
                viewGroup2 = (ViewGroup)parent;
            }

            return viewGroup2;
        }
    }

    private OnLayoutChangeListener createLayoutListener(final ViewGroup group) {
        return new OnLayoutChangeListener() {
            // Subtracted from every shifted character in this listener's decode.
            private static final int DECODE_KEY = 77;

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // After the controller stops, relayouts no longer touch the hierarchy.
                if (!AdQualityController.getInstance().isStopped()) {
                    try {
                        // Re-running trackGroup after each layout re-adds the overlay if its id
                        // can no longer be found and rebinds any newly added children.
                        TouchTracker.this.trackGroup(group, this);
                    } catch (Throwable error) {
                        // A failure while re-tracking is reported rather than rethrown, so one bad
                        // relayout does not break the layout pass.
                        String tag = decode(25 - TextUtils.indexOf("", '0'), false, 179 - Color.argb(0, 0, 0, 0),
                                "",
                                26 + TextUtils.indexOf("", "", 0, 0)).intern();
                        int length = 23 - ExpandableListView.getPackedPositionGroup(0L);
                        int offset = 175 + TextUtils.indexOf("", '0', 0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ErrorReporter.report(tag,
                                decode(length, true, offset,
                                "",
                                5 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), error, false);
                    }

                }
            }

            // Shifts each character by the offset, then rotates and optionally reverses the result
            private String decode(int length, boolean reverse, int offset, String data, int rotation) {
                // Requires data to hold at least length characters; the loop reads source by index
                // with no bounds check of its own.
                char[] source = data != null ? data.toCharArray() : null;
                String result;
                // Index, current character and rotation live in shared static state, so the lock
                // serializes every decode that uses it.
                synchronized (ShiftDecoderState.lock) {
                    char[] chars = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length) {
                        ShiftDecoderState.current = source[ShiftDecoderState.index];
                        // Each output character is the input character plus offset, then minus
                        // DECODE_KEY on the next line.
                        chars[ShiftDecoderState.index] = (char) (offset + ShiftDecoderState.current);
                        chars[ShiftDecoderState.index] -= DECODE_KEY;
                        ShiftDecoderState.index++;
                    }
                    // Rotates left by rotation places, which must not exceed length; for example
                    // "abcd" with rotation 1 becomes "bcda".
                    if (rotation > 0) {
                        ShiftDecoderState.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                        System.arraycopy(copy, ShiftDecoderState.rotation, chars, 0, length - ShiftDecoderState.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftDecoderState.index = 0;
                        while (ShiftDecoderState.index < length) {
                            reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                            ShiftDecoderState.index++;
                        }
                        chars = reversed;
                    }
                    result = new String(chars);
                }
                return result;
            }
        };
    }

    final void trackGroup(ViewGroup group, OnLayoutChangeListener listener) {
        // Groups made only of text views are skipped, as are null groups.
        if (group != null && !hasTextChildren(group)) {
            Activity currentActivity = ViewUtils.getActivity(group);
            if (ActivityTracker.getInstance().isTracked(currentActivity)) {
                // 160766228 is the id of the transparent overlay added by addOverlay
                if (group.findViewById(160766228) == null) {
                    this.addOverlay(group, listener);
                }
            } else if (ActivityTracker.getInstance().isIgnored(currentActivity)) {
                // Activities that are neither tracked nor ignored get no hooks at all.
                this.trackChildren(group, listener);
            }

        }
    }

    private void addOverlay(final ViewGroup group, final OnLayoutChangeListener listener) {
        // The overlay never consumes the event: it records the touch, then returns the default
        // interception result so normal dispatch continues.
        final RelativeLayout relativeLayout = new RelativeLayout(group.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                TouchTracker.this.recordTouch(ev);
                return super.onInterceptTouchEvent(ev);
            }
        };
        // Fully transparent, so the overlay covers the group without changing what is drawn.
        relativeLayout.setAlpha(0.0F);
        // Registered before the add is posted, so stopTracking can find it even if it runs before
        // the view is attached.
        synchronized(this) {
            this.layoutViews.put(relativeLayout, new Object());
        }

        relativeLayout.setId(160766228);
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                group.addView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Removing before adding keeps exactly one registration of the listener even when
                // the group is tracked again.
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
    }

    /**
     * Recurses into every nested group; each level posts its own main-thread task, so deep trees
     * are bound across several looper turns.
     */
    private void trackChildren(final ViewGroup group, final OnLayoutChangeListener listener) {
        final TouchListenerWrapper.TouchDispatcher touchDispatcher = new TouchListenerWrapper.TouchDispatcher() {
            @Override
            public boolean dispatchTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent) {
                TouchTracker.this.recordTouch(motionEvent);
                return true;
            }
        };
        (new Handler(Looper.getMainLooper())).post(new BaseTask() {
            @Override
            public void execute() {
                // The group itself is bound as well as its leaves, so touches landing on the
                // container are recorded too.
                TouchTracker.bindTouchListener(group, touchDispatcher);

                for(int pos = 0; pos < group.getChildCount(); ++pos) {
                    View child = group.getChildAt(pos);
                    if (child instanceof ViewGroup) {
                        TouchTracker.this.trackChildren((ViewGroup)child, listener);
                    } else {
                        TouchTracker.bindTouchListener(child, touchDispatcher);
                    }
                }

                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
    }

    private static void bindTouchListener(View view, TouchListenerWrapper.TouchDispatcher touchDispatcher) {
        ViewFinder.setListener(view, touchDispatcher);
    }

    /**
     * Runs on the UI thread during dispatch; the actual recording happens later on TaskExecutor.
     */
    final void recordTouch(final MotionEvent event) {
        try {
            // A copy is taken because the original event belongs to the dispatch and may be reused
            // once it returns, before the task runs.
            final MotionEvent copy = MotionEvent.obtain(event);
            TaskExecutor.execute(new BaseTask() {
                private final char[] bitTable = new char[]{};

                @Override
                public void execute() {
                    try {
                        // Raw coordinates are screen-relative, so overlays in different containers
                        // report comparable positions.
                        int x = Math.round(copy.getRawX());
                        int y = Math.round(copy.getRawY());
                        // Only points inside the device limits replace the last touch; others are
                        // logged with their coordinates and the previous touch is kept.
                        if (DeviceInfoCollector.isWithinLimits(x, y)) {
                            TouchInfo touch = new TouchInfo(x, y, BackgroundExecutor.getStartTime(), BackgroundExecutor.getElapsedRealtime());
                            TouchTracker.this.setLastTouch(touch);
                        } else {
                            Logger.log(decode("", new int[]{}, false).intern(),
                                    decode("", new int[]{}, true).intern() + x
                                    + decode("", new int[]{}, false).intern() + y
                                    + decode("", new int[]{}, false).intern());
                        }
                    } catch (Throwable error) {
                        ErrorReporter.report(decode("", new int[]{}, false).intern(),
                                decode("", new int[]{}, false).intern(), error, false);
                    }

                }

                // Rebuilds characters from the table using the given bits, then rotates, reverses and shifts them
                private String decode(String data, int[] params, boolean reverse) {
                    // An empty parameter array yields an empty string without touching the table.
                    if (params.length == 0) return "";
                    byte[] bits = null;
                    if (data != null) {
                        try {
                            bits = data.getBytes("");
                        } catch (UnsupportedEncodingException error) {
                            throw sneakyThrow(error);
                        }
                    }
                    String result;
                    synchronized (BitDecoderState.lock) {
                        // The params array is read as start, length, shift and rotation, in that
                        // order.
                        int start = params[0];
                        int length = params[1];
                        int shift = params[2];
                        int rotation = params[3];
                        char[] chars = new char[length];
                        // The source characters are the slice of bitTable beginning at start,
                        // which must lie within the table.
                        System.arraycopy(bitTable, start, chars, 0, length);
                        if (bits != null) {
                            char[] decoded = new char[length];
                            char previous = '\0';
                            BitDecoderState.index = 0;
                            while (BitDecoderState.index < length) {
                                if (bits[BitDecoderState.index] == 1) {
                                    // Each character becomes twice its table value, plus its bit,
                                    // minus the previous decoded character; e.g. 5 with bit 1
                                    // after 0 gives 11, then 7 with bit 0 gives 3.
                                    decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) + 1 - previous);
                                } else {
                                    decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) - previous);
                                }
                                previous = decoded[BitDecoderState.index];
                                BitDecoderState.index++;
                            }
                            chars = decoded;
                        }
                        if (rotation > 0) {
                            char[] copyOfChars = new char[length];
                            System.arraycopy(chars, 0, copyOfChars, 0, length);
                            System.arraycopy(copyOfChars, 0, chars, length - rotation, rotation);
                            System.arraycopy(copyOfChars, rotation, chars, 0, length - rotation);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            BitDecoderState.index = 0;
                            while (BitDecoderState.index < length) {
                                reversed[BitDecoderState.index] = chars[length - BitDecoderState.index - 1];
                                BitDecoderState.index++;
                            }
                            chars = reversed;
                        }
                        // The shift is applied last, after rotation and reversal, subtracting
                        // params[2] from each character.
                        if (shift > 0) {
                            BitDecoderState.index = 0;
                            while (BitDecoderState.index < length) {
                                chars[BitDecoderState.index] = (char) (chars[BitDecoderState.index] - params[2]);
                                BitDecoderState.index++;
                            }
                        }
                        result = new String(chars);
                    }
                    return result;
                }
            });
        } catch (Throwable error) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(decode(null, 126 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null,
                    "")
                    .intern(),
                    decode(null, 127 + KeyEvent.keyCodeFromString(""), null,
                    "")
                    .intern(), error, false);
        }

    }

    private static boolean hasTextChildren(ViewGroup group) {
        try {
            // An empty group returns false, so it is still eligible for tracking.
            if (group.getChildCount() != 0) {
                for(int i = 0; i < group.getChildCount(); ++i) {
                    if (!(group.getChildAt(i) instanceof TextView)) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        } catch (Throwable error) {
            String tag = decode(null, 127 + (ViewConfiguration.getWindowTouchSlop() >> 8), null,
                    "")
                    .intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.logWithError(tag,
                    decode(null, 126 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), null,
                    "")
                    .intern(), error);
            // Any failure while inspecting children is logged and treated as not all text, so
            // trackGroup still proceeds.
            return false;
        }
    }

    // Reads table entries in reverse order of the given bytes, characters or indices
    private static String decode(String chars, int offset, int[] indices, String bytes) {
        try {
            byte[] byteData = null;
            if (bytes != null) {
                byteData = bytes.getBytes("");
            }
            char[] charData = null;
            if (chars != null) {
                charData = chars.toCharArray();
            }
            synchronized (TableDecoderState.lock) {
                char[] table = decodeTable;
                int key = decodeKey;
                // The input is read back to front, so result[i] comes from the last-minus-i entry;
                // byte input adds offset to the table index, while character and index input
                // subtract it.
                if (decodeFromBytes) {
                    char[] result = new char[TableDecoderState.length = byteData.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        result[TableDecoderState.index] = (char) (table[byteData[TableDecoderState.length - 1 - TableDecoderState.index] + offset] - key);
                        TableDecoderState.index++;
                    }
                    return new String(result);
                }
                if (decodeFromChars) {
                    char[] result = new char[TableDecoderState.length = charData.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        result[TableDecoderState.index] = (char) (table[charData[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - key);
                        TableDecoderState.index++;
                    }
                    return new String(result);
                }
                // Example for the index branch: indices {3, 5} with offset 1 give table[4] minus
                // key, then table[2] minus key.
                char[] result = new char[TableDecoderState.length = indices.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    result[TableDecoderState.index] = (char) (table[indices[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - key);
                    TableDecoderState.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Any failure, including encoding or table-range errors, is rethrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave methods that do not declare it; the
        // declared RuntimeException return type is never produced and only lets callers write
        // throw.
        throw (T) thrown;
    }
}
