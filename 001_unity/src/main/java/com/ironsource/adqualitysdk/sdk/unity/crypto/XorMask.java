package com.ironsource.adqualitysdk.sdk.unity.crypto;

public class XorMask {
    // XORs data[i] with key wherever bit i of mask is set (shift distance wraps modulo 64)
    public static void applyXorMask(byte[] data, byte key, long mask) {
        // Edits data in place; a second identical call restores the original bytes.
        for (int i = 0; i < data.length; i++) {
            if ((mask & (1L << i)) != 0) {
                data[i] ^= key;
            }
        }
    }
}
