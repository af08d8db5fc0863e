/*
 * Provides the BaseAdapter details for the SDK whose entry class is imported: a name, that class,
 * a version, and a TapjoyAdapter built with the version. decode builds each string by XORing a
 * payload with the output of a multiply-with-carry generator. The generator is seeded from two
 * four-slot key strings, a mask char and an offset. Each public method adds a constant to
 * flowCounter or flowState and stores the result modulo 128 in the other field; the parity of that
 * step picks its branch.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.Tapjoy;

public final class TapjoySdkInfo extends BaseAdapter {
    private static long key = 4338390664633144521L;
    /**
     * intMask and charMask are both zero, so XORing them in decode leaves each char unchanged.
     * Setting either one alters every decoded char.
     */
    private static int intMask = 0;
    private static char charMask = '\0';
    private static int flowCounter = 0;
    private static int flowState = 1;

    @Override
    public final String getAdapterName() {
        String str;
        int i = 2 % 2;
        int step = flowState + 25;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            // Color.argb(0, 0, 0, 0) packs to 0, so this branch passes offset 1612455306.
            str = decode((char) (48310 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    "", "",
                    "",
                    1612455306 - Color.argb(0, 0, 0, 0)).intern();
        } else {
            // Color.argb(0, 1, 1, 0) is 256, and an int shift uses only the low five bits, which
            // are 0, so the offset stays 1612455306. Likewise, a shift by 78 acts as a shift by
            // 14.
            str = decode((char) (48310 >>> (ViewConfiguration.getPressedStateDuration() >>> 78)),
                    "", "",
                    "",
                    1612455306 << Color.argb(0, 1, 1, 0)).intern();
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int step = flowCounter + 79;
        flowState = step % 128;
        if (step % 2 == 0) {
        }
        Class clazz = Tapjoy.class;
        int step2 = flowCounter + 121;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
        }
        return clazz;
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // getSdkVersion runs for each adapter, so the version is decoded again and the counters
        // advance once more.
        TapjoyAdapter tapjoyAdapter = new TapjoyAdapter(getSdkVersion());
        int step = flowState + 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int i2 = 91 / 0;
                return tapjoyAdapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tapjoyAdapter;
    }

    @Override
    public final String getSdkVersion() {
        String str;
        int i = 2 % 2;
        int step = flowCounter + 73;
        flowState = step % 128;
        if (step % 2 == 0) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // ExpandableListView.getPackedPositionChild(0L) sees a group position and returns -1,
            // so both branches pass offset 0, as 1 % -1 or as 1 + -1.
            str = decode((char) (52850 % (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    "", "",
                    "", 1 % ExpandableListView.getPackedPositionChild(0L))
                    .intern();
        } else {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            str = decode((char) (52850 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    "", "",
                    "", 1 + ExpandableListView.getPackedPositionChild(0L))
                    .intern();
        }
        return str;
    }

    /**
     * Decodes an obfuscated string constant with a rolling four-character key.
     */
    private static String decode(char mask, String keyA, String keyB, String payload, int offset) {
        char[] payloadChars = payload == null ? null : payload.toCharArray();
        char[] keyBChars = keyB == null ? null : keyB.toCharArray();
        char[] keyAChars = keyA == null ? null : keyA.toCharArray();
        String result;
        synchronized (CharMixer.lock) {
            // Both key strings are cloned so the generator can overwrite its state without
            // touching the arguments. Each needs at least four chars, because the slots run 0 to
            // 3.
            char[] mixed = (char[]) keyBChars.clone();
            char[] carry = (char[]) keyAChars.clone();
            mixed[0] ^= mask;
            carry[2] += (char) offset;
            int length = payloadChars.length;
            char[] output = new char[length];
            CharMixer.splitterEnd = 0;
            while (CharMixer.splitterEnd < length) {
                // At position 0 the carry comes from slot 2 and the result lands in slot 3.
                // Position 1 uses slots 3 and 0, and so on round the four slots.
                int carryIndex = (CharMixer.splitterEnd + 2) % 4;
                int targetIndex = (CharMixer.splitterEnd + 3) % 4;
                // The new value is the product plus carry modulo 65535. The next carry is the
                // target slot's product plus carry divided by 65535, so each step feeds the next.
                CharMixer.ParabolicEvaluator3 = (char) ((mixed[CharMixer.splitterEnd % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[targetIndex] = (char) ((mixed[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                mixed[targetIndex] = CharMixer.ParabolicEvaluator3;
                // The casts to int and char keep only the low 16 bits of key.
                output[CharMixer.splitterEnd] = (char) (int) (payloadChars[CharMixer.splitterEnd] ^ mixed[targetIndex] ^ key ^ intMask ^ charMask);
                CharMixer.splitterEnd++;
            }
            result = new String(output);
        }
        return result;
    }
}
