/*
 * Builds the JSON body for an ad request. It adds a few fixed entries, whose keys decodeString
 * produces at runtime, and then merges the request's params and extras. Key decoding walks a
 * static table using the three static keys, under the shared DecryptState lock. The static
 * initializer therefore has to set those keys before any call. A JSONException while adding the
 * fixed entries is logged, and the remaining fixed entries are skipped.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestBuilder {

    /**
     * Offsets used by decodeString: keyA shifts table indices, keyB shifts the length seed and
     * table entries, and keyC shifts the first character.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static byte[] byteTable;
    private static short[] shortTable;

    static {
        AdRequestBuilder.keyA = 1365682921;
        AdRequestBuilder.keyB = 43;
        AdRequestBuilder.keyC = -847216854;
        AdRequestBuilder.byteTable = new byte[] {};
    }

    /**
     * verbose and deviceState.isReady() each add a true flag, and acid is always put under its own
     * key. deviceState and request are dereferenced without checks, so both must be non-null.
     */
    public static JSONObject buildJson(String acid, AdRequest request, boolean verbose, DeviceState deviceState) {
        JSONObject jsonObject = new JSONObject();

        try {
            if (verbose) {
                jsonObject.put(decodeString((short)(68 - TextUtils.indexOf("", '0', 0, 0)), 847216956 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), -44 + TextUtils.getOffsetBefore("", 0), -1365682922 - TextUtils.lastIndexOf("", '0', 0), (byte)(ViewConfiguration.getLongPressTimeout() >> 16)).intern(), true);
            }

            if (deviceState.isReady()) {
                jsonObject.put(decodeString((short)(-96 - (int) Math.signum(ViewConfiguration.getScrollFriction())), 847216951 + MeasureSpec.getSize(0), -44 - (ViewConfiguration.getScrollDefaultDelay() >> 16), -1365682918 + TextUtils.lastIndexOf("", '0', 0), (byte)(int) Math.signum(PointF.length(0.0F, 0.0F))).intern(), true);
            }

            jsonObject.put(decodeString((short)(-105 + KeyEvent.keyCodeFromString("")), 847216966 + View.combineMeasuredStates(0, 0), -44 + (ViewConfiguration.getJumpTapTimeout() >> 16), -1365682914 + View.getDefaultSize(0, 0), (byte)(-16777216 - Color.rgb(0, 0, 0))).intern(), acid);

        }
        catch (JSONException e) {
            LevelLogger.logError(decodeString((short)(117 + (ViewConfiguration.getScrollDefaultDelay() >> 16)), 847216919 + (int) Math.signum(PointF.length(0.0F, 0.0F)), -43 - Long.signum(SystemClock.uptimeMillis()), -1365682910 + TextUtils.getCapsMode("", 0, 0), (byte)(ViewConfiguration.getEdgeSlop() >> 16)).intern(), decodeString((short)(98 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 847216923 - TextUtils.getOffsetBefore("", 0), -43 - Long.signum(android.os.Process.getElapsedCpuTime()), -1365682884 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), (byte) TextUtils.indexOf("", "", 0, 0)).intern(), e);
        }

        // This merge sits outside the try, so params and extras are merged even when a fixed entry
        // failed.
        JsonUtils.putAll(jsonObject, request.getParams());
        JsonUtils.putAll(jsonObject, request.getExtras());

        return jsonObject;
    }

    // Decodes an obfuscated string constant from the lookup table
    private static String decodeString(final short delta, final int firstChar, final int lengthSeed, final int tableIndex, final byte key) {
        // A non-null, empty table returns at once without taking the lock.
        if (AdRequestBuilder.byteTable != null && AdRequestBuilder.byteTable.length == 0) return "";
        final Object lock = DecryptState.lock;
        // DecryptState holds shared static fields, so the whole decode runs under its lock to keep
        // concurrent calls from mixing index, key and previous.
        synchronized (lock) {
            final StringBuilder sb = new StringBuilder();
            // lengthSeed plus keyB gives the output length. The sentinel -1 instead reads the
            // length from the table entry at tableIndex plus keyA, offset by keyB. Example: a seed
            // of -44 with keyB 43 gives -1, so the length comes from the table.
            int length = lengthSeed + AdRequestBuilder.keyB;
            final boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (AdRequestBuilder.byteTable != null) {
                    length = (byte)(AdRequestBuilder.byteTable[tableIndex + AdRequestBuilder.keyA] + AdRequestBuilder.keyB);
                }
                else {
                    length = (short)(AdRequestBuilder.shortTable[tableIndex + AdRequestBuilder.keyA] + AdRequestBuilder.keyB);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Reading starts at the slot of the last character and walks backwards. The extra
                // 1 skips past the length entry when the length came from the table.
                DecryptState.index = tableIndex + length - 2 + AdRequestBuilder.keyA + (lengthFromTable ? 1 : 0);
                DecryptState.key = key;
                // The first character is firstChar plus keyC. Each later character is the previous
                // one plus a table entry shifted by delta and XORed with key, so every character
                // depends on all those before it.
                DecryptState.current = (char)(firstChar + AdRequestBuilder.keyC);
                sb.append(DecryptState.current);
                DecryptState.previous = DecryptState.current;
                for (DecryptState.position = 1; DecryptState.position < length; ++DecryptState.position) {
                    if (AdRequestBuilder.byteTable != null) {
                        DecryptState.current = (char)(DecryptState.previous + ((byte)(AdRequestBuilder.byteTable[DecryptState.index--] + delta) ^ DecryptState.key));
                    }
                    else {
                        DecryptState.current = (char)(DecryptState.previous + ((short)(AdRequestBuilder.shortTable[DecryptState.index--] + delta) ^ DecryptState.key));
                    }
                    sb.append(DecryptState.current);
                    DecryptState.previous = DecryptState.current;
                }
            }
            return sb.toString();
        }
    }

}
