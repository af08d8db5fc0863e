/*
 * Supplies the adapter name, SDK version, FiveAd class and a new FiveAdAdapter, rebuilding both
 * strings at run time with the private digraph decoder over a 4-wide grid. Each public method
 * steps one static counter by a constant mod 128, and the sum's parity selects a branch;
 * getAdapterName and getSdkVersion build their strings from different length and shift values
 * depending on that branch. createAdapter calls getSdkVersion before its own step, so counter
 * order matters. Decoding runs on CipherKeys' static scratch fields under CipherKeys.lock, shared
 * with the other digraph decoders.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.AndroidCharacter;
import android.text.TextUtils;

import com.five_corp.ad.FiveAd;

public final class FiveAdProvider extends BaseAdapter {
    // flow counters; their parity picks the switch branches below
    private static int evenCounter = 0;
    private static int oddCounter = 1;

    @Override
    public final String getAdapterName() {
        int zero = 2 % 2;
        // From the starting evenCounter of 0 the sum is 63, which is odd, so the default branch
        // with 23 and 48 runs. evenCounter itself changes only in getSdkVersion and getSdkClass.
        int next = evenCounter + 63;
        oddCounter = next % 128;
        String name;
        switch (next % 2 == 0 ? 4 : 61) {
            case 4:
                // intern() makes every equal name the same pooled String instance.
                name = decode(22 >>> TextUtils.indexOf("", "", 0), "", ((byte) (116 >> TextUtils.getTrimmedLength("")))).intern();
                break;
            default:
                name = decode(23 - TextUtils.indexOf("", "", 0), "", ((byte) (48 + TextUtils.getTrimmedLength("")))).intern();
                break;
        }
        return name;
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = oddCounter + 31;
        evenCounter = next % 128;
        String version;
        switch (next % 2 != 0 ? 1 : 0) {
            case 1:
                // The mirror char from AndroidCharacter.getMirror is the shift count in this
                // branch and an addend to -42 in the other. Both branches use the same shift byte,
                // 1 minus the empty-string index.
                version = decode(2 >> AndroidCharacter.getMirror('\b'), "", ((byte) (1 - TextUtils.indexOf("", "")))).intern();
                break;
            default:
                version = decode(-42 + AndroidCharacter.getMirror('0'), "", ((byte) (1 - TextUtils.indexOf("", "")))).intern();
                break;
        }
        int after = evenCounter + 119;
        oddCounter = after % 128;
        if (after % 2 == 0) {}
        return version;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = oddCounter + 87;
        evenCounter = next % 128;
        if (next % 2 != 0) {}
        // The class literal is resolved here, so FiveAd must be on the classpath or the JVM throws
        // NoClassDefFoundError.
        Class sdkClass = FiveAd.class;
        int after = evenCounter + 33;
        oddCounter = after % 128;
        switch (after % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    int trap = 42 / 0;
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return sdkClass;
        }
    }

    @Override
    public final Adapter createAdapter() {
        int zero = 2 % 2;
        // Building the adapter calls getSdkVersion, which rewrites evenCounter before the sum
        // below reads it.
        FiveAdAdapter adapter = new FiveAdAdapter(getSdkVersion());
        int next = evenCounter + 105;
        oddCounter = next % 128;
        // An odd sum yields 25, and that case returns the adapter directly.
        switch (next % 2 == 0 ? 60 : 25) {
            case 25:
                return adapter;
            default:
                try {
                    ((FiveAdProvider) null).superHashCode();
                    return adapter;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Grid width 4: a value maps to row value / 4 and column value % 4, and its cell is
     * alphabet[row * 4 + column].
     */
    private static char base = 4;
    private static char[] alphabet = {};

    /**
     * Reverses a Playfair-style digraph substitution. The output has length chars, each distinct
     * pair is moved on the grid, and an equal pair or a lone last char is only lowered by shift.
     * text must hold at least length chars.
     */
    private static String decode(int length, String text, byte shift) {
        String decoded;

        char[] message = null;
        if (text != null) {
            message = text.toCharArray();
        }

        // The lock covers the whole pass because position and the row and column fields are static
        // in CipherKeys, and another decoder using them at the same time would corrupt this one's
        // progress.
        synchronized (CipherKeys.lock) {
            char[] alphabet = FiveAdProvider.alphabet;
            int messageLength = length;
            char base = FiveAdProvider.base;

            char[] encoded = new char[messageLength];

            // an odd trailing char is only shifted
            if (messageLength % 2 != 0) {
                messageLength--;
                encoded[messageLength] = (char) (message[messageLength] - shift);
            }

            if (messageLength > 1) {
                CipherKeys.position = 0;
                while (CipherKeys.position < messageLength) {
                    CipherKeys.firstChar = message[CipherKeys.position];
                    CipherKeys.secondChar = message[CipherKeys.position + 1];

                    // Equal chars would share one cell, so the pair bypasses the grid and is only
                    // shifted.
                    if (CipherKeys.firstChar == CipherKeys.secondChar) {
                        encoded[CipherKeys.position] = (char) (CipherKeys.firstChar - shift);
                        encoded[CipherKeys.position + 1] = (char) (CipherKeys.secondChar - shift);
                    } else {
                        // Example with base 4: 2 is row 0, column 2 and 10 is row 2, column 2.
                        // Sharing column 2, the rows step back to 3 and 1, giving indices 14 and
                        // 6.
                        CipherKeys.firstRow = CipherKeys.firstChar / base;
                        CipherKeys.firstColumn = CipherKeys.firstChar % base;
                        CipherKeys.secondRow = CipherKeys.secondChar / base;
                        CipherKeys.secondColumn = CipherKeys.secondChar % base;

                        if (CipherKeys.firstColumn == CipherKeys.secondColumn) {
                            // same column: step each row back by one
                            CipherKeys.firstRow = (CipherKeys.firstRow + base - 1) % base;
                            CipherKeys.secondRow = (CipherKeys.secondRow + base - 1) % base;
                            int firstIndex = CipherKeys.firstRow * base + CipherKeys.firstColumn;
                            int secondIndex = CipherKeys.secondRow * base + CipherKeys.secondColumn;
                            encoded[CipherKeys.position] = alphabet[firstIndex];
                            encoded[CipherKeys.position + 1] = alphabet[secondIndex];
                        } else if (CipherKeys.firstRow == CipherKeys.secondRow) {
                            // same row: step each column back by one
                            CipherKeys.firstColumn = (CipherKeys.firstColumn + base - 1) % base;
                            CipherKeys.secondColumn = (CipherKeys.secondColumn + base - 1) % base;
                            int firstIndex = CipherKeys.firstRow * base + CipherKeys.firstColumn;
                            int secondIndex = CipherKeys.secondRow * base + CipherKeys.secondColumn;
                            encoded[CipherKeys.position] = alphabet[firstIndex];
                            encoded[CipherKeys.position + 1] = alphabet[secondIndex];
                        } else {
                            // otherwise swap the columns
                            int firstIndex = CipherKeys.firstRow * base + CipherKeys.secondColumn;
                            int secondIndex = CipherKeys.secondRow * base + CipherKeys.firstColumn;
                            encoded[CipherKeys.position] = alphabet[firstIndex];
                            encoded[CipherKeys.position + 1] = alphabet[secondIndex];
                        }
                    }
                    CipherKeys.position += 2;
                }
            }

            // form decoded string from chars
            decoded = new String(encoded);
        }
        return decoded;
    }

    /**
     * Returns the hash code from BaseAdapter's chain, bypassing any override here.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
