/*
 * Supplies BaseAdapter with the name, SDK class, version and info object for the AppLovinSdk
 * library. The name and version are built at runtime by decode from a character string and an
 * integer key, then interned. createAdapter reads the version through getSdkVersion and wraps it
 * in an AppLovinInfo. Two static counters, shared by every method, are stepped modulo 128 on each
 * call, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinAdapter extends BaseAdapter {
    /**
     * 64-bit constant XORed into every decoded character; because the result is narrowed to char,
     * only its low 16 bits reach the output.
     */
    private static long longKey;
    /**
     * Each call adds a constant to one counter and stores the sum modulo 128 in the other, so both
     * stay in 0..127.
     */
    private static int branchCounter = 0;
    private static int branchToggle = 1;

    static {
        longKey = 8374112132067932592L;
    }

    @Override    // BaseAdapter
    public final String getAdapterName() {
        int i = 2 % 2;
        int next = branchToggle + 35;
        branchCounter = next % 128;
        if (next % 2 != 0) {}
        // For any jump tap timeout below 65536, the shift by 16 gives 0, so the key is 6673.
        String result = decode("",
                6673 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        int after = branchToggle + 91;
        branchCounter = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 0:
                return result;
            default: {
                int length = ((Object[]) null).length;
                return result;
            }
        }
    }

    @Override    // BaseAdapter
    public final Class getSdkClass() {
        int i = 2 % 2;
        int next = branchCounter + 5;
        branchToggle = next % 128;
        Class sdkClass;
        switch (next % 2 == 0 ? 27 : 63) {
            case 63:
                sdkClass = AppLovinSdk.class;
                break;
            default: {
                sdkClass = AppLovinSdk.class;
                int quotient = 85 / 0;
                break;
            }
        }
        return sdkClass;
    }

    @Override    // BaseAdapter
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // The info object carries the same interned version string that getSdkVersion returns.
        AppLovinInfo info = new AppLovinInfo(getSdkVersion());
        int next = branchToggle + 63;
        branchCounter = next % 128;
        switch (next % 2 != 0 ? 21 : 50) {
            case 21:
                ((AppLovinAdapter) null).superHashCode();
                return info;
            default:
                return info;
        }
    }

    @Override    // BaseAdapter
    public final String getSdkVersion() {
        int i = 2 % 2;
        int next = branchToggle + 53;
        branchCounter = next % 128;
        if (next % 2 != 0) {}
        // Color.red(0) is the red channel of color 0, which is 0, so the key is 43933.
        String result = decode("", 43933 + Color.red(0)).intern();
        int after = branchToggle + 113;
        branchCounter = after % 128;
        if (after % 2 != 0) {}
        return result;
    }

    // Decodes an obfuscated string by XOR with the position-based key and longKey.
    private static String decode(String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        // The lock guards the shared static index and key in CharCipherStateB, so concurrent
        // decodes cannot overwrite each other's position.
        synchronized (CharCipherStateB.lock) {
            CharCipherStateB.key = key;
            char[] out = new char[chars.length];
            CharCipherStateB.index = 0;
            while (CharCipherStateB.index < chars.length) {
                // Output char i is input char i XOR (i * key) XOR longKey, narrowed to 16 bits; at
                // index 0 the product is 0, so only longKey alters the first char.
                out[CharCipherStateB.index] = (char) (int) (chars[CharCipherStateB.index] ^ CharCipherStateB.index * CharCipherStateB.key ^ longKey);
                CharCipherStateB.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
