/*
 * Describes the SDK behind MaioAds: getSdkClass returns MaioAds.class, getAdapterName and
 * getSdkVersion produce strings through decode, and createAdapter wraps the version in a new
 * MaioAdapter. Each method advances the static counters flowState and flowSeed, and some branch on
 * the new value's parity, so which decode arguments are used depends on earlier calls. decode
 * keeps its loop state in CipherKeys under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapterInfo extends BaseAdapter {
    private static int flowState = 0;
    private static int flowSeed = 1;
    /**
     * Side length of the square table; table must hold at least tableWidth * tableWidth chars to
     * cover every row and column index decode can form.
     */
    private static char tableWidth = 4;
    private static char[] table = new char[]{};

    @Override
    public final String getAdapterName() {
        String intern;
        // With the initial flowSeed of 1 this is 50, which is even, so the first branch runs
        // unless getSdkClass or getSdkVersion has already rewritten flowSeed.
        int i = flowSeed + 49;
        flowState = i % 128;
        if (i % 2 == 0) {
            intern = decode(27 + View.MeasureSpec.makeMeasureSpec(0, 0), "", (byte) (52 - TextUtils.indexOf("", "", 0, 0))).intern();
        } else {
            intern = decode(89 + View.MeasureSpec.makeMeasureSpec(1, 0), "", (byte) (22 * TextUtils.indexOf("", "", 0, 1))).intern();
        }
        int i2 = flowSeed + 115;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 83 / 0;
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = flowState + 99;
        flowSeed = i % 128;
        Class sdkClass = MaioAds.class;
        int i2 = flowSeed + 1;
        flowState = i2 % 128;
        return sdkClass;
    }

    @Override
    public final Adapter createAdapter() {
        MaioAdapter maioAdapter = new MaioAdapter(getSdkVersion());
        int i = flowSeed + 29;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return maioAdapter;
    }

    @Override
    public final String getSdkVersion() {
        int i = flowSeed + 73;
        flowState = i % 128;
        // Color.alpha(0) is 0, so length is 4; the key byte is 7 minus the sign of the
        // zoom-controls timeout, so 6, 7 or 8.
        int length = 4 + Color.alpha(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String intern = decode(length, "", (byte) (7 - Long.signum(zoomControlsTimeout))).intern();
        int i2 = flowState + 71;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            ((MaioAdapterInfo) null).superHashCode();
        }
        return intern;
    }

    // Decodes an obfuscated string pairwise against a square character table.
    private static String decode(int length, String encoded, byte key) {
        // length sets the output size, so encoded must have at least length chars.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherKeys.lock) {
            char[] keyTable = table;
            int count = length;
            char width = tableWidth;
            char[] decoded = new char[count];
            // An odd length leaves one char unpaired; it is shifted by key alone and the pair loop
            // covers the rest, so length 3 gives one pair plus the last char.
            if (count % 2 != 0) {
                count--;
                decoded[count] = (char) (chars[count] - key);
            }
            // When count is 0 (length 0 or 1), no pairs are decoded.
            if (count > 1) {
                CipherKeys.position = 0;
                while (CipherKeys.position < count) {
                    CipherKeys.first = chars[CipherKeys.position];
                    CipherKeys.second = chars[CipherKeys.position + 1];
                    // Equal chars in a pair skip the table; both are only shifted back by key.
                    if (CipherKeys.first == CipherKeys.second) {
                        decoded[CipherKeys.position] = (char) (CipherKeys.first - key);
                        decoded[CipherKeys.position + 1] = (char) (CipherKeys.second - key);
                    } else {
                        // Each char is read as a table index: with width 4, char 9 is row 2,
                        // column 1.
                        CipherKeys.firstRow = CipherKeys.first / width;
                        CipherKeys.firstColumn = CipherKeys.first % width;
                        CipherKeys.secondRow = CipherKeys.second / width;
                        CipherKeys.secondColumn = CipherKeys.second % width;
                        // Same column: both move up one row, wrapping; with width 4, rows 0 and 2
                        // become (0+3)%4=3 and (2+3)%4=1.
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
                            // Otherwise the two swap columns: with width 4, chars 5 (row 1, column
                            // 1) and 10 (row 2, column 2) give table[6] and table[9].
                            decoded[CipherKeys.position] = keyTable[(CipherKeys.firstRow * width) + CipherKeys.secondColumn];
                            decoded[CipherKeys.position + 1] = keyTable[(CipherKeys.secondRow * width) + CipherKeys.firstColumn];
                        }
                    }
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
