/*
 * Turns ad lifecycle callbacks for a WebView, hosted in a View, into named bridge commands. Each
 * generic callback takes Object arguments, casts the target to WebView and the host to View, and
 * calls the typed overload of the same name. Each typed overload builds five decoder arguments
 * from platform readings, decodes an event name and calls dispatchEvent. dispatchEvent prepends a
 * decoded prefix and calls BridgeContext.dispatchCommand with dispatchFlag and a four-slot
 * argument list. Decoding moves static DecodeState2 fields under DecodeState2.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Holds one BridgeContext and one flag for its lifetime. Only the constructor assigns them.
 */
final class ScriptEventHandler extends WebViewCallbackAdapter {
    /**
     * Passed unchanged as the third dispatchCommand argument for every event.
     */
    private boolean dispatchFlag;
    private BridgeContext bridgeContext;

    // Parameters of the string decoder
    private static int indexOffset;
    private static int lengthOffset;
    private static int charOffset;
    private static byte[] byteTable;
    private static short[] shortTable;

    // Branch counters: parityEven always stays even, parityOdd always stays odd
    private static int parityEven = 0;
    private static int parityOdd = 1;

    static {
        indexOffset = -643014598;
        lengthOffset = 114;
        charOffset = 4067004;
        byteTable = new byte[]{};
    }

    ScriptEventHandler(BridgeContext bridgeContext, boolean dispatchFlag) {
        this.bridgeContext = bridgeContext;
        this.dispatchFlag = dispatchFlag;
    }

