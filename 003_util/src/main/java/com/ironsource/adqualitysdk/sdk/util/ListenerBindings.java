/*
 * Each public method is a command that reads its inputs by position from an args list with getArg
 * and argIsTrue. The add methods build an object that turns one kind of event into a call of a
 * UnitFunction, with the event objects first and the caller's extra arguments after them, merged
 * by buildArgs. The attach methods install such an object on a view or media player through
 * ViewFinder, as it is or wrapped in a forwarder that posts each call through ListenerRegistry.
 * Other commands manage frame listeners, reflection proxies and hooked web view clients. Build
 * failures are logged under the bridge tag and the command returns null.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Commands that subscribe to the events of views, media players, web views and broadcasts
 */
public final class ListenerBindings extends BaseCommand {
    private static char[] charTable = new char[]{};
    private static long tableKey = 8163304008932804661L;
    private static long cryptKey = -3112093523340093020L;
    // Counters whose parity picks the branches
    static int slotIndex = 0;
    static int slotCounter = 1;

    /**
     * Arguments are [handler function, optional list of extra arguments]; the result is a
     * TaskHandler carrying both, or null when argument 0 is missing.
     */
    public final FrameListener createTaskHandler(BridgeContext bridgeContext, List<Object> args,
                                          Request callback) {
        UnitFunction handler = getArg(args, 0, UnitFunction.class);
        List<Object> taskArgs = new ArrayList<>();
        // With a single argument the task gets an empty extra list.
        if (args.size() > 1) {
            slotCounter = (slotIndex + 119) % 128;
            if (slotCounter % 2 == 0) {
                taskArgs.addAll(getArg(args, 1, List.class));
            } else {
                taskArgs.addAll(getArg(args, 1, List.class));
            }
        }
        if (handler != null) {
            TaskHandler task = new TaskHandler(taskArgs, handler, callback, bridgeContext);
            slotIndex = (slotCounter + 59) % 128;
            if (slotIndex % 2 != 0) {
                ((ListenerBindings) null).hashCode();
            }
            return task;
        }
        return null;
    }

    public static Object unregisterTask(List<Object> args) {
        slotIndex = (slotCounter + 83) % 128;
        // Passes argument 0 to FrameDispatcher.addListener.
        FrameListener task = getArg(args, 0, FrameListener.class);
        FrameDispatcher.getInstance().addListener(task);
        slotCounter = (slotIndex + 45) % 128;
        if (slotCounter % 2 == 0) {
            int trap = 56 / 0;
        }
        return null;
    }

