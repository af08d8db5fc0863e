/*
 * Turns ad lifecycle callbacks for a WebView shown in an Activity into named bridge commands. Each
 * generic callback takes Object arguments, casts the target to WebView and the host to Activity,
 * and forwards to the matching *InWebView method. That method decodes an event name and calls
 * dispatchEvent, which prepends a decoded prefix and calls BridgeContext.dispatchCommand with
 * dispatchFlag and a four-slot list. The decoder XORs a char table with a position-scaled 64-bit
 * key and a seed, using the static CharState cursor under CharState.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Holds one BridgeContext and one flag for its lifetime. Only the constructor assigns them.
 */
final class ViewEventHandler extends WebViewJsAdapter {
    private boolean dispatchFlag;
    private BridgeContext bridgeContext;

    // Parameters of the string decoder
    private static char[] charTable;
    /**
     * Multiplied by each char's position inside decodeString, so it changes every char after the
     * first.
     */
    private static long xorKey;

    // Branch counters: parityEven always stays even, parityOdd always stays odd
    private static int parityEven = 0;
    private static int parityOdd = 1;

    static {
        charTable = new char[]{};
        xorKey = -5406606946542287330L;
    }

    ViewEventHandler(BridgeContext bridgeContext, boolean dispatchFlag) {
        this.bridgeContext = bridgeContext;
        this.dispatchFlag = dispatchFlag;
    }

    /**
     * The parity of step picks which branch runs. The branches differ only in the seed and length
     * passed to decodeString, and both dispatch with a null extra.
     */
    public final void onShowInWebView(JSONObject data, WebView webView, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 89;
        parityEven = step % 128;
        if (step % 2 != 0) {
            dispatchEvent(decodeString((char) TextUtils.getCapsMode("", 0, 1), View.MeasureSpec.getSize(0), 106 >>> View.MeasureSpec.makeMeasureSpec(1, 0)).intern(), data, webView, null, activity);
        } else {
            dispatchEvent(decodeString((char) TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getSize(0), 11 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), data, webView, null, activity);
        }
    }

