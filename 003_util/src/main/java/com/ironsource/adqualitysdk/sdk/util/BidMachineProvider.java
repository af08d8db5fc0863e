/*
 * Supplies the adapter name, SDK version, BidMachine class and a new BidMachineInfo, rebuilding
 * both strings at run time with the private digraph decoder over a 4-wide grid. Every public
 * method steps a static counter by a constant mod 128 and uses the sum's parity to pick a branch,
 * so the path depends on the calls made before. createAdapter fetches the version first, so one
 * call to it moves the counters in both methods. The decoder works on CipherKeys' static scratch
 * fields under CipherKeys.lock, which it shares with the other digraph decoders.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import io.bidmachine.BidMachine;

public final class BidMachineProvider extends BaseAdapter {
    // flow counters; their parity picks the switch branches below
    private static int evenCounter = 0;
    private static int oddCounter = 1;

    @Override
    public final String getAdapterName() {
        int zero = 2 % 2;
        // Both counter steps in this method read evenCounter and write only oddCounter, so its own
        // updates never change the branch it takes on a later call.
        int next = evenCounter + 41;
        oddCounter = next % 128;
        if (next % 2 == 0) {}
        // The length is 24 plus the shifted maximum key code, and the shift byte is 32 minus the
        // shifted fling velocity. intern() then returns the pooled instance.
        String name = decode(24 + (KeyEvent.getMaxKeyCode() >> 16), "", ((byte) (32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))).intern();
        int after = evenCounter + 1;
        oddCounter = after % 128;
        // An odd sum yields 73, and that case returns the name directly.
        switch (after % 2 == 0 ? 32 : 73) {
            case 73:
                return name;
            default:
                try {
                    int trap = 38 / 0;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = evenCounter + 91;
        oddCounter = next % 128;
        if (next % 2 == 0) {}
        // The float comparisons turn the minimum volume into its sign (-1, 0 or 1), which is added
        // to 10 to give the decoded length.
        float minVolume = AudioTrack.getMinVolume();
        // The shift byte is 27 minus what TextUtils.lastIndexOf reports for an empty range.
        String version = decode(10 + (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), "", ((byte) (27 - TextUtils.lastIndexOf("", '0', 0, 0)))).intern();
        int after = oddCounter + 83;
        evenCounter = after % 128;
        switch (after % 2 != 0 ? 0 : 1) {
            case 1:
                return version;
            default:
                try {
                    int trap = ((Object[]) null).length;
                    return version;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = oddCounter + 121;
        evenCounter = next % 128;
        Class sdkClass;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                sdkClass = BidMachine.class;
                break;
            default:
                sdkClass = BidMachine.class;
                try {
                    int trap = 68 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return sdkClass;
    }

    @Override
    public final Adapter createAdapter() {
        int zero = 2 % 2;
        // getSdkVersion rewrites evenCounter, and the sum on the next line is then formed from
        // that new value.
        BidMachineInfo info = new BidMachineInfo(getSdkVersion());
        int next = evenCounter + 33;
        oddCounter = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                return info;
            default:
                try {
                    int trap = ((Object[]) null).length;
                    return info;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Grid width 4: a value splits into row = value / 4 and column = value % 4, and its cell sits
     * at row * 4 + column in alphabet.
     */
    private static char base = 4;
    private static char[] alphabet = {};

    /**
     * Undoes a Playfair-style digraph substitution. Distinct pairs move through the alphabet grid,
     * while equal pairs and any odd last char are only lowered by shift. The result has exactly
     * length chars, and text must hold at least that many.
     */
    private static String decode(int length, String text, byte shift) {
        String decoded;

        char[] message = null;
        if (text != null) {
            message = text.toCharArray();
        }

        // The CipherKeys scratch fields are static and shared with the other digraph decoders.
        // Holding the lock for the whole pass keeps a concurrent decode from resetting position or
        // overwriting a pair midway.
        synchronized (CipherKeys.lock) {
            char[] alphabet = BidMachineProvider.alphabet;
            int messageLength = length;
            char base = BidMachineProvider.base;

            char[] rebuilt = new char[messageLength];

            // an odd trailing char is only shifted
            if (messageLength % 2 != 0) {
                messageLength--;
                rebuilt[messageLength] = (char) (message[messageLength] - shift);
            }

            // Length 1 leaves messageLength at 0 after the trim, so the loop is skipped and only
            // the shifted char remains.
            if (messageLength > 1) {
                CipherKeys.position = 0;
                while (CipherKeys.position < messageLength) {
                    CipherKeys.firstChar = message[CipherKeys.position];
                    CipherKeys.secondChar = message[CipherKeys.position + 1];

                    if (CipherKeys.firstChar == CipherKeys.secondChar) {
                        rebuilt[CipherKeys.position] = (char) (CipherKeys.firstChar - shift);
                        rebuilt[CipherKeys.position + 1] = (char) (CipherKeys.secondChar - shift);
                    } else {
                        // Example with base 4: 5 is row 1, column 1 and 6 is row 1, column 2.
                        // Sharing row 1, their columns move to 0 and 1, giving indices 4 and 5.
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
                            rebuilt[CipherKeys.position] = alphabet[firstIndex];
                            rebuilt[CipherKeys.position + 1] = alphabet[secondIndex];
                        } else if (CipherKeys.firstRow == CipherKeys.secondRow) {
                            // same row: step each column back by one
                            CipherKeys.firstColumn = (CipherKeys.firstColumn + base - 1) % base;
                            CipherKeys.secondColumn = (CipherKeys.secondColumn + base - 1) % base;
                            int firstIndex = CipherKeys.firstRow * base + CipherKeys.firstColumn;
                            int secondIndex = CipherKeys.secondRow * base + CipherKeys.secondColumn;
                            rebuilt[CipherKeys.position] = alphabet[firstIndex];
                            rebuilt[CipherKeys.position + 1] = alphabet[secondIndex];
                        } else {
                            // otherwise swap the columns
                            int firstIndex = CipherKeys.firstRow * base + CipherKeys.secondColumn;
                            int secondIndex = CipherKeys.secondRow * base + CipherKeys.firstColumn;
                            rebuilt[CipherKeys.position] = alphabet[firstIndex];
                            rebuilt[CipherKeys.position + 1] = alphabet[secondIndex];
                        }
                    }
                    // The length was made even above, so the pair index never reaches past
                    // messageLength - 1.
                    CipherKeys.position += 2;
                }
            }
            // form decoded string from chars
            decoded = new String(rebuilt);
        }
        return decoded;
    }
}
