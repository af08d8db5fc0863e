/*
 * Describes the IronSource mediation SDK to the adapter framework. It gives an adapter name,
 * points at the IronSource class, and wraps the getSdkVersion string in an IronSourceInfo adapter.
 * The name and version are not stored; decode rebuilds them on each call by expanding a seed char
 * and a run of table entries under the DecodeState2 lock, and the results are interned. The static
 * counters flowState and flowSeed are rewritten by all four overrides and steer their branch
 * choices.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceMediationAdapter extends BaseAdapter {
    /**
     * Both counters start non-negative and are reduced with % 128 after each update, so they stay
     * in 0 to 127.
     */
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * decode reads byteTable whenever it is non-null and falls back to shortTable only when
     * byteTable is null.
     */
    private static byte[] byteTable = new byte[]{};
    private static int indexOffset = 562498145;
    private static int lengthOffset = 78;
    private static int charOffset = 603558937;
    private static short[] shortTable;

    @Override
    public final String getAdapterName() {
        String intern;
        int i = flowSeed + 79;
        flowState = i % 128;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        short shift = (short) (-1 - Long.signum(packedPosition));
        int firstChar = -603558838 - Color.argb(0, 0, 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        intern = decode(shift, firstChar, -41 + Long.signum(elapsedRealtime), -562498145 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int i2 = flowState + 33;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 55 / 0;
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = flowState + 119;
        flowSeed = i % 128;
        // Referencing IronSource.class needs the IronSource SDK classes at run time; without them
        // this line throws NoClassDefFoundError.
        Class sdkClass = IronSource.class;
        int i2 = flowState + 11;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            ((IronSourceMediationAdapter) null).superHashCode();
        }
        return sdkClass;
    }

    @Override
    public final Adapter createAdapter() {
        // A new IronSourceInfo is built on each call, so getSdkVersion's decode runs again every
        // time.
        IronSourceInfo ironSourceInfo = new IronSourceInfo(getSdkVersion());
        int i = flowState + 23;
        flowSeed = i % 128;
        return ironSourceInfo;
    }

    @Override
    public final String getSdkVersion() {
        String intern;
        int i = flowState + 95;
        flowSeed = i % 128;
        // Which argument set is used depends on the parity of flowState + 95, and so on counter
        // values left by earlier calls to any override.
        if (i % 2 != 0) {
            short blue = (short) Color.blue(0);
            int combineMeasuredStates = -603558832 - View.combineMeasuredStates(0, 0);
            int bitsPerPixel = -67 + ImageFormat.getBitsPerPixel(0);
            long elapsedCpuTime = Process.getElapsedCpuTime();
            intern = decode(blue, combineMeasuredStates, bitsPerPixel, -562498107 - Long.signum(elapsedCpuTime), (byte) View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        } else {
            short blue2 = (short) Color.blue(0);
            int combineMeasuredStates2 = -603558832 >>> View.combineMeasuredStates(0, 0);
            int bitsPerPixel2 = 16 % ImageFormat.getBitsPerPixel(0);
            long elapsedCpuTime2 = Process.getElapsedCpuTime();
            intern = decode(blue2, combineMeasuredStates2, bitsPerPixel2, -562498107 % Long.signum(elapsedCpuTime2), (byte) View.MeasureSpec.makeMeasureSpec(0, 1)).intern();
        }
        return intern;
    }

    // Decodes an obfuscated string from the lookup tables.
    private static String decode(short shift, int firstChar, int lengthBase, int tableIndex, byte key) {
        String decoded;
        // DecodeState2 keeps index, key, current, previous and count in static fields, so the
        // whole build runs under its lock to keep concurrent decodes apart.
        synchronized (DecodeState2.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthBase + lengthOffset;
            // A computed length of exactly -1 means the real length is read from the table entry
            // at tableIndex + indexOffset. fromTable then shifts the data window one past that
            // entry.
            int fromTable = length == -1 ? 1 : 0;
            if (fromTable != 0) {
                if (byteTable != null) {
                    length = (byte) (byteTable[tableIndex + indexOffset] + lengthOffset);
                } else {
                    length = (short) (shortTable[tableIndex + indexOffset] + lengthOffset);
                }
            }
            if (length > 0) {
                DecodeState2.index = tableIndex + length - 2 + indexOffset + fromTable;
                DecodeState2.key = key;
                // The first char is firstChar + charOffset. Each later char is the previous char
                // plus ((entry + shift) XOR key), with entries read from the highest index
                // downward. For example, previous 'a' (97), entry 3, shift 0 and key 0 give 100,
                // which is 'd'.
                DecodeState2.current = (char) (firstChar + charOffset);
                builder.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                DecodeState2.count = 1;
                while (DecodeState2.count < length) {
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState2.index--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((byte) (value + shift) ^ DecodeState2.key));
                    } else {
                        short value = shortTable[DecodeState2.index--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((short) (value + shift) ^ DecodeState2.key));
                    }
                    builder.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                    DecodeState2.count++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
