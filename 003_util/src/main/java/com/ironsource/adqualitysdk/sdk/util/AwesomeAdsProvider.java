/*
 * Supplies the adapter name, a version string and the entry class for one ad SDK, and builds an
 * adapter for it. The name and version strings are rebuilt at call time by decryptShorts from
 * static tables and offsets, and each result is interned. Every public method also advances the
 * static counters flowState and flowStep, so all instances share and change one pair of values.
 * createAdapter depends on getSdkVersion and passes its string to the new adapter.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsProvider extends BaseAdapter {
    /**
     * flowState and flowStep stay in 0..127 because each update takes a sum modulo 128; the parity
     * of that sum picks the branch that follows.
     */
    private static int flowState = 0;
    private static int flowStep = 1;
    /**
     * indexOffset, lengthOffset and charOffset are added to the arguments inside decryptShorts, so
     * an argument only has meaning together with these offsets.
     */
    private static int indexOffset = -119025058;
    /**
     * decryptShorts reads byteTable whenever it is non-null; shortTable is read only when
     * byteTable is null.
     */
    private static byte[] byteTable = new byte[]{};
    private static short[] shortTable;
    private static int lengthOffset = 4;
    private static int charOffset = 506182778;

    @Override
    public final String getAdapterName() {
        int mod = 2 % 2;
        int next = flowState + 53;
        flowStep = next % 128;
        if (next % 2 == 0) {
        }
        short shift = (short) KeyEvent.normalizeMetaState(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        // Each argument is a constant adjusted by a sign test on a platform value, which adds -1,
        // 0 or 1.
        int first = -506182662 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int length = 36 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String result = decryptShorts(shift, first, length,
                119025059 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (byte) (48 - AndroidCharacter.getMirror('0'))).intern();
        int after = flowStep + 109;
        flowState = after % 128;
        switch (after % 2 != 0 ? 19 : 21) {
            case 19:
                try {
                    ((AwesomeAdsProvider) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return result;
        }
    }

    @Override
    public final String getSdkVersion() {
        int mod = 2 % 2;
        int next = flowState + 29;
        flowStep = next % 128;
        if (next % 2 == 0) {
        }
        short shift = (short) (1 + TextUtils.lastIndexOf("", '0'));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String result = decryptShorts(shift, -506182662 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                7 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                119025097 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (byte) TextUtils.indexOf("", "", 0)).intern();
        int after = flowState + 81;
        flowStep = after % 128;
        switch (after % 2 == 0 ? 59 : 63) {
            case 63:
                return result;
            default:
                try {
                    ((AwesomeAdsProvider) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Class getSdkClass() {
        int mod = 2 % 2;
        int next = flowStep + 23;
        flowState = next % 128;
        if (next % 2 != 0) {
        }
        Class sdkClass = AwesomeAds.class;
        int after = flowState + 117;
        flowStep = after % 128;
        switch (after % 2 == 0 ? 0 : 1) {
            case 1:
                return sdkClass;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Adapter createAdapter() {
        int mod = 2 % 2;
        // Each call builds a new adapter, and getSdkVersion runs first, moving the shared counters
        // again.
        AwesomeAdsAdapter config = new AwesomeAdsAdapter(getSdkVersion());
        int next = flowState + 115;
        flowStep = next % 128;
        if (next % 2 == 0) {
        }
        return config;
    }

    // Delta decoding: each char is the previous one plus a masked table entry read backwards.
    private static String decryptShorts(short hi, int count, int length, int idx, byte seed) {
        short shift = hi;
        int charBase = count;
        int lengthBase = length;
        int position = idx;
        byte mask = seed;

        // All working values live in the static DecryptState fields, so the lock keeps concurrent
        // calls from overwriting each other's position and previous character.
        synchronized (DecryptState.LOCK) {
            StringBuilder sb = new StringBuilder();

            int len;
            boolean isMinus1;

            // A len of exactly -1 means the length is read from the table entry at position +
            // indexOffset instead; with lengthOffset 4, a length argument of -5 gives -1.
            if ((isMinus1 = ((len = lengthBase + lengthOffset) == -1))) {
                if (byteTable != null) {
                    len = (byte) (byteTable[position + indexOffset] + lengthOffset);
                } else {
                    len = (short) (shortTable[position + indexOffset] + lengthOffset);
                }
            }

            // A len of zero or below yields an empty string.
            if (len > 0) {
                // Reading starts at the far end and moves backwards; when the length came from the
                // table, the start moves one further.
                DecryptState.pos = position + len - 2 + indexOffset + (isMinus1 ? 1 : 0);
                DecryptState.key = mask;
                // The first character comes from charBase plus charOffset, not from the table, so
                // the loop reads only len - 1 entries.
                DecryptState.current = (char) (charBase + charOffset);
                sb.append(DecryptState.current);
                DecryptState.previous = DecryptState.current;

                DecryptState.count = 1;
                while (DecryptState.count < len) {
                    char decoded;
                    if (byteTable != null) {
                        byte ch = byteTable[DecryptState.pos--];
                        // The entry plus shift is narrowed to byte before the XOR, so that sum
                        // wraps at 8 bits; the short branch wraps at 16.
                        decoded = (char) ((byte) (ch + shift) ^ DecryptState.key);
                    } else {
                        short ch = shortTable[DecryptState.pos--];
                        decoded = (char) ((short) (ch + shift) ^ DecryptState.key);
                    }
                    // Each character is the previous one plus the decoded delta, with char
                    // wrapping: previous 'a' (97) plus delta 2 gives 'c' (99).
                    DecryptState.current = (char) (DecryptState.previous + decoded);

                    sb.append(DecryptState.current);
                    DecryptState.previous = DecryptState.current;
                    DecryptState.count++;
                }
            }

            return sb.toString();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
