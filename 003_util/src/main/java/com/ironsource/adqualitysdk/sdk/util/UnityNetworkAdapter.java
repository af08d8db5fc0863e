/*
 * Two adapters describe one ad SDK to the detection code through the BaseAdapter methods: a name,
 * a class to look for, a version string and a config object built from that version. The outer
 * adapter reports UnityServices. The nested UnityActivityAdapter reports AdUnitActivity, but
 * returns a null name and class whenever DetectorRegistry finds the outer adapter loadable. Names
 * and versions come from private decoders that keep their working index in shared static state
 * under a lock. Each method also steps static counters modulo 128, and their parity picks between
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;
import android.view.ViewConfiguration;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class UnityNetworkAdapter extends BaseAdapter {
    /**
     * Mixed into every decoded character, but only its low 16 bits survive the final char cast.
     */
    private static long xorKey = -1271976467987319840L;
    /**
     * index and position are advanced by fixed steps and reduced modulo 128. Each method writes
     * the other counter, and the parity decides which branch runs.
     */
    private static int index = 0;
    private static int position = 1;

    @Override
    public final String getAdapterName() {
        int i = 2 % 2;
        int i2 = position + 31;
        index = i2 % 128;
        String str;
        // When position+31 is even, the key is 8179, because resolveSize(0,0) gives 0. Otherwise
        // the key is 16180 divided by resolveSize(1,1); a spec of 1 has UNSPECIFIED mode, so that
        // size is 1.
        switch (i2 % 2 != 0 ? 28 : 56) {
            case 56:
                // intern returns the pooled instance, so repeated calls share one String object.
                str = decodeString("", 8179 - View.resolveSize(0, 0)).intern();
                break;
            default:
                str = decodeString("", 16180 / View.resolveSize(1, 1)).intern();
                break;
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int i2 = index + 47;
        position = i2 % 128;
        if (i2 % 2 == 0) {}
        // Both branches below return this class; the counter updates are the only difference.
        Class cls = UnityServices.class;
        int i3 = index + 59;
        position = i3 % 128;
        switch (i3 % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    ((UnityNetworkAdapter) null).superHashCode();
                    return cls;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return cls;
        }
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // The config carries the string from getSdkVersion, and that call also advances the shared
        // counters.
        UnityAdapterConfig unityAdapterConfig = new UnityAdapterConfig(getSdkVersion());
        int i2 = position + 73;
        index = i2 % 128;
        if (i2 % 2 != 0) {}
        return unityAdapterConfig;
    }

    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i2 = index + 107;
        position = i2 % 128;
        if (i2 % 2 == 0) {}
        // For any double-tap timeout below 65536 ms the shift yields 0, giving key 58657.
        int doubleTapTimeout = 58657 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
        String intern = decodeString("", doubleTapTimeout).intern();
        int i3 = position + 81;
        index = i3 % 128;
        switch (i3 % 2 != 0 ? 1 : 0) {
            case 0:
                return intern;
            default:
                try {
                    int i4 = 7 / 0;
                    return intern;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    // Decodes a string XOR-obfuscated with the character position, the given key and xorKey
    private static String decodeString(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // Every call overwrites the shared XorDecodeState key and index. Without the lock,
        // concurrent decodes would step on each other's loop position.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] decoded = new char[charArray.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < charArray.length) {
                // Multiplication binds tighter than ^, so each char is XORed with index×key and
                // with xorKey in long arithmetic. At index 0 only xorKey changes the char; at
                // index 2 with key 8179 the extra mask is 16358.
                decoded[XorDecodeState.index] = (char) (int) (charArray[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
                XorDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public static final class UnityActivityAdapter extends BaseAdapter {
        /**
         * chars is the table that decodeString slices by start and length. offset and counter play
         * the same parity role as the outer counters.
         */
        private static char[] chars = {};
        private static int offset = 0;
        private static int counter = 1;

        @Override
        public final String getAdapterName() {
            int i = 2 % 2;
            int i2 = offset + 71;
            counter = i2 % 128;
            boolean z;
            if (i2 % 2 == 0) {
                z = isUnitySdkLoaded();
                try {
                    ((UnityActivityAdapter) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                z = isUnitySdkLoaded();
            }
            // When the outer adapter is loadable, the name is null; both counters are still
            // advanced first.
            if (z) {
                int i5 = offset + 123;
                counter = i5 % 128;
                if (i5 % 2 == 0) {}
                int i7 = counter + 41;
                offset = i7 % 128;
                if (i7 % 2 != 0) {}
                return null;
            }
            // With z false, the decoder skips the reversal step.
            return decodeString("", new int[]{}, false).intern();
        }

        @Override
        public final Class getSdkClass() {
            int i = 2 % 2;
            int i2 = counter + 9;
            offset = i2 % 128;
            boolean z;
            if (i2 % 2 != 0) {
                z = isUnitySdkLoaded();
                try {
                    ((UnityActivityAdapter) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                z = isUnitySdkLoaded();
            }
            if (z) {
                return null;
            }
            // Reached only when isUnitySdkLoaded is false.
            Class cls = AdUnitActivity.class;
            int i3 = counter + 41;
            offset = i3 % 128;
            if (i3 % 2 != 0) {}
            return cls;
        }

        @Override
        public final Adapter createAdapter() {
            int i = 2 % 2;
            // The version comes from getSdkVersion, which decodes with reversal turned on.
            UnityAdapterConfig.UnityActivityConfig unityActivityConfig = new UnityAdapterConfig.UnityActivityConfig(getSdkVersion());
            int i2 = offset + 121;
            counter = i2 % 128;
            if (i2 % 2 == 0) {}
            return unityActivityConfig;
        }

        @Override
        public final String getSdkVersion() {
            int i = 2 % 2;
            int i2 = counter + 85;
            offset = i2 % 128;
            String str;
            // Both branches make the same call; the parity only moves offset.
            switch (i2 % 2 != 0 ? 80 : 11) {
                case 11:
                    str = decodeString("", new int[]{}, true).intern();
                    break;
                default:
                    str = decodeString("", new int[]{}, true).intern();
                    break;
            }
            return str;
        }

        private static boolean isUnitySdkLoaded() {
            int i = 2 % 2;
            // Builds a fresh outer adapter on each call. getAdapterName and getSdkClass of this
            // class both branch on this answer.
            boolean z = DetectorRegistry.isLoadable(new UnityNetworkAdapter());
            int i2 = counter + 119;
            offset = i2 % 128;
            switch (i2 % 2 != 0 ? 0 : 1) {
                case 0:
                    try {
                        int length = ((Object[]) null).length;
                        return z;
                    } catch (Throwable th) {
                        throw th;
                    }
                default:
                    return z;
            }
        }

        // Rebuilds a string from the shared char table: bit expansion, rotation, reversal and shift
        private static String decodeString(String str, int[] iArr, boolean z) {
            try {
                byte[] bytes = str != null ? str.getBytes("") : null;
                int[] iArr2 = iArr;
                String result;
                synchronized (DecodeState.lock) {
                    // iArr holds start, length, shift and rotation. Start and length pick the
                    // slice of chars copied into cArr2.
                    int start = iArr2[0];
                    int i = iArr2[1];
                    int i2 = iArr2[2];
                    int i3 = iArr2[3];
                    char[] cArr = chars;
                    char[] cArr2 = new char[i];
                    System.arraycopy(cArr, start, cArr2, 0, i);
                    if (bytes != null) {
                        char[] cArr3 = new char[i];
                        DecodeState.counter = 0;
                        char c = '\0';
                        while (DecodeState.counter < i) {
                            // Each output is twice the input char plus the byte flag, minus the
                            // previous output. For example, inputs {3,5} with flags {1,0} give 7,
                            // then 10−7=3.
                            if (bytes[DecodeState.counter] == 1) {
                                cArr3[DecodeState.counter] = (char) ((cArr2[DecodeState.counter] << 1) + 1 - c);
                            } else {
                                cArr3[DecodeState.counter] = (char) ((cArr2[DecodeState.counter] << 1) - c);
                            }
                            c = cArr3[DecodeState.counter];
                            DecodeState.counter++;
                        }
                        cArr2 = cArr3;
                    }
                    // Rotates left by i3. With length 5 and i3 2, "abcde" becomes "cdeab".
                    if (i3 > 0) {
                        char[] cArr4 = new char[i];
                        System.arraycopy(cArr2, 0, cArr4, 0, i);
                        int i4 = i - i3;
                        System.arraycopy(cArr4, 0, cArr2, i4, i3);
                        System.arraycopy(cArr4, i3, cArr2, 0, i4);
                    }
                    // When z is set, the chars are reversed end to end.
                    if (z) {
                        char[] cArr5 = new char[i];
                        DecodeState.counter = 0;
                        while (DecodeState.counter < i) {
                            cArr5[DecodeState.counter] = cArr2[(i - DecodeState.counter) - 1];
                            DecodeState.counter++;
                        }
                        cArr2 = cArr5;
                    }
                    // Subtracts the shift iArr[2], the same value as i2, from every char; the
                    // result wraps within 16 bits.
                    if (i2 > 0) {
                        DecodeState.counter = 0;
                        while (DecodeState.counter < i) {
                            cArr2[DecodeState.counter] = (char) (cArr2[DecodeState.counter] - iArr[2]);
                            DecodeState.counter++;
                        }
                    }
                    result = new String(cArr2);
                }
                return result;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