    public final void onClickInWebView(JSONObject data, WebView webView, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 81;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // The seed is a char here, so decodeString XORs it into the low 16 bits of each output
        // char.
        char seed = (char) View.resolveSizeAndState(0, 0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Only the sign of the global-action key timeout enters the start index.
        dispatchEvent(decodeString(seed, 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 16 + TextUtils.indexOf("", "", 0)).intern(), data, webView, null, activity);
        int next = parityOdd + 29;
        parityEven = next % 128;
        if (next % 2 != 0) {
            int trap = 27 / 0;
        }
    }

    /**
     * Data variant of close: extra is forwarded in the third slot of the argument list.
     */
    public final void onCloseWithDataInWebView(JSONObject data, WebView webView, Object extra, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 39;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        dispatchEvent(decodeString((char) Color.green(0), 27 - (ViewConfiguration.getTapTimeout() >> 16), 9 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), data, webView, extra, activity);
        int next = parityOdd + 103;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Data variant of click, which picks one of two decodeString calls by the parity of step.
     */
    public final void onClickWithDataInWebView(JSONObject data, WebView webView, Object extra, Activity activity) {
        int select = 2 % 2;
        int step = parityEven + 123;
        parityOdd = step % 128;
        if (step % 2 == 0) {
            // Java masks int shift distances to their low five bits, so >>> 68 shifts by 4. A
            // shift by a char value uses that value modulo 32.
            dispatchEvent(decodeString((char) (51327 >>> View.resolveSize(1, 0)), 93 >> AndroidCharacter.getMirror('K'), 55 >>> (ViewConfiguration.getEdgeSlop() >>> 68)).intern(), data, webView, extra, activity);
        } else {
            dispatchEvent(decodeString((char) (51327 - View.resolveSize(0, 0)), 84 - AndroidCharacter.getMirror('0'), 15 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), data, webView, extra, activity);
        }
        int next = parityOdd + 79;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    public final void onCloseInWebView(JSONObject data, WebView webView, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 25;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // Only the sign of the maximum volume enters the seed, which is 1 minus that sign.
        float maxVolume = AudioTrack.getMaxVolume();
        dispatchEvent(decodeString((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 51 - View.resolveSize(0, 0), 7 - TextUtils.lastIndexOf("", '0')).intern(), data, webView, null, activity);
        int next = parityEven + 81;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void onOpenInWebView(JSONObject data, WebView webView, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 5;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // The start index uses only the sign of the packed child position. The length compares the
        // thread time against -1, so a reading of 0 or more adds 1.
        char seed = (char) (1818 + Color.alpha(0));
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        dispatchEvent(decodeString(seed, 58 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), 11 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern(), data, webView, null, activity);
        int next = parityEven + 97;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void onLoadWithDataInWebView(JSONObject data, WebView webView, Object extra, Activity activity) {
        int select = 2 % 2;
        int step = parityEven + 1;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        // Data variant of load: extra is forwarded in the third slot.
        dispatchEvent(decodeString((char) (19112 + Color.blue(0)), 72 + TextUtils.lastIndexOf("", '0', 0, 0), 21 + TextUtils.indexOf("", '0', 0, 0)).intern(), data, webView, extra, activity);
        int next = parityEven + 25;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void onLoadInWebView(JSONObject data, WebView webView, Activity activity) {
        int select = 2 % 2;
        int step = parityOdd + 59;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // Non-data load event, dispatched with a null extra.
        dispatchEvent(decodeString((char) TextUtils.indexOf("", ""), 91 + (KeyEvent.getMaxKeyCode() >> 16), 11 - Color.green(0)).intern(), data, webView, null, activity);
        int next = parityEven + 33;
        parityOdd = next % 128;
        if (next % 2 == 0) {
        }
    }

    /**
     * Every event passes through here, so all event names share the decoded prefix, and the fourth
     * dispatchCommand argument is false on this path. The argument order is data, webView, extra,
     * activity.
     */
    private void dispatchEvent(String event, JSONObject data, WebView webView, Object extra, Activity activity) {
        int select = 2 % 2;
        // Arrays.asList keeps null entries, so receivers always see four slots.
        BridgeContext.dispatchCommand(this.bridgeContext, decodeString((char) Color.blue(0), 102 + (ViewConfiguration.getJumpTapTimeout() >> 16), 19 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern() + event, this.dispatchFlag, false, Arrays.asList(new Object[]{data, webView, extra, activity}));
        int next = parityOdd + 7;
        parityEven = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * A non-null target that is not a WebView, or a non-null host that is not an Activity, throws
     * ClassCastException before any dispatch. Nulls pass through.
     */
    @Override
    public final void onLoad(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 113;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        onLoadInWebView(data, (WebView) target, (Activity) host);
        int next = parityOdd + 81;
        parityEven = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public final void onLoadWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityEven + 119;
        parityOdd = step % 128;
        // extra is forwarded without a cast, so any object type reaches the argument list.
        onLoadWithDataInWebView(data, (WebView) target, extra, (Activity) host);
        if (step % 2 == 0) {
            int trap = 48 / 0;
        }
        int next = parityOdd + 77;
        parityEven = next % 128;
        if (next % 2 != 0) {
            int trap = 57 / 0;
        }
    }

    @Override
    public final void onOpen(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityEven + 9;
        parityOdd = step % 128;
        onOpenInWebView(data, (WebView) target, (Activity) host);
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onClose(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityEven + 47;
        parityOdd = step % 128;
        onCloseInWebView(data, (WebView) target, (Activity) host);
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onClickWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityEven + 117;
        parityOdd = step % 128;
        onClickWithDataInWebView(data, (WebView) target, extra, (Activity) host);
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onCloseWithData(JSONObject data, Object target, Object extra, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 41;
        parityEven = step % 128;
        onCloseWithDataInWebView(data, (WebView) target, extra, (Activity) host);
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onClick(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 59;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        onClickInWebView(data, (WebView) target, (Activity) host);
        int next = parityEven + 29;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onShow(JSONObject data, Object target, Object host) {
        int select = 2 % 2;
        int step = parityOdd + 77;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        onShowInWebView(data, (WebView) target, (Activity) host);
        int next = parityOdd + 91;
        parityEven = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
    }

    // XORs each table char with its position times the key and the seed
    private static String decodeString(char seed, int start, int length) {
        // Returns before taking the lock when the table holds no chars, so no index is read.
        if (charTable.length == 0) return "";
        String result;
        // CharState.position is a static cursor shared with other decoders, so it is read and
        // advanced only while the lock is held.
        synchronized (CharState.LOCK) {
            // The caller supplies length and start. start + length must not exceed the table size,
            // or the read throws ArrayIndexOutOfBoundsException.
            char[] chars = new char[length];
            CharState.position = 0;
            while (CharState.position < length) {
                // Multiplication binds tighter than XOR, so each char is table[start + i] XOR (i *
                // xorKey) XOR seed, narrowed to its low 16 bits. At i = 0 the key term is 0, so
                // the first char is table[start] XOR seed.
                chars[CharState.position] = (char) (int) (charTable[start + CharState.position] ^ CharState.position * xorKey ^ seed);
                CharState.position++;
            }
            result = new String(chars);
        }
        return result;
    }
}