    /**
     * Non-data event: the decoded name is dispatched with a null extra.
     */
    @Override
    public final void onShow(JSONObject data, WebView webView, View view) {
        int select = 2 % 2;
        int step = parityOdd + 13;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // The seed affects only the chars after the first, because the first char comes from
        // charBase and charOffset alone.
        short seed = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the sign of the realtime clock reaches charBase. Any positive reading gives 1 and
        // shifts the first decoded char by one.
        int charBase = -4066906 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int lengthBase = -103 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        dispatchEvent(decodeString(seed, charBase, lengthBase, 643014597 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (byte) (-83 - View.getDefaultSize(0, 0))).intern(), data, webView, null, view);
        int next = parityOdd + 79;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same pattern as onShow, with its own bases for all five decoder arguments and a null extra.
     */
    @Override
    public final void onClick(JSONObject data, WebView webView, View view) {
        int select = 2 % 2;
        int step = parityOdd + 51;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        short seed = (short) Color.argb(0, 0, 0, 0);
        int charBase = -4066907 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        dispatchEvent(decodeString(seed, charBase, -97 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 643014608 + View.MeasureSpec.getSize(0), (byte) (45 - View.getDefaultSize(0, 0))).intern(), data, webView, null, view);
        int next = parityOdd + 67;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Data variant: extra is forwarded in the third slot of the argument list.
     */
    @Override
    public final void onCloseWithData(JSONObject data, WebView webView, Object extra, View view) {
        int select = 2 % 2;
        int step = parityOdd + 111;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        dispatchEvent(decodeString((short) (ViewConfiguration.getTapTimeout() >> 16), -4066907 - Color.blue(0), -153 + AndroidCharacter.getMirror('0'), 643014623 - TextUtils.getCapsMode("", 0, 0), (byte) (-110 - TextUtils.indexOf("", "", 0, 0))).intern(), data, webView, extra, view);
        int next = parityOdd + 65;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    /**
     * Data variant of click: extra is forwarded in the third slot.
     */
    @Override
    public final void onClickWithData(JSONObject data, WebView webView, Object extra, View view) {
        int select = 2 % 2;
        int step = parityOdd + 121;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        short seed = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The thread time is compared against -1, not 0. A reading of 0 or more gives 1, which is
        // subtracted from the base.
        int charBase = -4066906 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        int lengthBase = -99 + TextUtils.getTrimmedLength("");
        // Only the sign of complexToFloat(0) is used, added to the table start.
        float complexToFloat = TypedValue.complexToFloat(0);
        dispatchEvent(decodeString(seed, charBase, lengthBase, 643014631 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (byte) (49 - MotionEvent.axisFromString(""))).intern(), data, webView, extra, view);
        int next = parityOdd + 3;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Non-data close event, dispatched with a null extra.
     */
    @Override
    public final void onClose(JSONObject data, WebView webView, View view) {
        int select = 2 % 2;
        int step = parityOdd + 91;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // The seed, charBase and length base each come from a fixed base adjusted by a platform
        // reading.
        short seed = (short) TextUtils.indexOf("", "", 0, 0);
        int charBase = -4066859 - AndroidCharacter.getMirror('0');
        long uptimeMillis = SystemClock.uptimeMillis();
        dispatchEvent(decodeString(seed, charBase, -107 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 643014645 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (-73 - TextUtils.getOffsetBefore("", 0))).intern(), data, webView, null, view);
        int next = parityOdd + 47;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    /**
     * Non-data open event, with all five decoder arguments passed inline.
     */
    @Override
    public final void onOpen(JSONObject data, WebView webView, View view) {
        int select = 2 % 2;
        int step = parityOdd + 3;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        dispatchEvent(decodeString((short) (ViewConfiguration.getTapTimeout() >> 16), -4066886 - TextUtils.indexOf("", ""), -102 + TextUtils.indexOf("", ""), 643014652 + View.MeasureSpec.makeMeasureSpec(0, 0), (byte) (32 - (ViewConfiguration.getTapTimeout() >> 16))).intern(), data, webView, null, view);
        int next = parityOdd + 81;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    /**
     * Data variant of load: extra is forwarded in the third slot.
     */
    @Override
    public final void onLoadWithData(JSONObject data, WebView webView, Object extra, View view) {
        int select = 2 % 2;
        int step = parityOdd + 85;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        short seed = (short) (-48 + AndroidCharacter.getMirror('0'));
        int charBase = -4066885 - View.resolveSizeAndState(0, 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The maximum volume enters only through its sign. The table start takes thread priority
        // plus 20, shifted right by 6.
        dispatchEvent(decodeString(seed, charBase, -95 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 643014663 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (byte) (-26 + (ViewConfiguration.getScrollBarSize() >> 8))).intern(), data, webView, extra, view);
        int next = parityEven + 51;
        parityOdd = next % 128;
        if (next % 2 == 0) {
        }
    }

    /**
     * Non-data load event, dispatched with a null extra.
     */
    @Override
    public final void onLoad(JSONObject data, WebView webView, View view) {
        int select = 2 % 2;
        int step = parityEven + 95;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        short seed = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int charBase = -4066906 - TextUtils.indexOf("", '0', 0);
        int lengthBase = -103 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int start = 643014682 + KeyEvent.normalizeMetaState(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        dispatchEvent(decodeString(seed, charBase, lengthBase, start, (byte) (28 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))).intern(), data, webView, null, view);
        int next = parityOdd + 117;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Every event passes through here, so all event names share the decoded prefix, and the fourth
     * dispatchCommand argument is false on this path. The argument order is data, webView, extra,
     * view.
     */
    private void dispatchEvent(String event, JSONObject data, WebView webView, Object extra, View view) {
        int select = 2 % 2;
        // Arrays.asList keeps null entries, so the list always has four slots even when extra is
        // null.
        BridgeContext.dispatchCommand(this.bridgeContext, decodeString((short) Color.argb(0, 0, 0, 0), -4066917 + (ViewConfiguration.getFadingEdgeLength() >> 16), -97 - View.getDefaultSize(0, 0), 643014691 - TextUtils.lastIndexOf("", '0', 0), (byte) (-64 - Color.blue(0))).intern() + event, this.dispatchFlag, false, Arrays.asList(new Object[]{data, webView, extra, view}));
        int next = parityEven + 81;
        parityOdd = next % 128;
        if (next % 2 == 0) {
        }
    }

    /**
     * The casts give the arguments static types WebView and View, so Java resolves the call to the
     * typed onLoad overload rather than back to this one. A non-null argument of another type
     * throws ClassCastException before anything is dispatched.
     */
    @Override
    public final void onLoad(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 31;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // A null target or host passes the cast and reaches the typed overload as null.
        onLoad(data, (WebView) target, (View) host);
        int next = parityOdd + 3;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    /**
     * Same cast-and-forward as onLoad, with extra passed through uncast.
     */
    @Override
    public final void onLoadWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 25;
        parityEven = step % 128;
        onLoadWithData(data, (WebView) target, extra, (View) host);
        if (step % 2 != 0) {
            int trap = 64 / 0;
        }
        int next = parityOdd + 5;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public final void onOpen(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 73;
        parityEven = step % 128;
        onOpen(data, (WebView) target, (View) host);
        if (step % 2 != 0) {
            throw null;
        }
        int next = parityOdd + 1;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public final void onClose(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 71;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        onClose(data, (WebView) target, (View) host);
        int next = parityOdd + 101;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public final void onClickWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityEven + 53;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        // extra is forwarded without a cast, so any object type reaches the argument list.
        onClickWithData(data, (WebView) target, extra, (View) host);
        int next = parityEven + 91;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onCloseWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityEven + 23;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        onCloseWithData(data, (WebView) target, extra, (View) host);
        int next = parityOdd + 91;
        parityEven = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
    }

    @Override
    public final void onClick(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityEven + 101;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        onClick(data, (WebView) target, (View) host);
        int next = parityEven + 7;
        parityOdd = next % 128;
        if (next % 2 == 0) {
        }
    }

    @Override
    public final void onShow(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityEven + 23;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        onShow(data, (WebView) target, (View) host);
        int next = parityOdd + 67;
        parityEven = next % 128;
        if (next % 2 != 0) {
            int trap = 47 / 0;
        }
    }

    // Rebuilds an event name from the tables; each char adds to the previous one
    private static String decodeString(short seed, int charBase, int lengthBase, int start, byte key) {
        String result;
        synchronized (DecodeState2.LOCK) {
            StringBuilder sb = new StringBuilder();
            // A sum of -1 means the length is read from the table at start + indexOffset. Any
            // other sum is used directly as the length.
            int length = lengthBase + lengthOffset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[start + indexOffset] + lengthOffset);
                } else {
                    length = (short) (shortTable[start + indexOffset] + lengthOffset);
                }
            }
            // A length of zero or less reads nothing from the tables.
            if (length > 0) {
                // The cursor begins at the highest slot and walks down. For length 3 and base =
                // start + indexOffset, it reads base+1 and then base, or base+2 and base+1 when
                // the length came from the table.
                DecodeState2.position = start + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                DecodeState2.key = key;
                // The first char is charBase + charOffset, narrowed to 16 bits.
                DecodeState2.current = (char) (charBase + charOffset);
                sb.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                for (DecodeState2.count = 1; DecodeState2.count < length; DecodeState2.count++) {
                    // byteTable is used whenever it is non-null, and shortTable only otherwise.
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState2.position--];
                        // Each char is the previous one plus ((value + seed) XOR key), so one
                        // wrong entry shifts every char after it.
                        DecodeState2.current = (char) (DecodeState2.previous + ((byte) (value + seed) ^ DecodeState2.key));
                    } else {
                        short value = shortTable[DecodeState2.position--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((short) (value + seed) ^ DecodeState2.key));
                    }
                    sb.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
