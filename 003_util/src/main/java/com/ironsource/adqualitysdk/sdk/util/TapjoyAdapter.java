/*
 * Links scripts to the Tapjoy SDK. resolveClass turns a script's class name into a Tapjoy class,
 * getSdkVersion reports Tapjoy's version, and createHandlers publishes named functions that read
 * or set data on placements, placement data and split web views. Each handler casts its arguments
 * and calls an access method, which calls a matching extract method, which calls the Tapjoy getter
 * or setter. The names compared and registered are built at run time by the two private
 * decodeString overloads. Every method also advances the two static counters, which all instances
 * share.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyAdapter extends Adapter {
    /**
     * Four 16-bit round keys for the two-char decoder: teaKey0 and teaKey1 enter the update of the
     * second char of each pair, and teaKey2 and teaKey3 enter the update of the first.
     */
    private static char teaKey2;
    private static char teaKey3;
    private static char teaKey0;
    private static char teaKey1;
    /**
     * Source chars for the table decoder; each call copies a slice of count chars starting at
     * offset, so offset plus count must not exceed this array's length.
     */
    private static char[] charTable;
    /**
     * Each method reads one counter, adds a constant and stores the sum modulo 128 in the other.
     * Because both start non-negative, each stays within 0..127. In the getter and accessor
     * methods the parity of the sum picks between branches that make the same call.
     */
    private static int branchCounter = 0;
    private static int branchStep = 1;

    static {
        teaKey0 = '\ue5a0';
        teaKey3 = '\uf34e';
        teaKey1 = '\udbd8';
        teaKey2 = '\u76ef';
        charTable = new char[]{};
    }

    public TapjoyAdapter(String name) {
        super(name);
    }

    /**
     * Resolves in two steps: a switch on the name's hashCode plus an equals check against a
     * decoded name yields an index, and a second switch maps that index to a Tapjoy class. A name
     * whose hash matches a label but whose text differs leaves the index at -1.
     */
    @Override
    final Class<?> resolveClass(String className) {
        int zero = 2 % 2;
        // -1 means no match. Several indices map to one class, so more than one accepted name can
        // resolve to the same class.
        int classIndex = -1;
        // Each case label is compared with String.hashCode() of the argument, so the decode and
        // equals run only in the single case whose label matches.
        switch (className.hashCode()) {
            case -1983375197:
                // equals compares content, so the match does not depend on intern() returning the
                // same instance.
                switch (className.equals(decodeString("",
                        new int[]{}, true).intern()) ? 1 : 0) {
                    case 0:
                        break;
                    default:
                        {
                            // Advances branchCounter from branchStep, and the parity of the sum
                            // picks the index. An odd sum selects 66 and gives 10 (MraidView); an
                            // even sum selects 17 and gives 22 (TJActionRequest). With branchStep
                            // at 1 the sum is 106, which is even, so the index is 22.
                            int step = branchStep + 105;
                            branchCounter = step % 128;
                            switch (step % 2 != 0 ? 66 : 17) {
                                case 17:
                                    classIndex = 22;
                                    break;
                                default:
                                    classIndex = 10;
                                    break;
                            }
                            break;
                        }
                }
                break;
            case -1687314074:
                if (className.equals(decodeString("",
                        new int[]{}, false).intern())) {
                    classIndex = 8;
                }
                break;
            case -1640254126:
                if (className.equals(decodeString("",
                        new int[]{}, true).intern())) {
                    classIndex = 2;
                }
                break;
            case -1628534628:
                // Color.blue(0) is 0 & 0xFF, which is 0, so the decoded length is 9.
                switch (className.equals(decodeString("", 9 + Color.blue(0))
                        .intern()) ? 5 : 35) {
                    case 5:
                        classIndex = 9;
                        break;
                    default:
                        break;
                }
                break;
            case -1429063965:
                // A match selects 36, which falls to default and sets index 14. No match selects
                // 88 and leaves -1.
                switch (className.equals(decodeString("",
                        new int[]{}, false).intern()) ? 36 : 88) {
                    case 88:
                        break;
                    default:
                        classIndex = 14;
                        break;
                }
                break;
            case -1414965228:
                if (className.equals(decodeString("",
                        13 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    classIndex = 5;
                }
                break;
            case -1147119309:
                if (className.equals(decodeString("",
                        new int[]{}, true).intern())) {
                    classIndex = 12;
                }
                break;
            case -872754855:
                if (className.equals(decodeString("", new int[]{}, false)
                        .intern())) {
                    classIndex = 4;
                }
                break;
            case -721136035:
                if (className.equals(decodeString("", new int[]{}, true).intern())) {
                    // The counter step runs on a match, but the index is 13 whatever the parity.
                    int step = branchCounter + 1;
                    branchStep = step % 128;
                    if (step % 2 == 0) {}
                    classIndex = 13;
                    int remainder = 2 % 2;
                }
                break;
            case -668579974:
                // View.resolveSizeAndState(0, 0, 0) resolves an unspecified spec of size 0 to 0,
                // so the length is 31.
                if (className.equals(decodeString("",
                        31 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    classIndex = 10;
                }
                break;
            case -593336436:
                {
                    // elapsedRealtime() is positive once the device has been running, so the sign
                    // term is 1 and the length is 23.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString("",
                            22 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        classIndex = 23;
                    }
                    break;
                }
            case -217417742:
                switch (className.equals(decodeString("",
                        34 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 97 : 96) {
                    case 97:
                        classIndex = 6;
                        break;
                    default:
                        break;
                }
                break;
            case 178410181:
                {
                    // complexToFloat(0) is 0.0F, so the sign term is 0 and the length is 25.
                    float complexToFloat = TypedValue.complexToFloat(0);
                    switch (className.equals(decodeString("",
                            25 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern()) ? 18 : 28) {
                        case 18:
                            classIndex = 25;
                            break;
                        default:
                            break;
                    }
                    break;
                }
            case 206635148:
                // View.resolveSize(0, 0) returns 0, so the length is 16.
                switch (className.equals(decodeString("",
                        16 + View.resolveSize(0, 0)).intern()) ? 42 : 13) {
                    case 42:
                        classIndex = 0;
                        break;
                    default:
                        break;
                }
                break;
            case 268330895:
                {
                    // uptimeMillis() is positive once the device has been running, so subtracting
                    // its sign gives length 16.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decodeString("",
                            17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        classIndex = 19;
                    }
                    break;
                }
            case 327820672:
                if (className.equals(decodeString("",
                        new int[]{}, true).intern())) {
                    classIndex = 18;
                }
                break;
            case 705136807:
                switch (className.equals(decodeString("",
                        9 - MotionEvent.axisFromString("")).intern()) ? 0 : 1) {
                    case 0:
                        classIndex = 20;
                        break;
                    default:
                        break;
                }
                break;
            case 741045788:
                {
                    // As in the other elapsedRealtime case, the sign term is 1, so the length here
                    // is 27.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString("",
                            26 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        classIndex = 1;
                    }
                    break;
                }
            case 832039888:
                // getKeyRepeatTimeout() shifted right by 16 is 0 for any timeout below 65536 ms,
                // so the length is 23.
                if (className.equals(decodeString("",
                        23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    classIndex = 16;
                }
                break;
            case 906946425:
                // getFadingEdgeLength() shifted right by 16 is 0 for any length below 65536, so
                // the length is 15.
                if (className.equals(decodeString("",
                        15 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    classIndex = 15;
                }
                break;
            case 1317517621:
                if (className.equals(decodeString("",
                        15 + MotionEvent.axisFromString("")).intern())) {
                    classIndex = 24;
                }
                break;
            case 1504750787:
                if (className.equals(decodeString("", new int[]{}, false).intern())) {
                    classIndex = 11;
                }
                break;
            case 1519750415:
                if (className.equals(decodeString("", new int[]{}, true).intern())) {
                    classIndex = 21;
                }
                break;
            case 1815593736:
                if (className.equals(decodeString("",
                        7 + TextUtils.getOffsetBefore("", 0)).intern())) {
                    // Advances branchStep from branchCounter; an odd sum sets index 7, which maps
                    // to Browser.
                    int step = branchCounter + 71;
                    branchStep = step % 128;
                    switch (step % 2 == 0 ? 0 : 1) {
                        case 1:
                            classIndex = 7;
                            break;
                        default:
                            classIndex = 111;
                            break;
                    }
                }
                break;
            case 1891461874:
                // getPackedPositionGroup(0L) takes the group bits of a packed position of 0, which
                // are 0, so the length is 21.
                switch (className.equals(decodeString("",
                        21 - ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 1 : 0) {
                    case 0:
                        break;
                    default:
                        {
                            // The counter step runs on a match, but the index is 17 whatever the
                            // parity.
                            int step = branchStep + 61;
                            branchCounter = step % 128;
                            if (step % 2 != 0) {}
                            classIndex = 17;
                            break;
                        }
                }
                break;
            case 2041573826:
                if (className.equals(decodeString("",
                        new int[]{}, false).intern())) {
                    // The counter step runs on a match, but the index is 3 whatever the parity.
                    int step = branchStep + 27;
                    branchCounter = step % 128;
                    if (step % 2 != 0) {}
                    classIndex = 3;
                }
                break;
            default:
                break;
        }
        // Indices pair up: 0 and 1, 2 and 3, 5 and 6, 7 and 8, 9 and 10, 11 and 12, and 24 and 25
        // each share a class. Index 10 is also reachable from the parity case above, so MraidView
        // can be reached from three different names.
        switch (classIndex) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                {
                    // Besides returning TJPlacementListener, this index advances branchStep from
                    // branchCounter.
                    Class<?> listenerClass = TJPlacementListener.class;
                    int step = branchCounter + 99;
                    branchStep = step % 128;
                    if (step % 2 == 0) {
                        try {
                            int crash = 74 / 0;
                            return listenerClass;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return listenerClass;
                }
            case 15:
                return TJVideoListener.class;
            case 16:
                // These are nested types of TJAdUnit rather than top-level Tapjoy classes.
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            // Any other index, including the -1 left when nothing matched, returns null.
            default:
                return null;
        }
    }

    /**
     * Returns Tapjoy.getVersion(); both entry branches make that call, and the counters move on
     * entry and exit.
     */
    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int entryStep = branchCounter + 11;
        branchStep = entryStep % 128;
        String version;
        switch (entryStep % 2 == 0 ? 0 : 1) {
            case 0:
                version = Tapjoy.getVersion();
                try {
                    int crash = 31 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                version = Tapjoy.getVersion();
                break;
        }
        int exitStep = branchStep + 5;
        branchCounter = exitStep % 128;
        switch (exitStep % 2 != 0 ? 75 : 74) {
            case 75:
                try {
                    int crash = 31 / 0;
                    return version;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return version;
        }
    }

    /**
     * Builds a new HashMap on every call, mapping decoded function names to invokers. Each invoker
     * casts its arguments to the Tapjoy type its accessor expects, so an argument of the wrong
     * type throws ClassCastException and a short list throws IndexOutOfBoundsException. No invoker
     * uses the callback. If two names decode to the same text, only the later entry remains.
     */
    @Override
    final Map<String, Invoker> createHandlers() {
        int zero = 2 % 2;
        Map<String, Invoker> handlers = new HashMap<>();
        // getWindowTouchSlop() shifted right by 8 is 0 for any slop below 256, so the length is
        // 16.
        handlers.put(decodeString("",
                16 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, BridgeCallback callback) {
                return TapjoyAdapter.accessPlacementName((TJPlacementData) args.get(0));
            }
        });
        handlers.put(decodeString("", 7 + android.os.Process.getGidForName("")).intern(),
                new Invoker() {
            @Override
            public final Object invoke(List<Object> args, BridgeCallback callback) {
                return TapjoyAdapter.accessUrl((TJPlacementData) args.get(0));
            }
        });
        // myTid() shifted right by 22 is 0 for any thread id below 4194304, so the length is 15.
        handlers.put(decodeString("",
                15 - (android.os.Process.myTid() >> 22)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, BridgeCallback callback) {
                return TapjoyAdapter.accessHttpResponse((TJPlacementData) args.get(0));
            }
        });
        handlers.put(decodeString("", new int[]{}, true).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, BridgeCallback callback) {
                return TapjoyAdapter.accessName((TJPlacement) args.get(0));
            }
        });
        handlers.put(decodeString("",
                12 + TextUtils.indexOf("", '0', 0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, BridgeCallback callback) {
                return TapjoyAdapter.accessListener((TJPlacement) args.get(0));
            }
        });
        // Color.blue(0) is 0, so the length is 16.
        handlers.put(decodeString("",
                16 - Color.blue(0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, BridgeCallback callback) {
                return TapjoyAdapter.accessVideoListener((TJPlacement) args.get(0));
            }
        });
        // PointF.length(0, 0) is the distance from the origin to itself, 0.0F, so the sign term is
        // 0 and the length below is 16.
        float length = PointF.length(0.0F, 0.0F);
        handlers.put(decodeString("",
                16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, BridgeCallback callback) {
                // The only setter handler: it needs two arguments, placement then listener, and
                // always returns null to the script.
                TapjoyAdapter.accessSetVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1));
                return null;
            }
        });
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the
        // length is 16777226 - 16777216 = 10.
        handlers.put(decodeString("", 16777226 + Color.rgb(0, 0, 0))
                .intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> args, BridgeCallback callback) {
                return TapjoyAdapter.accessLastUrl((TJSplitWebView) args.get(0));
            }
        });
        // The counters advance after every handler is registered and before the map is returned.
        int exitStep = branchCounter + 65;
        branchStep = exitStep % 128;
        switch (exitStep % 2 == 0 ? 16 : 29) {
            case 16:
                try {
                    int nullLength = ((Object[]) null).length;
                    return handlers;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return handlers;
        }
    }

    /**
     * Reads getPlacementName() from the placement data; both parity branches make the same call
     * and keep its result.
     */
    private static String extractPlacementName(TJPlacementData data) {
        int zero = 2 % 2;
        int entryStep = branchCounter + 33;
        branchStep = entryStep % 128;
        String placementName;
        switch (entryStep % 2 == 0 ? 1 : 0) {
            case 0:
                placementName = data.getPlacementName();
                break;
            default:
                placementName = data.getPlacementName();
                try {
                    int crash = 48 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int exitStep = branchCounter + 97;
        branchStep = exitStep % 128;
        switch (exitStep % 2 == 0 ? 0 : 1) {
            case 1:
                return placementName;
            default:
                try {
                    int nullLength = ((Object[]) null).length;
                    return placementName;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Reads getUrl(); both parity branches make the same call, and the exit test has an empty
     * body, so only the counter update takes effect.
     */
    private static String extractUrl(TJPlacementData data) {
        int zero = 2 % 2;
        int entryStep = branchCounter + 51;
        branchStep = entryStep % 128;
        String url;
        switch (entryStep % 2 == 0 ? 79 : 96) {
            case 96:
                url = data.getUrl();
                break;
            default:
                url = data.getUrl();
                try {
                    int nullLength = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int exitStep = branchCounter + 75;
        branchStep = exitStep % 128;
        if (exitStep % 2 == 0) {}
        return url;
    }

    /**
     * Reads getHttpResponse() directly; both parity tests have empty bodies, so the counter
     * updates are their only effect.
     */
    private static String extractHttpResponse(TJPlacementData data) {
        int zero = 2 % 2;
        int entryStep = branchStep + 5;
        branchCounter = entryStep % 128;
        if (entryStep % 2 != 0) {}
        String httpResponse = data.getHttpResponse();
        int exitStep = branchStep + 37;
        branchCounter = exitStep % 128;
        if (exitStep % 2 != 0) {}
        return httpResponse;
    }

    /**
     * Reads the placement's getName(); both parity branches make the same call.
     */
    private static String extractName(TJPlacement placement) {
        int zero = 2 % 2;
        int entryStep = branchStep + 103;
        branchCounter = entryStep % 128;
        String name;
        switch (entryStep % 2 != 0 ? 1 : 0) {
            case 0:
                name = placement.getName();
                break;
            default:
                name = placement.getName();
                try {
                    ((TapjoyAdapter) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return name;
    }

    /**
     * Returns the TJPlacementListener registered on the placement, read by the same call in either
     * branch.
     */
    private static TJPlacementListener extractListener(TJPlacement placement) {
        int zero = 2 % 2;
        int entryStep = branchCounter + 49;
        branchStep = entryStep % 128;
        TJPlacementListener listener;
        switch (entryStep % 2 == 0 ? 55 : 42) {
            case 55:
                listener = placement.getListener();
                try {
                    int nullLength = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                listener = placement.getListener();
                break;
        }
        int exitStep = branchStep + 45;
        branchCounter = exitStep % 128;
        switch (exitStep % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    int nullLength = ((Object[]) null).length;
                    return listener;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return listener;
        }
    }

    /**
     * Returns the placement's current TJPlacementVideoListener, read by the same call in either
     * branch.
     */
    private static TJPlacementVideoListener extractVideoListener(TJPlacement placement) {
        int zero = 2 % 2;
        int entryStep = branchCounter + 11;
        branchStep = entryStep % 128;
        TJPlacementVideoListener videoListener;
        switch (entryStep % 2 == 0 ? 0 : 1) {
            case 0:
                videoListener = placement.getVideoListener();
                try {
                    int nullLength = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                videoListener = placement.getVideoListener();
                break;
        }
        int exitStep = branchStep + 43;
        branchCounter = exitStep % 128;
        switch (exitStep % 2 != 0 ? 91 : 14) {
            case 14:
                return videoListener;
            default:
                try {
                    int crash = 62 / 0;
                    return videoListener;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Passes the listener to placement.setVideoListener unchanged; the entry parity test has an
     * empty body.
     */
    private static void setVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        int zero = 2 % 2;
        int entryStep = branchStep + 49;
        branchCounter = entryStep % 128;
        if (entryStep % 2 != 0) {}
        placement.setVideoListener(listener);
        int exitStep = branchCounter + 9;
        branchStep = exitStep % 128;
        switch (exitStep % 2 == 0 ? 85 : 29) {
            case 85:
                try {
                    int nullLength = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Reads the split web view's getLastUrl(); both parity tests have empty bodies.
     */
    private static String extractLastUrl(TJSplitWebView view) {
        int zero = 2 % 2;
        int entryStep = branchStep + 117;
        branchCounter = entryStep % 128;
        if (entryStep % 2 != 0) {}
        String lastUrl = view.getLastUrl();
        int exitStep = branchCounter + 107;
        branchStep = exitStep % 128;
        if (exitStep % 2 == 0) {}
        return lastUrl;
    }

    /**
     * Entry point for the placement-name handler; it returns extractPlacementName's result
     * unchanged after moving the counters on each side.
     */
    static String accessPlacementName(TJPlacementData data) {
        int zero = 2 % 2;
        int entryStep = branchCounter + 19;
        branchStep = entryStep % 128;
        if (entryStep % 2 == 0) {}
        String result = extractPlacementName(data);
        int exitStep = branchStep + 113;
        branchCounter = exitStep % 128;
        if (exitStep % 2 != 0) {}
        return result;
    }

    /**
     * Entry point for the URL handler; both parity branches call extractUrl and keep its result.
     */
    static String accessUrl(TJPlacementData data) {
        int zero = 2 % 2;
        int entryStep = branchCounter + 79;
        branchStep = entryStep % 128;
        String result;
        switch (entryStep % 2 == 0 ? 1 : 0) {
            case 0:
                result = extractUrl(data);
                break;
            default:
                result = extractUrl(data);
                try {
                    int nullLength = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return result;
    }

    /**
     * Entry point for the HTTP-response handler; it returns extractHttpResponse's result.
     */
    static String accessHttpResponse(TJPlacementData data) {
        int zero = 2 % 2;
        int entryStep = branchCounter + 51;
        branchStep = entryStep % 128;
        if (entryStep % 2 == 0) {}
        String result = extractHttpResponse(data);
        int exitStep = branchCounter + 57;
        branchStep = exitStep % 128;
        switch (exitStep % 2 == 0 ? 0 : 1) {
            case 1:
                return result;
            default:
                try {
                    ((TapjoyAdapter) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Entry point for the placement-name-of-TJPlacement handler; both branches call extractName.
     */
    static String accessName(TJPlacement placement) {
        int zero = 2 % 2;
        int entryStep = branchStep + 93;
        branchCounter = entryStep % 128;
        String result;
        switch (entryStep % 2 != 0 ? 63 : 66) {
            case 66:
                result = extractName(placement);
                break;
            default:
                result = extractName(placement);
                try {
                    ((TapjoyAdapter) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return result;
    }

    /**
     * Entry point for the listener handler; both branches call extractListener and keep its
     * result.
     */
    static TJPlacementListener accessListener(TJPlacement placement) {
        int zero = 2 % 2;
        int entryStep = branchStep + 85;
        branchCounter = entryStep % 128;
        TJPlacementListener listener;
        switch (entryStep % 2 != 0 ? 31 : 8) {
            case 8:
                listener = extractListener(placement);
                break;
            default:
                listener = extractListener(placement);
                try {
                    int crash = 72 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int exitStep = branchCounter + 83;
        branchStep = exitStep % 128;
        switch (exitStep % 2 == 0 ? 33 : 18) {
            case 33:
                try {
                    int nullLength = ((Object[]) null).length;
                    return listener;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return listener;
        }
    }

    /**
     * Entry point for the video-listener getter handler; it returns extractVideoListener's result
     * unchanged.
     */
    static TJPlacementVideoListener accessVideoListener(TJPlacement placement) {
        int zero = 2 % 2;
        int entryStep = branchStep + 11;
        branchCounter = entryStep % 128;
        if (entryStep % 2 != 0) {}
        TJPlacementVideoListener listener = extractVideoListener(placement);
        int exitStep = branchCounter + 77;
        branchStep = exitStep % 128;
        if (exitStep % 2 == 0) {}
        return listener;
    }

    /**
     * Entry point for the setter handler; it forwards both arguments to setVideoListener and
     * returns nothing.
     */
    static void accessSetVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        int zero = 2 % 2;
        int entryStep = branchStep + 69;
        branchCounter = entryStep % 128;
        if (entryStep % 2 != 0) {}
        setVideoListener(placement, listener);
        int exitStep = branchStep + 97;
        branchCounter = exitStep % 128;
        if (exitStep % 2 != 0) {}
    }

    /**
     * Entry point for the last-URL handler; both branches call extractLastUrl and keep its result.
     */
    static String accessLastUrl(TJSplitWebView view) {
        int zero = 2 % 2;
        int entryStep = branchStep + 81;
        branchCounter = entryStep % 128;
        String result;
        switch (entryStep % 2 != 0 ? 24 : 84) {
            case 24:
                result = extractLastUrl(view);
                try {
                    int nullLength = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                result = extractLastUrl(view);
                break;
        }
        int exitStep = branchCounter + 49;
        branchStep = exitStep % 128;
        if (exitStep % 2 == 0) {}
        return result;
    }

    // Decodes an obfuscated string with a TEA-style block cipher, two chars at a time.
    private static String decodeString(String encoded, int length) {
        // encoded must not be null: the null branch leaves chars null, and chars.length below
        // would throw NullPointerException.
        Object source = encoded;
        if (source != null) {
            source = ((String) source).toCharArray();
        }
        char[] chars = (char[]) source;
        // Only the first length decoded chars form the result, so length must not exceed the
        // input's char count; chars past it are dropped.
        int resultLength = length;
        String result;
        // The lock guards TeaDecodeState.index, which the loop uses as its shared cursor; without
        // it, concurrent calls would move the same cursor.
        synchronized (TeaDecodeState.lock) {
            char[] decoded = new char[chars.length];
            TeaDecodeState.index = 0;
            char[] pair = new char[2];
            // Consumes the input two chars at a time and reads index + 1, so the input must have
            // an even length.
            while (TeaDecodeState.index < chars.length) {
                pair[0] = chars[TeaDecodeState.index];
                pair[1] = chars[TeaDecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so round 1
                // uses 58224, round 2 uses 17721 and round 3 uses -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // By precedence each update is (p + sum) ^ ((p << 4) + key) ^ ((p >>> 5) +
                    // key), and -= narrows the int back to a char, so arithmetic wraps mod 65536.
                    // The second char is updated from the first before the first is updated from
                    // the new second, so these two lines cannot swap.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + teaKey0 ^ (pair[0] >>> 5) + teaKey1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + teaKey2 ^ (pair[1] >>> 5) + teaKey3;
                    sum -= 40503;
                }
                // Each decoded pair is written back at the positions it was read from, keeping the
                // output aligned with the input.
                decoded[TeaDecodeState.index] = pair[0];
                decoded[TeaDecodeState.index + 1] = pair[1];
                TeaDecodeState.index += 2;
            }
            result = new String(decoded, 0, resultLength);
        }
        return result;
    }

    // Decodes an obfuscated string from the shared char table: bit unpacking, rotation, optional reversal and offset.
    private static String decodeString(String encoded, int[] params, boolean reverse) {
        // Any Throwable from the steps below leaves through throwIt, unchanged and unwrapped.
        try {
            Object source = encoded;
            if (source != null) {
                source = ((String) source).getBytes("");
            }
            // Holds one flag byte per output char; when present, only a byte equal to 1 counts as
            // a set bit.
            byte[] bits = (byte[]) source;
            int[] settings = params;
            boolean reversed = reverse;
            String result;
            synchronized (ShiftDecodeState.lock) {
                // params holds, in order, the offset into charTable, the char count, the amount
                // subtracted from each char and the left-rotation amount, so it needs at least
                // four entries.
                int offset = settings[0];
                int count = settings[1];
                int shift = settings[2];
                int rotation = settings[3];
                char[] table = charTable;
                char[] chars = new char[count];
                // Copies count chars starting at offset; a slice running past the table throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, count);
                // Each char becomes twice the table char, plus 1 when its flag is 1, minus the
                // previous output char. For example, table chars 3 and 5 with flags 1 and 0 give 6
                // + 1 - 0 = 7, then 10 - 7 = 3.
                if (bits != null) {
                    char[] unpacked = new char[count];
                    char previous = '\0';
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < count) {
                        if (bits[ShiftDecodeState.index] == 1) {
                            unpacked[ShiftDecodeState.index] = (char) ((chars[ShiftDecodeState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[ShiftDecodeState.index] = (char) ((chars[ShiftDecodeState.index] << 1) - previous);
                        }
                        previous = unpacked[ShiftDecodeState.index];
                        ShiftDecodeState.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation chars: with count 5 and rotation 2, abcde becomes
                // cdeab. A rotation larger than count gives a negative copy position and throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    System.arraycopy(copy, 0, chars, count - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, count - rotation);
                }
                // Reversal runs after rotation, so the cdeab from the rotation example becomes
                // baedc.
                if (reversed) {
                    char[] flipped = new char[count];
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < count) {
                        flipped[ShiftDecodeState.index] = chars[count - ShiftDecodeState.index - 1];
                        ShiftDecodeState.index++;
                    }
                    chars = flipped;
                }
                // Subtracts params[2] from each char and narrows the result to 16 bits; a zero or
                // negative amount skips this step entirely.
                if (shift > 0) {
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < count) {
                        chars[ShiftDecodeState.index] = (char) (chars[ShiftDecodeState.index] - settings[2]);
                        ShiftDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable error) {
            throw throwIt(error);
        }
    }

    /**
     * Rethrows its argument unchanged. The cast to T is erased, so even a checked exception leaves
     * without wrapping and without a throws clause at the caller; the RuntimeException return type
     * only lets callers write throw throwIt(error).
     */
    private static <T extends Throwable> RuntimeException throwIt(Throwable exceptionToThrow) throws T {
        throw (T) exceptionToThrow;
    }

    /**
     * Returns the inherited hashCode through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
