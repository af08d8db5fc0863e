/*
 * Describes a second ad SDK to the detection code: MobileAds as the class to look for, a name and
 * version decoded at call time, and a YandexAdapterConfig built from that version. Strings come
 * from a 16-round block decoder that works on pairs of chars. It is keyed by four static chars and
 * keeps its working index in shared state under a lock. Each method steps the static counter and
 * flag modulo 128, and their parity picks which length reaches the decoder.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.yandex.mobile.ads.common.MobileAds;

public final class YandexNetworkAdapter extends BaseAdapter {
    /**
     * These are the four 16-bit key words. keyD and keyA update the second char of each pair; keyC
     * and keyB update the first.
     */
    private static char keyC = '\ua673';
    private static char keyB = '\u558f';
    private static char keyD = '\u0e4f';
    private static char keyA = '\u1dec';
    private static int counter = 0;
    private static int flag = 1;

    @Override
    public final String getAdapterName() {
        int i = 2 % 2;
        int i2 = counter + 79;
        flag = i2 % 128;
        String str;
        // TextUtils.indexOf with an empty needle returns the start index. The kept length is
        // therefore 33/1 = 33 on even parity and 38+0 = 38 otherwise.
        switch (i2 % 2 == 0 ? 1 : 0) {
            case 1:
                str = decodeString("", 33 / TextUtils.indexOf("", "", 1)).intern();
                break;
            default:
                str = decodeString("", 38 + TextUtils.indexOf("", "", 0)).intern();
                break;
        }
        int i3 = flag + 57;
        counter = i3 % 128;
        switch (i3 % 2 != 0 ? 73 : 84) {
            case 73:
                try {
                    ((YandexNetworkAdapter) null).superHashCode();
                    return str;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return str;
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int i2 = counter + 65;
        flag = i2 % 128;
        Class cls;
        switch (i2 % 2 == 0 ? 69 : 29) {
            case 69:
                cls = MobileAds.class;
                try {
                    int i3 = 62 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                cls = MobileAds.class;
                break;
        }
        return cls;
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // The config takes the version from getSdkVersion, which also advances the counters.
        YandexAdapterConfig yandexAdapterConfig = new YandexAdapterConfig(getSdkVersion());
        int i2 = counter + 37;
        flag = i2 % 128;
        if (i2 % 2 == 0) {}
        return yandexAdapterConfig;
    }

    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i2 = counter + 53;
        flag = i2 % 128;
        String str;
        // Color.argb(0,0,0,0) is 0, so on odd parity 6 chars are kept.
        switch (i2 % 2 == 0 ? 85 : 31) {
            case 31:
                str = decodeString("", 6 - Color.argb(0, 0, 0, 0)).intern();
                break;
            default:
                str = decodeString("", 126 - Color.argb(0, 1, 0, 0)).intern();
                break;
        }
        int i3 = counter + 59;
        flag = i3 % 128;
        switch (i3 % 2 == 0 ? 9 : 80) {
            case 9:
                try {
                    ((YandexNetworkAdapter) null).superHashCode();
                    return str;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return str;
        }
    }

    // Decodes a string obfuscated with a TEA-style block cipher, keeping the first i chars
    private static String decodeString(String str, int i) {
        if (str.isEmpty()) return "";
        char[] charArray = str != null ? str.toCharArray() : null;
        int i2 = i;
        String str2;
        // The lock guards TeaDecodeState.index, which every call resets and steps.
        synchronized (TeaDecodeState.lock) {
            char[] cArr2 = new char[charArray.length];
            TeaDecodeState.index = 0;
            char[] cArr3 = new char[2];
            // Input is read two chars at a time, so its length must be even. Each pair is
            // deciphered on its own.
            while (TeaDecodeState.index < charArray.length) {
                cArr3[0] = charArray[TeaDecodeState.index];
                cArr3[1] = charArray[TeaDecodeState.index + 1];
                // 58224 equals 16 × 40503 modulo 65536. Stepping the sum down by 40503 per round
                // therefore runs the rounds from the full sum down to 0.
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    // Addition binds tighter than ^, and -= on a char truncates to 16 bits. The
                    // second char is updated from the first before the first is updated, in
                    // inverse TEA round order.
                    cArr3[1] -= cArr3[0] + i3 ^ (cArr3[0] << 4) + keyD ^ (cArr3[0] >>> 5) + keyA;
                    cArr3[0] -= cArr3[1] + i3 ^ (cArr3[1] << 4) + keyC ^ (cArr3[1] >>> 5) + keyB;
                    i3 -= 40503;
                }
                cArr2[TeaDecodeState.index] = cArr3[0];
                cArr2[TeaDecodeState.index + 1] = cArr3[1];
                TeaDecodeState.index += 2;
            }
            // Only the first i chars become the result. An i above the buffer length, or a
            // negative i, makes this constructor throw.
            str2 = new String(cArr2, 0, i2);
        }
        return str2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
