/*
 * Builds strings at runtime from a static table through decodeChars, which starts from a given
 * first char and adds masked table entries one by one while walking the table backward. The static
 * initializer runs initTables before any decoding. The constructor then decodes key, label and
 * tag. decryptString and decryptLabel pass key or label with the caller's value to joinDecoded,
 * which returns the prefix, then a decoded middle string, then the value. decodeFixedString
 * decodes one string without needing an instance. Each decode argument is a fixed constant
 * adjusted by a platform call made on zero or empty input. The shared static counters seed and
 * state are stepped on calls.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StringDecoder {

    /**
     * Each of these is decoded and interned once in the constructor. After that they are only
     * read.
     */
    private String key, label, tag;

    // Table parameters, set by initTables()
    private static int offset;
    private static int shift;
    private static int base;
    private static byte[] data8;
    private static short[] data16;
    // Counters stepped on every call; their parity picks the branch taken
    private static int seed = 0;
    private static int state;

    static {
        state = 1;
        // initTables has to run before decodeChars. Until it does, offset, shift and base are 0
        // and data8 and data16 are null.
        initTables();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodeChars((short) (-1 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                -1632032543 - (Process.myPid() >> 22), -39 + (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                301491334 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (byte) (4 - (Process.myTid() >> 22))).intern();
        int i = seed + 29;
        state = i % 128;
        if (i % 2 == 0) {}
    }

    /**
     * Each decode call combines a constant with a platform call on zero input. For label, the
     * length seed is -19 - Color.green(0) = -19, which with a shift of 54 gives 35 chars.
     */
    public StringDecoder() {
        short s = (short) (-1 - MotionEvent.axisFromString(""));
        int i = -1632032488 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int i1 = -18 + TextUtils.indexOf("", '0');
        int i2 = 301491218 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        // The sign of PointF.length(0, 0), which is 0, is folded in, so the mask byte is -78.
        key = decodeChars(s, i, i1, i2, (byte) (-78 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))).intern();
        short s1 = (short) TextUtils.indexOf("", "", 0);
        int i3 = -1632032488 + TextUtils.getOffsetAfter("", 0);
        int i4 = -19 - Color.green(0);
        int i5 = 301491253 + Process.getGidForName("");
        float complexToFloat = TypedValue.complexToFloat(0);
        label = decodeChars(s1, i3, i4, i5, (byte) (-14 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern();
        short s2 = (short) View.resolveSize(0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        tag = decodeChars(s2, -1632032488 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                -19 - View.getDefaultSize(0, 0), 301491285 - ImageFormat.getBitsPerPixel(0),
                (byte) (103 - Color.red(0))).intern();
        short s3 = (short) View.MeasureSpec.getSize(0);
        int i6 = -1632032476 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float complexToFloat1 = TypedValue.complexToFloat(0);
        decodeChars(s3, i6, -40 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                301491320 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1),
                (byte) (75 - (ViewConfiguration.getScrollBarSize() >> 8))).intern();
    }

    /**
     * The result is key, then the decoded middle string, then value. A null value contributes
     * nothing.
     */
    public final String decryptString(String value) {
        int i = 2 % 2;
        int i1 = seed + 7;
        state = i1 % 128;
        String result;
        if (i1 % 2 == 0) {
            result = joinDecoded(key, value);
            ((StringDecoder) null).superHashCode();
        } else {
            result = joinDecoded(key, value);
        }
        return result;
    }

    /**
     * Works the same way as decryptString but uses label as the prefix.
     */
    public final String decryptLabel(String value) {
        int i = 2 % 2;
        int i1 = seed + 23;
        state = i1 % 128;
        if (i1 % 2 == 0) {}
        String result = joinDecoded(label, value);
        int i2 = state + 63;
        seed = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * A null key becomes an empty prefix, so joinDecoded(null, null) returns only the middle
     * string.
     */
    private static String joinDecoded(String key, String value) {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        String prefix = "";
        if (key != null) {
            int i1 = seed + 69;
            state = i1 % 128;
            if (i1 % 2 == 0) {}
            prefix = key;
        }
        // The middle string is decoded again on every call rather than stored.
        String result = builder.append(prefix)
                .append(decodeChars((short) KeyEvent.keyCodeFromString(""),
                        -1632032545 - ExpandableListView.getPackedPositionType(0L), -52 + ImageFormat.getBitsPerPixel(0),
                        301491334 + Color.green(0), (byte) (-96 - Color.blue(0))).intern())
                .append(value == null ? "" : value)
                .toString();
        int i1 = seed + 65;
        state = i1 % 128;
        if (i1 % 2 == 0) {}
        return result;
    }

    /**
     * Returns the tag decoded in the constructor and steps the counters.
     */
    public final String getTag() {
        int i = 2 % 2;
        int i1 = state + 49;
        seed = i1 % 128;
        String result = tag;
        if (i1 % 2 != 0) {
            ((StringDecoder) null).superHashCode();
        }
        int i2 = state + 53;
        seed = i2 % 128;
        if (i2 % 2 != 0) {}
        return result;
    }

    /**
     * Returns the key decoded in the constructor, which is also the prefix decryptString uses.
     */
    public final String getKey() {
        int i = 2 % 2;
        int i1 = seed + 77;
        state = i1 % 128;
        String result = key;
        if (i1 % 2 == 0) {
            int i2 = 54 / 0;
        }
        return result;
    }

    /**
     * Static, so it can be called without constructing an instance. It still relies on the static
     * initializer having run initTables.
     */
    public static String decodeFixedString() {
        int i = 2 % 2;
        int i1 = state + 65;
        seed = i1 % 128;
        if (i1 % 2 != 0) {}
        short s = (short) TextUtils.indexOf("", "", 0);
        int i2 = -1632032476 + Color.red(0);
        int i3 = -39 + ExpandableListView.getPackedPositionGroup(0L);
        int i4 = 301491320 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String result = decodeChars(s, i2, i3, i4,
                (byte) (75 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))).intern();
        int i5 = state + 119;
        seed = i5 % 128;
        if (i5 % 2 != 0) {}
        return result;
    }

    // Rebuilds a string from the table: each char is the previous one plus a masked table entry.
    private static String decodeChars(short key, int firstChar, int lengthSeed, int tableIndex, byte keyXor) {
        String result;
        // The index, mask and previous char are kept in DecryptState's static fields. The lock
        // keeps concurrent decodes from interleaving their writes.
        synchronized (DecryptState.lock) {
            StringBuilder builder = new StringBuilder();
            // A computed length of exactly -1 means the real length is stored in the table at
            // tableIndex + offset. In that case the walk starts one entry higher to skip the
            // stored length.
            int length = lengthSeed + shift;
            boolean undersize = length == -1;
            if (undersize) {
                if (data8 != null) {
                    length = (byte) (data8[tableIndex + offset] + shift);
                } else {
                    length = (short) (data16[tableIndex + offset] + shift);
                }
            }
            // A length of zero or less produces an empty string.
            if (length > 0) {
                // The first char comes from firstChar + base, so length - 1 entries are read,
                // moving downward. With length 3, tableIndex + offset = 10 and no stored length,
                // the entries read are 11 and then 10.
                DecryptState.index = tableIndex + length - 2 + offset + (undersize ? 1 : 0);
                DecryptState.mask = keyXor;
                DecryptState.current = (char) (firstChar + base);
                builder.append(DecryptState.current);
                DecryptState.previous = DecryptState.current;
                DecryptState.counter = 1;
                while (DecryptState.counter < length) {
                    // data16 is read only when data8 is null.
                    if (data8 != null) {
                        byte entry = data8[DecryptState.index--];
                        // Adding key wraps inside a byte, then the mask is XOR-ed in and the sum
                        // is added to the previous char. Each char depends on every char before
                        // it, so one wrong entry changes the rest of the string.
                        DecryptState.current = (char) (DecryptState.previous + ((byte) (entry + key) ^ DecryptState.mask));
                    } else {
                        short entry = data16[DecryptState.index--];
                        DecryptState.current = (char) (DecryptState.previous + ((short) (entry + key) ^ DecryptState.mask));
                    }
                    builder.append(DecryptState.current);
                    DecryptState.previous = DecryptState.current;
                    DecryptState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Package-private. Calling it again resets all four parameters to the same values.
     */
    static void initTables() {
        offset = -301491218;
        shift = 54;
        base = 1632032592;
        data8 = new byte[]{};
    }

    /**
     * Calls Object.hashCode, so any override of hashCode is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
