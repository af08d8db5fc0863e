/*
 * Supplies the BaseAdapter contract of adapter name, SDK class, SDK version and adapter instance,
 * recovering its strings at run time by XOR-decoding a static char table. createAdapter asks
 * getSdkVersion for the version and hands that string to a new AdQualityDetailsBridge. Every
 * public method advances the shared static counters branchCounter and branchToggle, and their
 * parity picks which argument set a call uses. decode holds CharState.lock because its loop index
 * is a static field in CharState.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class AdQualityDetails extends BaseAdapter {
    private static char[] cipherChars;
    private static long cipherKey;
    /**
     * Both counters are shared by all methods: each call adds a constant and keeps the result mod
     * 128. For example, branchToggle 1 plus 39 gives 40, which is even, so getAdapterName takes
     * case 40.
     */
    private static int branchCounter = 0;
    private static int branchToggle = 1;

    static {
        cipherChars = new char[]{};
        cipherKey = -3015286477703362408L;
    }

    @Override
    public final String getAdapterName() {
        int zero = 2 % 2;
        int next = branchToggle + 39;
        branchCounter = next % 128;
        String name;
        switch (next % 2 != 0 ? 44 : 40) {
            case 40:
                // Shifting a platform timeout right by 16 adds zero for any value below 65536, so
                // this seed stays 41773.
                name = decode((char) (41773 + (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        ViewConfiguration.getScrollDefaultDelay() >> 16, 52 + ImageFormat.getBitsPerPixel(0)).intern();
                break;
            default:
                name = decode((char) (41773 - (ViewConfiguration.getDoubleTapTimeout() >>> 19)),
                        ViewConfiguration.getScrollDefaultDelay() << 118, 17 % ImageFormat.getBitsPerPixel(0)).intern();
                break;
        }
        int after = branchCounter + 35;
        branchToggle = after % 128;
        if (after % 2 == 0) {}
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int zero = 2 % 2;
        int next = branchToggle + 55;
        branchCounter = next % 128;
        if (next % 2 != 0) {}
        Class targetClass = IronSourceAdQuality.class;
        int after = branchToggle + 89;
        branchCounter = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 0:
                return targetClass;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return targetClass;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Adapter createAdapter() {
        int zero = 2 % 2;
        // The version is decoded before the counters move, and the bridge is built around that
        // string.
        AdQualityDetailsBridge handler = new AdQualityDetailsBridge(getSdkVersion());
        int next = branchToggle + 79;
        branchCounter = next % 128;
        switch (next % 2 != 0 ? 69 : 20) {
            case 69:
                try {
                    ((AdQualityDetails) null).baseHashCode();
                    return handler;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return handler;
        }
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        int next = branchCounter + 75;
        branchToggle = next % 128;
        String text;
        switch (next % 2 == 0 ? 28 : 62) {
            case 28:
                {
                    char seed = (char) (ViewConfiguration.getWindowTouchSlop() - 10);
                    // A double-tap timeout that is a multiple of 46 makes the divisor zero, and
                    // this line then throws ArithmeticException.
                    int start = 36 / (ViewConfiguration.getDoubleTapTimeout() % 46);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The count is 36 shifted by the sign of uptime, so a positive uptime gives 36
                    // << 1 = 72 chars.
                    text = decode(seed, start, 36 << (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
                    break;
                }
            default:
                {
                    char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int start = 51 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // With a positive uptime the count is 10 + 1 = 11 chars.
                    text = decode(seed, start, 10 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
                    break;
                }
        }
        int after = branchToggle + 43;
        branchCounter = after % 128;
        if (after % 2 != 0) {}
        return text;
    }

    // XORs each table char with its position times the key and the seed.
    private static String decode(char seed, int start, int count) {
        // When the table is empty, decode returns before any index is read, so the seed, start and
        // count are ignored.
        if (cipherChars.length == 0) return "";
        char xorSeed = seed;
        int offset = start;
        int charCount = count;
        String result;
        // The lock is needed because CharState.index is one static field, and two concurrent
        // decodes would otherwise advance the same index.
        synchronized (CharState.lock) {
            char[] output = new char[charCount];
            CharState.index = 0;
            while (CharState.index < charCount) {
                // Char i is table[start + i] XOR (i times the long key) XOR the seed, cut to 16
                // bits. The read fails if start + count passes the table length.
                output[CharState.index] = (char) (int) (cipherChars[offset + CharState.index] ^ CharState.index * cipherKey ^ xorSeed);
                CharState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Lets this class reach Object's hashCode through super.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
