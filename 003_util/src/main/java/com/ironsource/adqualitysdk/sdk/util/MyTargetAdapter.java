/*
 * Supplies the adapter name, SDK version and SDK class for the imported target SDK, and wraps the
 * version in a class resolver. Both strings come from decode, which turns character pairs back
 * into text by looking them up in a square table, and are then interned. Each method advances the
 * static counters flowState and flowSeed mod 128 and branches on the parity of the new sum. decode
 * keeps its scratch values in static CipherKeys fields and holds CipherKeys.lock while using them.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.my.target.common.MyTargetManager;

public final class MyTargetAdapter extends BaseAdapter {
    /**
     * Row length of the table: char c sits at row c / tableWidth and column c % tableWidth, so
     * with width 4, char 9 is at row 2, column 1.
     */
    private static char tableWidth = 4;
    private static char[] table = new char[0];
    private static int flowState = 0;
    private static int flowSeed = 1;

    @Override
    public final String getAdapterName() {
        int i = flowState + 125;
        flowSeed = i % 128;
        String intern = decode(36 + (ViewConfiguration.getTapTimeout() >> 16), "", (byte) (39 + (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern();
        int i2 = flowSeed + 89;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            ((MyTargetAdapter) null).superHashCode();
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        Class cls;
        int i = flowState + 1;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            cls = MyTargetManager.class;
        } else {
            cls = MyTargetManager.class;
            int unused = 25 / 0;
        }
        return cls;
    }

    @Override
    public final Adapter createAdapter() {
        // getSdkVersion runs here and sets flowState itself, which the step below then overwrites.
        MyTargetClassResolver resolver = new MyTargetClassResolver(getSdkVersion());
        int i = flowSeed + 121;
        flowState = i % 128;
        return resolver;
    }

    @Override
    public final String getSdkVersion() {
        String intern;
        int i = flowSeed + 99;
        flowState = i % 128;
        if (i % 2 != 0) {
            // Odd and even sums pass different length and key values; the key is cast to byte, so
            // only its low 8 bits reach decode.
            intern = decode(37 + ViewConfiguration.getMaximumDrawingCacheSize() % 124, "", (byte) (73 + Color.argb(1, 1, 0, 1))).intern();
        } else {
            intern = decode(8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", (byte) (41 - Color.argb(0, 0, 0, 0))).intern();
        }
        int i2 = flowSeed + 59;
        flowState = i2 % 128;
        return intern;
    }

    // Decodes an obfuscated string pairwise against a square character table.
    private static String decode(int length, String encoded, byte key) {
        // length must not exceed the chars in encoded; the table and its width are copied into
        // locals once under the lock.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherKeys.lock) {
            char[] keyTable = table;
            int count = length;
            char width = tableWidth;
            char[] decoded = new char[count];
            // With an odd length the last char has no partner, so it is decoded alone by
            // subtracting key, and the pair loop covers only the even prefix.
            if (count % 2 != 0) {
                count--;
                decoded[count] = (char) (chars[count] - key);
            }
            if (count > 1) {
                CipherKeys.position = 0;
                while (CipherKeys.position < count) {
                    CipherKeys.first = chars[CipherKeys.position];
                    CipherKeys.second = chars[CipherKeys.position + 1];
                    // Equal chars cannot stand for two different table cells, so each just has key
                    // subtracted.
                    if (CipherKeys.first == CipherKeys.second) {
                        decoded[CipherKeys.position] = (char) (CipherKeys.first - key);
                        decoded[CipherKeys.position + 1] = (char) (CipherKeys.second - key);
                    } else {
                        CipherKeys.firstRow = CipherKeys.first / width;
                        CipherKeys.firstColumn = CipherKeys.first % width;
                        CipherKeys.secondRow = CipherKeys.second / width;
                        CipherKeys.secondColumn = CipherKeys.second % width;
                        // Same column: each char takes the cell one row above, wrapping; adding
                        // width - 1 before the mod avoids a negative row, so row 0 becomes row
                        // width - 1. With width 4, chars 9 and 13 (column 1, rows 2 and 3) map to
                        // cells 5 and 9.
                        if (CipherKeys.firstColumn == CipherKeys.secondColumn) {
                            CipherKeys.firstRow = (CipherKeys.firstRow + width) - 1;
                            CipherKeys.firstRow %= width;
                            CipherKeys.secondRow = (CipherKeys.secondRow + width) - 1;
                            CipherKeys.secondRow %= width;
                            decoded[CipherKeys.position] = keyTable[(CipherKeys.firstRow * width) + CipherKeys.firstColumn];
                            decoded[CipherKeys.position + 1] = keyTable[(CipherKeys.secondRow * width) + CipherKeys.secondColumn];
                        } else if (CipherKeys.firstRow == CipherKeys.secondRow) {
                            CipherKeys.firstColumn = (CipherKeys.firstColumn + width) - 1;
                            CipherKeys.firstColumn %= width;
                            CipherKeys.secondColumn = (CipherKeys.secondColumn + width) - 1;
                            CipherKeys.secondColumn %= width;
                            decoded[CipherKeys.position] = keyTable[(CipherKeys.firstRow * width) + CipherKeys.firstColumn];
                            decoded[CipherKeys.position + 1] = keyTable[(CipherKeys.secondRow * width) + CipherKeys.secondColumn];
                        } else {
                            decoded[CipherKeys.position] = keyTable[(CipherKeys.firstRow * width) + CipherKeys.secondColumn];
                            decoded[CipherKeys.position + 1] = keyTable[(CipherKeys.secondRow * width) + CipherKeys.firstColumn];
                        }
                    }
                    // Steps by two so each char is read once, as part of exactly one pair.
                    CipherKeys.position += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
