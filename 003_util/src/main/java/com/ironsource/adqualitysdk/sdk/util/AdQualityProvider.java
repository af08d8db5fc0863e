/*
 * Supplies the adapter name, SDK version, IronSourceAdQuality class and a new AdQualityAdapter,
 * rebuilding both strings at run time with the private digraph decoder over a 5-wide grid. Each
 * public method steps one static counter by a constant mod 128, and the parity of the sum picks a
 * branch, so the branch taken depends on which methods ran before and in what order. createAdapter
 * calls getSdkVersion first, so one call moves the counters in both methods. The decoder uses the
 * static scratch fields of CipherKeys under CipherKeys.lock, the same state the BidMachine and
 * FiveAd decoders use.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityProvider extends BaseAdapter {
    // flow counters; their parity picks the switch branches below
    private static int evenCounter = 0;
    private static int oddCounter = 1;

    @Override
    public final String getAdapterName() {
        int zero = 2 % 2;
        int next = oddCounter + 65;
        evenCounter = next % 128;
        String name;
        switch (next % 2 != 0 ? 47 : 75) {
            case 75:
                // intern() returns the pooled String, so every call that yields equal text hands
                // back the same instance.
                name = decode(51 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", ((byte) (7 - View.MeasureSpec.getSize(0)))).intern();
                break;
            default:
                // Shift binds more loosely than subtraction, so 73 is shifted right by
                // getMinimumFlingVelocity() - 42 and not by the velocity alone.
                name = decode(73 >>> ViewConfiguration.getMinimumFlingVelocity() - 42, "", ((byte) (28 << View.MeasureSpec.getSize(0)))).intern();
                break;
        }
        return name;
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = oddCounter + 51;
        evenCounter = next % 128;
        if (next % 2 != 0) {}
        // The decoded length is 14 plus whatever KeyEvent.getDeadChar reports for the pair of
        // zeros.
        int length = 14 + KeyEvent.getDeadChar(0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The nested ternary reduces the packed position to its sign (-1, 0 or 1), and that sign
        // is added to 104 to give the shift byte.
        String version = decode(length, "", ((byte) (104 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))).intern();
        int after = oddCounter + 33;
        evenCounter = after % 128;
        if (after % 2 != 0) {}
        return version;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = evenCounter + 59;
        oddCounter = next % 128;
        if (next % 2 == 0) {}
        // The class literal is resolved when this line runs, so IronSourceAdQuality must be on the
        // classpath; without it the JVM throws NoClassDefFoundError from here.
        Class sdkClass = IronSourceAdQuality.class;
        int after = oddCounter + 3;
        evenCounter = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 0:
                return sdkClass;
            default:
                try {
                    int trap = 84 / 0;
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Adapter createAdapter() {
        int zero = 2 % 2;
        // getSdkVersion runs before this method's own counter step, so the parity tested below
        // already reflects the counters that call changed.
        AdQualityAdapter info = new AdQualityAdapter(getSdkVersion());
        int next = evenCounter + 111;
        oddCounter = next % 128;
        // An odd sum yields 29, and that case hands back the adapter directly.
        switch (next % 2 == 0 ? 84 : 29) {
            case 29:
                return info;
            default:
                try {
                    int trap = 24 / 0;
                    return info;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Width of the decoder's square grid: a char value splits into row = value / base and column =
     * value % base, and its cell is alphabet[row * base + column].
     */
    private static char base = 5;
    private static char[] alphabet = {};

    /**
     * Reverses a Playfair-style digraph substitution. Pairs of distinct chars move through the
     * alphabet grid, while equal pairs and an odd last char are only lowered by shift. The output
     * length comes from length, not from text, and message is indexed up to length - 1.
     */
    private static String decode(int length, String text, byte shift) {
        // An empty text returns at once, before the lock is taken or any CipherKeys field is
        // touched.
        if (text.isEmpty()) return "";
        String decoded;

        char[] message = null;
        if (text != null) {
            message = text.toCharArray();
        }

        // position, the two chars and the four row and column values are static members of
        // CipherKeys. Without this lock, concurrent decodes in any of the sharing classes would
        // overwrite each other's progress mid-pass.
        synchronized (CipherKeys.lock) {
            char[] alphabet = AdQualityProvider.alphabet;
            int messageLength = length;
            char base = AdQualityProvider.base;

            // The result always has exactly length chars, whatever the size of text.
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

                    // Two equal chars would land on the same grid cell, so they skip the grid and
                    // are only shifted.
                    if (CipherKeys.firstChar == CipherKeys.secondChar) {
                        encoded[CipherKeys.position] = (char) (CipherKeys.firstChar - shift);
                        encoded[CipherKeys.position + 1] = (char) (CipherKeys.secondChar - shift);
                    } else {
                        // Example with base 5: value 7 is row 1, column 2 and value 12 is row 2,
                        // column 2. Because they share column 2, the rows move to 0 and 1, giving
                        // alphabet indices 2 and 7.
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
                    // messageLength is even by this point, so stepping by two keeps position + 1
                    // below it on every pass.
                    CipherKeys.position += 2;
                }
            }

            // form decoded string from chars
            decoded = new String(encoded);
        }
        return decoded;
    }
}