    public static Object releaseTask(List<Object> args) {
        slotIndex = (slotCounter + 59) % 128;
        FrameListener task = getArg(args, 0, FrameListener.class);
        // Passes argument 0 to FrameDispatcher.removeListener.
        FrameDispatcher.getInstance().removeListener(task);
        slotCounter = (slotIndex + 63) % 128;
        if (slotCounter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Arguments are [target function, extra argument list]; the returned dispatcher is later
     * installed by attachClickListener.
     */
    public final Object addClickListener(final BridgeContext bridgeContext, final List<Object> args,
                                         final Request callback) {
        ClickListenerWrapper.ClickDispatcher clickDispatcher;
        try {
            final UnitFunction target = getArg(args, 0, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 1);
            clickDispatcher = new ClickListenerWrapper.ClickDispatcher() {
                @Override
                public final void dispatchClick(final ClickListenerWrapper caller, final View view) {
                    // Inside the anonymous class this is the dispatcher, so the target receives
                    // [dispatcher, wrapper, view, extras...].
                    target.invoke(callback, bridgeContext, buildArgs(extraArgs, new Object[]
                            {this, caller, view}));
                }
            };
        } catch (Exception exception) {
            // Any exception while reading the arguments is logged with the bridge tag and the
            // command returns null instead of a dispatcher.
            String tag = bridgeContext.getTag();
            char keyChar = (char) View.MeasureSpec.getSize(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            ErrorLogger.log(tag,
                    decryptString(keyChar, -1 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            34 + View.MeasureSpec.getSize(0)).intern(), exception);
            return null;
        }
        slotIndex = (slotCounter + 23) % 128;
        return clickDispatcher;
    }

    /**
     * Arguments are [view, click dispatcher, direct flag]; a missing or false flag is treated as
     * not direct.
     */
    public final Object attachClickListener(final List<Object> args) {
        slotCounter = (slotIndex + 49) % 128;
        final View clickTarget = getArg(args, 0, View.class);
        final ClickListenerWrapper.ClickDispatcher clickDispatcher =
                getArg(args, 1, ClickListenerWrapper.ClickDispatcher.class);
        if (argIsTrue(args, 2)) {
            slotIndex = (slotCounter + 11) % 128;
            // Direct: the dispatcher runs inside the click callback.
            ViewFinder.setListener(clickTarget, clickDispatcher);
            slotIndex = (slotCounter + 17) % 128;
        } else {
            // Not direct: ClickForwarder posts each click through ListenerRegistry, so the target
            // runs later.
            ViewFinder.setListener(clickTarget, new ClickForwarder(clickDispatcher));
            slotCounter = (slotIndex + 107) % 128;
        }
        return null;
    }

    /**
     * Returns the click listener ViewFinder reports for the view argument.
     */
    public static View.OnClickListener getClickListener(final List<Object> args) {
        slotCounter = (slotIndex + 111) % 128;
        View.OnClickListener listener = (slotCounter % 2 != 0)
                ? ViewFinder.getClickListener(getArg(args, 0, View.class))
                : ViewFinder.getClickListener(getArg(args, 1, View.class));
        slotIndex = (slotCounter + 95) % 128;
        if (slotIndex % 2 != 0) {
            ((ListenerBindings) null).hashCode();
        }
        return listener;
    }

    /**
     * Same argument layout as addClickListener; the dispatcher's boolean comes from the target's
     * result.
     */
    public final Object addTouchListener(final BridgeContext bridgeContext, final List<Object> args,
                                         final Request callback) {
        TouchListenerWrapper.TouchDispatcher touchDisp;
        try {
            final UnitFunction target = getArg(args, 0, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 1);
            touchDisp = new TouchListenerWrapper.TouchDispatcher() {
                @Override
                public final boolean dispatchTouch(final TouchListenerWrapper caller, final View view,
                                                   final MotionEvent motionEvent) {
                    // The target receives [dispatcher, wrapper, view, event, extras...].
                    Value result = target.invoke(callback, bridgeContext,
                            buildArgs(extraArgs, new Object[]{this, caller, view, motionEvent}));
                    // Whatever the function returns is reduced to a boolean by asBoolean and given
                    // back to the touch dispatch.
                    return result.asBoolean();
                }
            };
        } catch (Exception exception) {
            String tag = bridgeContext.getTag();
            char keyChar = (char) (39702 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger.log(tag,
                    decryptString(keyChar, 35 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                            35 + (byte) KeyEvent.getModifierMetaStateMask()).intern(), exception);
            return null;
        }
        slotCounter = (slotIndex + 3) % 128;
        return touchDisp;
    }

    /**
     * Arguments are [view, touch dispatcher, direct flag]; the flag chooses between the plain
     * dispatcher and a TouchForwarder.
     */
    public final Object attachTouchListener(final List<Object> args) {
        slotIndex = (slotCounter + 41) % 128;
        final View view = getArg(args, 0, View.class);
        final TouchListenerWrapper.TouchDispatcher touchDisp =
                getArg(args, 1, TouchListenerWrapper.TouchDispatcher.class);
        if (argIsTrue(args, 2)) {
            slotCounter = (slotIndex + 113) % 128;
            ViewFinder.setListener(view, touchDisp);
            if (slotCounter % 2 == 0) {
                int trap = 95 / 0;
            }
        } else {
            // TouchForwarder returns false at once and posts a copy of the event, so the target's
            // result no longer reaches the view.
            ViewFinder.setListener(view, new TouchForwarder(touchDisp));
        }
        slotCounter = (slotIndex + 35) % 128;
        if (slotCounter % 2 == 0) {
            ((ListenerBindings) null).hashCode();
        }
        return null;
    }

    /**
     * Returns the touch listener ViewFinder reports for the view argument.
     */
    public static View.OnTouchListener getTouchListener(final List<Object> args) {
        slotCounter = (slotIndex + 63) % 128;
        View.OnTouchListener listener = (slotCounter % 2 == 0)
                ? ViewFinder.getTouchListener(getArg(args, 1, View.class))
                : ViewFinder.getTouchListener(getArg(args, 0, View.class));
        return listener;
    }

    /**
     * Builds a PreparedDispatcher, which attachPreparedListener installs on a media player.
     */
    public final Object addCompletionListener(final BridgeContext bridgeContext, final List<Object> args,
                                              final Request callback) {
        PreparedListenerWrapper.PreparedDispatcher disp;
        try {
            final UnitFunction target = getArg(args, 0, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 1);
            disp = new PreparedListenerWrapper.PreparedDispatcher() {
                @Override
                public final void dispatchPrepared(final PreparedListenerWrapper caller, final MediaPlayer mediaPlayer) {
                    // The target receives [dispatcher, wrapper, player, extras...].
                    target.invoke(callback, bridgeContext, buildArgs(extraArgs, new Object[]{this, caller, mediaPlayer}));
                }
            };
        } catch (Exception exception) {
            ErrorLogger.log(bridgeContext.getTag(),
                    decryptString("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern(), exception);
            return null;
        }
        slotCounter = (slotIndex + 29) % 128;
        return disp;
    }

    /**
     * Builds an InfoCallback for media player info events, which attachErrorListener installs.
     */
    public final Object addErrorListener(final BridgeContext bridgeContext, final List<Object> args,
                                         final Request callback) {
        InfoListenerWrapper.InfoCallback infoCb;
        try {
            final UnitFunction target = getArg(args, 0, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 1);
            infoCb = new InfoListenerWrapper.InfoCallback() {
                @Override
                public final boolean onInfoEvent(final InfoListenerWrapper caller, final MediaPlayer mediaPlayer,
                                                 final int what, final int extra) {
                    // The target receives [callback, wrapper, player, what, extra, extras...], the
                    // two int codes autoboxed.
                    Value result = target.invoke(callback, bridgeContext, buildArgs(extraArgs, new Object[]{
                            this, caller, mediaPlayer, what, extra}));
                    // The function's result becomes the callback's return value, but only when the
                    // callback is installed directly.
                    return result.asBoolean();
                }
            };
        } catch (Exception exception) {
            ErrorLogger.log(bridgeContext.getTag(),
                    decryptString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            69 + android.os.Process.getGidForName(""),
                            39 - TextUtils.lastIndexOf("", '0', 0)).intern(), exception);
            return null;
        }
        slotCounter = (slotIndex + 71) % 128;
        if (slotCounter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return infoCb;
    }

    /**
     * Builds a CompletionCallback, which attachSeekListener installs on a media player.
     */
    public final Object addSeekListener(final BridgeContext bridgeContext, final List<Object> args,
                                        final Request callback) {
        CompletionListenerWrapper.CompletionCallback compCb;
        try {
            final UnitFunction target = getArg(args, 0, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 1);
            compCb = new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void onCompletionEvent(final CompletionListenerWrapper caller,
                                                    final MediaPlayer mediaPlayer) {
                    // The target receives [callback, wrapper, player, extras...].
                    target.invoke(callback, bridgeContext, buildArgs(extraArgs, new Object[]{this, caller, mediaPlayer}));
                }
            };
        } catch (Exception exception) {
            String tag = bridgeContext.getTag();
            float maxVolume = AudioTrack.getMaxVolume();
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorLogger.log(tag,
                    decryptString((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            107 + (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                            47 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(), exception);
            return null;
        }
        slotIndex = (slotCounter + 121) % 128;
        if (slotIndex % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return compCb;
    }

    /**
     * Builds a SeekDispatcher, which attachBufferingListener installs on a media player.
     */
    public final Object addBufferingListener(final BridgeContext bridgeContext, final List<Object> args,
                                             final Request callback) {
        SeekCompleteListenerWrapper.SeekDispatcher dispatcher;
        try {
            final UnitFunction target = getArg(args, 0, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 1);
            dispatcher = new SeekCompleteListenerWrapper.SeekDispatcher() {
                @Override
                public final void dispatchSeekComplete(final SeekCompleteListenerWrapper caller,
                                                       final MediaPlayer mediaPlayer) {
                    // The target receives [dispatcher, wrapper, player, extras...].
                    target.invoke(callback, bridgeContext, buildArgs(extraArgs, new Object[]
                            {this, caller, mediaPlayer}));
                }
            };
        } catch (Exception exception) {
            String tag = bridgeContext.getTag();
            long threadTime = SystemClock.currentThreadTimeMillis();
            ErrorLogger.log(tag,
                    decryptString("", -1 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern(),
                    exception);
            return null;
        }
        slotCounter = (slotIndex + 89) % 128;
        if (slotCounter % 2 == 0) {
            ((ListenerBindings) null).hashCode();
        }
        return dispatcher;
    }

    /**
     * Arguments are [target function, extra arguments, direct flag]; the flag is stored in the
     * listener, which picks a direct or posted call on each layout change.
     */
    public final Object addLayoutChangeListener(final BridgeContext bridgeContext, final List<Object> args,
                                                final Request callback) {
        LayoutChangeListener lcl;
        try {
            final UnitFunction target = getArg(args, 0, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 1);
            boolean invokeDirectly = argIsTrue(args, 2);
            // Only builds the listener; nothing here adds it to a view.
            lcl = new LayoutChangeListener(this, extraArgs, invokeDirectly, target, callback, bridgeContext);
        } catch (Exception exception) {
            String tag = bridgeContext.getTag();
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            long uptime = SystemClock.uptimeMillis();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            ErrorLogger.log(tag,
                    decryptString((char) (-1 + (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                            153 + (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                            36 + (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)).intern(), exception);
            return null;
        }
        slotIndex = (slotCounter + 75) % 128;
        return lcl;
    }

    /**
     * Arguments are [attach function, detach function, extra arguments, direct flag]; both
     * functions share the extras and the flag.
     */
    public final Object addAttachStateListener(final BridgeContext bridgeContext, final List<Object> args,
                                               final Request callback) {
        AttachStateListener listener;
        try {
            final UnitFunction attachTarget = getArg(args, 0, UnitFunction.class);
            final UnitFunction detachTarget = getArg(args, 1, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 2);
            boolean invokeDirectly = argIsTrue(args, 3);
            // Only builds the listener; nothing here adds it to a view.
            listener = new AttachStateListener(this, attachTarget, detachTarget, extraArgs, invokeDirectly, callback,
                    bridgeContext);
        } catch (Exception exception) {
            ErrorLogger.log(bridgeContext.getTag(),
                    decryptString("", View.resolveSize(0, 0)).intern(), exception);
            return null;
        }
        slotIndex = (slotCounter + 27) % 128;
        return listener;
    }

    /**
     * Installs a SeekDispatcher on a media player through ViewFinder.setPlaybackListener, wrapped
     * in CompletionForwarder unless the direct flag is true.
     */
    public final Object attachBufferingListener(final List<Object> args) {
        slotCounter = (slotIndex + 85) % 128;
        MediaPlayer mediaPlayer;
        SeekCompleteListenerWrapper.SeekDispatcher seekDisp;
        boolean direct;
        if (slotCounter % 2 == 0) {
            mediaPlayer = getArg(args, 1, MediaPlayer.class);
            seekDisp = getArg(args, 0, SeekCompleteListenerWrapper.SeekDispatcher.class);
            direct = argIsTrue(args, 5);
        } else {
            mediaPlayer = getArg(args, 0, MediaPlayer.class);
            seekDisp = getArg(args, 1, SeekCompleteListenerWrapper.SeekDispatcher.class);
            direct = argIsTrue(args, 2);
        }
        if (direct) {
            ViewFinder.setPlaybackListener(mediaPlayer, seekDisp);
            return null;
        }
        // The forwarder posts each seek-complete event through ListenerRegistry.
        ViewFinder.setPlaybackListener(mediaPlayer, new CompletionForwarder(seekDisp));
        slotIndex = (slotCounter + 119) % 128;
        return null;
    }

    /**
     * Arguments are [player, prepared dispatcher, direct flag]; without the flag the dispatcher is
     * wrapped in PreparedForwarder.
     */
    public final Object attachPreparedListener(final List<Object> args) {
        slotCounter = (slotIndex + 9) % 128;
        final MediaPlayer target = getArg(args, 0, MediaPlayer.class);
        final PreparedListenerWrapper.PreparedDispatcher prepDisp = getArg(args,
                1, PreparedListenerWrapper.PreparedDispatcher.class);
        if (argIsTrue(args, 2)) {
            ViewFinder.setPreparedListener(target, prepDisp);
            slotIndex = (slotCounter + 27) % 128;
            return null;
        }
        // PreparedForwarder posts each prepared event through ListenerRegistry.
        ViewFinder.setPreparedListener(target, new PreparedForwarder(prepDisp));
        return null;
    }

    /**
     * Installs an InfoCallback on the player, wrapped in ErrorForwarder when not direct; the
     * wrapped form always answers false to the player's wrapper.
     */
    public final Object attachErrorListener(final List<Object> args) {
        slotIndex = (slotCounter + 13) % 128;
        MediaPlayer mediaPlayer = getArg(args, 0, MediaPlayer.class);
        final InfoListenerWrapper.InfoCallback infoCb = getArg(args, 1, InfoListenerWrapper.InfoCallback.class);
        boolean direct = (slotIndex % 2 != 0) ? argIsTrue(args, 4) : argIsTrue(args, 2);
        if (!direct) {
            ViewFinder.setInfoListener(mediaPlayer, new ErrorForwarder(infoCb));
            return null;
        }
        ViewFinder.setInfoListener(mediaPlayer, infoCb);
        slotIndex = (slotCounter + 107) % 128;
        return null;
    }

    /**
     * Arguments are [player, completion callback, direct flag]; this setPlaybackListener call
     * takes a CompletionCallback, while attachBufferingListener passes a SeekDispatcher.
     */
    public final Object attachSeekListener(final List<Object> args) {
        slotIndex = (slotCounter + 113) % 128;
        final MediaPlayer mediaPlayer = getArg(args, 0, MediaPlayer.class);
        final CompletionListenerWrapper.CompletionCallback completionCb =
                getArg(args, 1, CompletionListenerWrapper.CompletionCallback.class);
        if (!argIsTrue(args, 2)) {
            // SeekForwarder posts each completion through ListenerRegistry.
            ViewFinder.setPlaybackListener(mediaPlayer, new SeekForwarder(completionCb));
            slotCounter = (slotIndex + 19) % 128;
        } else {
            slotCounter = (slotIndex + 81) % 128;
            ViewFinder.setPlaybackListener(mediaPlayer, completionCb);
            if (slotCounter % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
        }
        return null;
    }

    /**
     * Returns the value held by the TargetHolder in argument 0, or null when there is none.
     */
    public static Object getResult(final List<Object> args) {
        TargetHolder holder = getArg(args, 0, TargetHolder.class);
        if (holder != null) {
            slotCounter = (slotIndex + 59) % 128;
            return holder.getValue();
        }
        slotCounter = (slotIndex + 91) % 128;
        if (slotCounter % 2 == 0) {
            int trap = 75 / 0;
        }
        return null;
    }

    /**
     * Arguments are [target function, extra arguments, direct flag]; the result is a
     * BroadcastListener, and nothing here registers it for any intent.
     */
    public final Object attachPreparedListenerWithCount(final BridgeContext bridgeContext, final List<Object> args,
                                                        final Request callback) {
        BroadcastListener broadCb;
        try {
            final UnitFunction target = getArg(args, 0, UnitFunction.class);
            final List<Object> extraArgs = getListArg(args, 1);
            boolean invokeDirectly = argIsTrue(args, 2);
            broadCb = new BroadcastListener(this, invokeDirectly, target, callback, bridgeContext, extraArgs);
        } catch (Exception exception) {
            ErrorLogger.log(bridgeContext.getTag(),
                    decryptString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            192 + TextUtils.lastIndexOf("", '0', 0),
                            32 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), exception);
            return null;
        }
        slotIndex = (slotCounter + 95) % 128;
        return broadCb;
    }

    /**
     * Arguments are [interface class, target object, optional wrap flag, optional name]; the wrap
     * flag defaults to false and the name to the class's simple name.
     */
    public final Object createProxy(final BridgeContext bridgeContext, final List<Object> args) {
        slotIndex = (slotCounter + 59) % 128;
        final Class proxyClz = getArg(args, 0, Class.class);
        final Object proxyTarget = getArg(args, 1, Object.class);
        boolean wrapArgs;
        if (args.size() > 2) {
            slotCounter = (slotIndex + 23) % 128;
            wrapArgs = getArg(args, 2, Boolean.class).booleanValue();
        } else {
            wrapArgs = false;
        }

        String name;
        if (args.size() > 3) {
            name = getArg(args, 3, String.class);
        } else {
            name = proxyClz.getSimpleName();
        }
        // The name becomes ProxyHandler's prefix, so each proxied method call is sent to the
        // bridge under that name followed by the method name.
        return ReflectionProxy.newProxy(proxyClz, proxyTarget, new ProxyHandler(this, name, wrapArgs, bridgeContext));
    }

    /**
     * True when ReflectionProxy recognizes argument 0 as one of its proxies.
     */
    public static boolean isProxy(final List<Object> args) {
        slotCounter = (slotIndex + 107) % 128;
        return (slotCounter % 2 != 0) ? ReflectionProxy.isProxy(getArg(args, 0, Object.class)) :
                ReflectionProxy.isProxy(getArg(args, 0, Object.class));
    }

    /**
     * Starts web-view tracking on the current activity: the tracker reads its settings from the
     * JSON, hands each view of the class they name to the unit's filter function, when one is given,
     * and the events of the web views it hooks to the unit's functions.
     */
    public final Object trackWebViews(final BridgeContext bridgeContext, final List<Object> args) {
        // The filter function is optional argument 1; without it the tracker gets a null filter.
        UnitFunction filter = args.size() > 1 ? getArg(args, 1, UnitFunction.class) : null;
        WebViewTracker tracker = new WebViewTracker(getArg(args, 0, JSONObject.class),
                filter != null ? new FunctionViewFilter(bridgeContext, filter) : null);
        tracker.setEventHandler(new ViewEventHandler(bridgeContext, true));
        // Scanning starts here, so the returned tracker is already active.
        tracker.scanView(null);
        return tracker;
    }

    /**
     * Returns the WebViewBridge instance for the web view argument, requested with a fixed name
     * string.
     */
    public static WebViewBridge getWebViewHelper(final List<Object> args) {
        slotCounter = (slotIndex + 79) % 128;
        WebViewBridge wvBridge = (slotCounter % 2 != 0)
                ? WebViewBridge.getInstance(getArg(args, 0, WebView.class),
                decryptString("", 1 + ImageFormat.getBitsPerPixel(0)).intern())
                : WebViewBridge.getInstance(getArg(args, 1, WebView.class),
                decryptString("", 1 - ImageFormat.getBitsPerPixel(1)).intern());
        slotIndex = (slotCounter + 5) % 128;
        if (slotIndex % 2 != 0) {
            int trap = 71 / 0;
        }
        return wvBridge;
    }

    /**
     * Calls refreshWebViewClient on the WebViewBridge in argument 0.
     */
    public static Object stopWebView(final List<Object> args) {
        slotIndex = (slotCounter + 41) % 128;
        WebViewBridge bridge = getArg(args, 0, WebViewBridge.class);
        bridge.refreshWebViewClient();
        slotIndex = (slotCounter + 93) % 128;
        return null;
    }

    /**
     * Calls refreshChromeClient on the WebViewBridge argument.
     */
    public static Object pauseWebView(final List<Object> args) {
        slotCounter = (slotIndex + 117) % 128;
        if (slotCounter % 2 != 0) {
            getArg(args, 0, WebViewBridge.class).refreshChromeClient();
        } else {
            getArg(args, 1, WebViewBridge.class).refreshChromeClient();
        }
        return null;
    }

    /**
     * Returns the hooked WebViewClient that WebViewClientFactory gives for the web view argument.
     */
    public static WebViewClient getWebViewClient(final List<Object> args) {
        slotIndex = (slotCounter + 35) % 128;
        WebViewClient webCb = (slotIndex % 2 != 0)
                ? WebViewClientFactory.getHookedWebViewClient(getArg(args, 1, WebView.class))
                : WebViewClientFactory.getHookedWebViewClient(getArg(args, 0, WebView.class));
        return webCb;
    }

    /**
     * Returns the hooked WebChromeClient that WebViewClientFactory gives for the web view in
     * argument 0.
     */
    public static WebChromeClient getWebChromeClient(final List<Object> args) {
        slotCounter = (slotIndex + 35) % 128;
        WebChromeClient webCb = WebViewClientFactory.getHookedWebChromeClient(getArg(args, 0, WebView.class));
        slotCounter = (slotIndex + 29) % 128;
        return webCb;
    }

    /**
     * The given objects come first, then the arguments from the list
     */
    private static List<Object> mergeArgs(final List<Object> args, final Object... closures) {
        // Copied into a new ArrayList, so the result can grow and does not share storage with the
        // closures array; example: closures {d, v} and args [a, b] give [d, v, a, b].
        final List<Object> mergedArgs = new ArrayList<Object>(Arrays.asList(closures));
        // A null list adds nothing, leaving only the closures.
        if (args != null) {
            slotCounter = (slotIndex + 93) % 128;
            mergedArgs.addAll(args);
            slotIndex = (slotCounter + 11) % 128;
        }
        return mergedArgs;
    }

    /**
     * True only when the list reaches the index and the Boolean there is true; a short list reads
     * as false.
     */
    private static boolean argIsTrue(final List<Object> args, final int index) {
        if (args.size() > index) {
            slotCounter = (slotIndex + 3) % 128;
            boolean value = getArg(args, index, Boolean.class).booleanValue();
            if (slotCounter % 2 == 0) {
                int trap = 12 / 0;
            }
            if (!value) {
                return false;
            }
            slotCounter = (slotIndex + 83) % 128;
            return true;
        }
        return false;
    }

    /**
     * Package-visible entry point the listener and proxy classes use to merge event objects with
     * extra arguments.
     */
    static List<Object> buildArgs(final List<Object> args, final Object[] closures) {
        slotIndex = (slotCounter + 65) % 128;
        List<Object> mergedArgs = mergeArgs(args, closures);
        if (slotIndex % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        slotCounter = (slotIndex + 83) % 128;
        return mergedArgs;
    }

    /**
     * Reads length chars of charTable from startIndex, XORing each with its index times tableKey
     * and with keyChar; TableDecoder.index is a shared static, so the loop holds
     * TableDecoder.lock.
     */
    private static String decryptString(char keyChar, int startIndex, int length) {
        if (charTable.length == 0) return "";
        String result;
        synchronized (TableDecoder.lock) {
            char[] chars = new char[length];
            TableDecoder.index = 0;
            while (TableDecoder.index < length) {
                chars[TableDecoder.index] = (char) (charTable[startIndex + TableDecoder.index]
                        ^ TableDecoder.index * tableKey ^ keyChar);
                TableDecoder.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    private static String decryptString(String str, int key) {
        if (str.isEmpty()) return "";
        char[] inputChars = str != null ? str.toCharArray() : null;
        String result;
        // Cryptor's position and offset are shared statics, so decoding holds Cryptor.lock; the
        // first four chars of the buffer key the rest and are dropped from the result.
        synchronized (Cryptor.lock) {
            char[] decoded = Cryptor.cryptString(cryptKey, inputChars, key);
            Cryptor.position = 4;
            while (Cryptor.position < decoded.length) {
                Cryptor.offset = Cryptor.position - 4;
                decoded[Cryptor.position] = (char) (decoded[Cryptor.position]
                        ^ decoded[Cryptor.position % 4] ^ Cryptor.offset * cryptKey);
                Cryptor.position++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
