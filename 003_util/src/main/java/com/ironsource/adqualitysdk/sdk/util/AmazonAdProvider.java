/*
 * Supplies the adapter name, SDK version, DTBAdRequest class and a new AmazonInfo, decrypting both
 * strings at run time with 16 TEA-style rounds over pairs of 16-bit chars. Each method steps one
 * static counter by a constant mod 128, and its parity chooses the branch, so earlier calls shape
 * later branches. The decoder keeps its position in DecodeState3's static fields under
 * DecodeState3.lock. createAdapter fetches the version before stepping its own counter.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.KeyEvent;
import android.view.View;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonAdProvider extends BaseAdapter {
    // flow counters; their parity picks the switch branches below
    private static int evenCounter = 0;
    private static int oddCounter = 1;

    @Override
    public final String getAdapterName() {
        int zero = 2 % 2;
        // From the starting evenCounter of 0 the sum is 17, which is odd and sends control to the
        // default branch.
        int next = evenCounter + 17;
        oddCounter = next % 128;
        String name;
        switch (next % 2 == 0 ? 1 : 0) {
            case 1:
                name = decode("", 113 - KeyEvent.normalizeMetaState(0)).intern();
                break;
            default:
                name = decode("", 34 + KeyEvent.normalizeMetaState(0)).intern();
                break;
        }
        return name;
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = evenCounter + 101;
        oddCounter = next % 128;
        String version;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                version = decode("", 9 - View.resolveSize(0, 0)).intern();
                break;
            default:
                version = decode("", 47 >> View.resolveSize(0, 0)).intern();
                break;
        }
        int after = oddCounter + 71;
        evenCounter = after % 128;
        if (after % 2 != 0) {}
        return version;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = evenCounter + 43;
        oddCounter = next % 128;
        Class sdkClass;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1:
                sdkClass = DTBAdRequest.class;
                break;
            default:
                sdkClass = DTBAdRequest.class;
                try {
                    ((AmazonAdProvider) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int after = oddCounter + 53;
        evenCounter = after % 128;
        switch (after % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    int trap = 96 / 0;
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
        // getSdkVersion updates both counters, so the oddCounter read on the next line is the
        // value it left behind.
        AmazonInfo info = new AmazonInfo(getSdkVersion());
        int next = oddCounter + 47;
        evenCounter = next % 128;
        switch (next % 2 != 0 ? 83 : 43) {
            case 43:
                return info;
            default:
                try {
                    int trap = 39 / 0;
                    return info;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * The four 16-bit key words: keyC and keyD mix into the second char of each pair, and keyA and
     * keyB into the first.
     */
    private static char keyC = '\u8ec3';
    private static char keyB = '\ucc0d';
    private static char keyD = '\uc428';
    private static char keyA = '\u0e21';

    /**
     * The whole text is decrypted, and only the first length chars are kept, so length may not
     * exceed the text's length.
     */
    private static String decode(String text, int length) {
        String coded;

        char[] message = null;
        if (text != null) {
            message = text.toCharArray();
        }

        synchronized (DecodeState3.lock) {
            char[] decoded = new char[message.length];

            // pos is shared static state, and resetting it inside the lock makes every call start
            // at the first pair.
            DecodeState3.pos = 0;

            char[] plaintext = new char[2];

            // 16-bit TEA decryption over each pair of chars
            while (DecodeState3.pos < message.length) {
                plaintext[0] = message[DecodeState3.pos];
                plaintext[1] = message[DecodeState3.pos + 1];
                // The rounds run in reverse: sum starts at 16 × 40503 reduced mod 65536, which is
                // 58224, and drops by 40503 each pass.
                int sum = 58224;
                // 16 rounds
                for (int i = 0; i < 16; i++) {
                    // + binds tighter than ^, so this is (p0 + sum) XOR ((p0 << 4) + keyC) XOR
                    // ((p0 >>> 5) + keyD). The compound -= narrows back to char, so each result
                    // wraps modulo 65536. The second char is undone before the first, reversing
                    // the order the halves were mixed.
                    plaintext[1] -= (plaintext[0] + sum) ^ (plaintext[0] << 4) + keyC ^ (plaintext[0] >>> 5) + keyD;
                    plaintext[0] -= (plaintext[1] + sum) ^ (plaintext[1] << 4) + keyA ^ (plaintext[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                decoded[DecodeState3.pos] = plaintext[0];
                decoded[DecodeState3.pos + 1] = plaintext[1];
                DecodeState3.pos += 2;
            }
            // Only chars 0 through length - 1 of the decrypted buffer go into the result.
            coded = new String(decoded, 0, length);
        }
        return coded;
    }

    /**
     * Returns the hash code from BaseAdapter's chain, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
