/*
 * Reports the AdSettings class as the SDK entry point, a name and version string built by the
 * private get decoder, and a FacebookAdapter created with that decoded version. Every decode runs
 * under CharCipher.lock because get keeps its loop index and scratch char in static fields of
 * CharCipher. Each public method also rewrites the counter and parity statics with values from 0
 * to 127. Their parity only chooses which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class AdSettingsProbe extends BaseAdapter {
    private static long seed;
    private static int directive;
    private static char keyChar1;
    // Opaque-predicate counters
    private static int counter = 0;
    private static int parity = 1;

    static {
        seed = 0L;
        directive = 0;
        // Combined by XOR with every output char in get, alongside seed and directive.
        keyChar1 = '\uf0a8';
    }

    @Override
    public final String getAdapterName() {
        int i = 2 % 2;
        // Writes parity + 27, reduced mod 128, into counter. The empty if that follows does
        // nothing, so the returned name does not depend on these fields.
        int i1 = parity + 27;
        counter = i1 % 128;
        if (i1 % 2 != 0) {}
        // ViewConfiguration.getKeyRepeatDelay() returns milliseconds, so for any delay below 65536
        // the shift yields 0 and c is 8471.
        char c = (char) (8471 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() is documented as 0.0f, so the sign term adds 0 and get
        // receives -1065411901, which is added to state char 2.
        String intern = get(c, "\0\0\0\0", "",
                "",
                -1065411901 + (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern();
        int i2 = counter + 49;
        parity = i2 % 128;
        if (i2 % 2 == 0) {}
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int i1 = parity + 103;
        counter = i1 % 128;
        if (i1 % 2 != 0) {}
        Class cls = AdSettings.class;
        int i2 = counter + 69;
        parity = i2 % 128;
        if (i2 % 2 == 0) {}
        return cls;
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // Calls getSdkVersion, so the adapter carries the same decoded version string a caller
        // would see.
        FacebookAdapter adapter = new FacebookAdapter(getSdkVersion());
        int i1 = counter + 65;
        parity = i1 % 128;
        if (i1 % 2 == 0) {}
        return adapter;
    }

    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i1 = parity + 109;
        counter = i1 % 128;
        String intern;
        // Both cases pass identical arguments, so the branch never changes the decoded version.
        switch (i1 % 2 != 0 ? 62 : 37) {
            case 37:
                // Color.blue(0) is 0 and TextUtils.indexOf("", "") is 0, so both the key char and
                // the state increment are zero here.
                intern = get((char) Color.blue(0), "\0\0\0\0", "",
                        "", TextUtils.indexOf("", "")).intern();
                break;
            default:
                intern = get((char) Color.blue(0), "\0\0\0\0", "",
                        "", TextUtils.indexOf("", "")).intern();
                break;
        }
        int i2 = counter + 85;
        parity = i2 % 128;
        switch (i2 % 2 == 0 ? 5 : 25) {
            case 25:
                return intern;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return intern;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    // Decodes the data with a keystream generated from the key and state characters
    private static String get(char c, String state, String key, String data, int i) {
        // Data, key and state must be non-null, and key and state need at least four chars because
        // indices 0 to 3 are read. The output has the same length as data, so empty data yields an
        // empty string.
        char[] cArr2 = data != null ? data.toCharArray() : null;
        char[] cArr3 = key != null ? key.toCharArray() : null;
        char[] cArr4 = state != null ? state.toCharArray() : null;
        String result;
        synchronized (CharCipher.lock) {
            char[] cArr5 = (char[]) cArr3.clone();
            char[] cArr6 = (char[]) cArr4.clone();
            // Applies the caller's inputs only to the working copies: c mixes into key char 0 and
            // i is added to state char 2.
            cArr5[0] ^= c;
            cArr6[2] += (char) i;
            int length;
            char[] cArr7 = new char[length = cArr2.length];
            CharCipher.offset = 0;
            while (CharCipher.offset < length) {
                // Worked example at offset 0: i2 is 2 and i3 is 3, so the step reads key[0] and
                // state[2], writes state[3] and key[3], and masks data[0] with the new key[3].
                int i2 = (CharCipher.offset + 2) % 4;
                int i3 = (CharCipher.offset + 3) % 4;
                // Each step is a multiply-with-carry update. The remainder mod 65535 becomes the
                // new key char and the quotient becomes the carry kept in state.
                CharCipher.temp = (char) ((cArr5[CharCipher.offset % 4] * 32718 + cArr6[i2]) % 65535);
                cArr6[i3] = (char) ((cArr5[i3] * 32718 + cArr6[i2]) / 65535);
                cArr5[i3] = CharCipher.temp;
                // The long XOR result is cast through int to char, so only its low 16 bits reach
                // the output.
                cArr7[CharCipher.offset] = (char) (int) (cArr2[CharCipher.offset] ^ cArr5[i3] ^ seed ^ directive ^ keyChar1);
                CharCipher.offset++;
            }
            result = new String(cArr7);
        }
        return result;
    }
}
