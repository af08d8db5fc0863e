/*
 * Supplies the BaseAdapter details for the SDK whose entry class is imported here: a name, that
 * class, a version, and a PubnativeAdapter built from the version. Name and version are rebuilt on
 * each call by decode. decode runs LongKeyCipher.baseDecryption with the class key and a small
 * seed, then mixes the result in a second pass. flowCounter and flowState hand a running value
 * back and forth modulo 128, and its parity chooses each method's branch.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.view.View;

import net.pubnative.lite.sdk.HyBid;

public final class PubnativeSdkInfo extends BaseAdapter {
    /**
     * decode uses this twice: it passes it to baseDecryption, and it multiplies it by each
     * position's distance from index 4 in the second pass.
     */
    private static long key = -8542819029722126113L;
    private static int flowCounter = 0;
    private static int flowState = 1;

    @Override
    public final String getAdapterName() {
        int i = 2 % 2;
        int step = flowCounter + 35;
        flowState = step % 128;
        String name;
        if (step % 2 == 0) {
            name = decode("", 1 % View.MeasureSpec.getMode(0)).intern();
        } else {
            // View.MeasureSpec.getMode(0) masks the mode bits of zero and gives 0, so this branch
            // passes seed 1.
            name = decode("", 1 + View.MeasureSpec.getMode(0)).intern();
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int step = flowState + 111;
        flowCounter = step % 128;
        if (step % 2 != 0) {
        }
        Class clazz = HyBid.class;
        int step2 = flowCounter + 99;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
        }
        return clazz;
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // The version is decoded again for every adapter created, and that call also moves the
        // counters.
        PubnativeAdapter pubnativeAdapter = new PubnativeAdapter(getSdkVersion());
        int step = flowCounter + 81;
        flowState = step % 128;
        if (step % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return pubnativeAdapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pubnativeAdapter;
    }

    @Override
    public final String getSdkVersion() {
        String str;
        int i = 2 % 2;
        int step = flowState + 1;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            float maxVolume = AudioTrack.getMaxVolume();
            // The seed is the sign of the maximum track volume: 1 when positive, 0 when zero, -1
            // otherwise. Both branches compute it the same way.
            str = decode("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern();
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            str = decode("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern();
        }
        int step2 = flowCounter + 115;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    /**
     * Decodes an obfuscated string constant with the class key.
     */
    private static String decode(String str, int seed) {
        char[] toCharArray = str == null ? null : str.toCharArray();
        String result;
        synchronized (LongKeyCipher.lock) {
            char[] output = LongKeyCipher.baseDecryption(key, toCharArray, seed);
            // Starting at 4 makes the first four chars a repeating key. Index 5, for example, is
            // XORed with output[1] and with 1 times key. The casts keep only the low 16 bits.
            LongKeyCipher.index = 4;
            while (LongKeyCipher.index < output.length) {
                LongKeyCipher.offset = LongKeyCipher.index - 4;
                output[LongKeyCipher.index] = (char) (int) (output[LongKeyCipher.index] ^ output[LongKeyCipher.index % 4] ^ LongKeyCipher.offset * key);
                LongKeyCipher.index++;
            }
            // The first four characters only seed the decoding
            result = new String(output, 4, output.length - 4);
        }
        return result;
    }
}
