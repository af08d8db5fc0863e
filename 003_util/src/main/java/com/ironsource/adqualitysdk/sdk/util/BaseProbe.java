/*
 * Holds the shared base for probes whose createAdapter always builds a PangleAdapter from the
 * decoded getSdkVersion string. That version comes from the private table-lookup get over this
 * class's charTable. Two nested final subclasses supply getAdapterName and getSdkClass for the
 * imported TTAdSdk and PAGSdk classes. Each nested class has its own charTable, its own decoder
 * and its own counter and parity fields. Loop indices live in static fields of CharCipherStateC,
 * DecodeStateH and CharState, so every decode holds that holder's lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class BaseProbe extends BaseAdapter {
    private static char[] charTable;
    private static int offset;
    /**
     * Private and only set true here, so get's char-array and int-array branches run only if
     * reverseBytes is false.
     */
    private static boolean reverseFirst;
    /**
     * Because this stays true, get always decodes from the byte form of str2 and ignores its str
     * and iArr arguments.
     */
    private static boolean reverseBytes;
    // Opaque-predicate counters
    private static int counter = 0;
    private static int parity = 1;

    static {
        reverseFirst = true;
        reverseBytes = true;
        // Subtracted from every char that get reads from charTable.
        offset = 160;
        charTable = new char[]{};
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // The version string is decoded first and handed to the adapter's constructor.
        PangleAdapter adapter = new PangleAdapter(getSdkVersion());
        int i1 = counter + 87;
        parity = i1 % 128;
        switch (i1 % 2 == 0 ? 38 : 95) {
            case 95:
                return adapter;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return adapter;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i1 = counter + 67;
        parity = i1 % 128;
        if (i1 % 2 == 0) {}
        // The index shift passed to get is 128 plus ImageFormat's bits-per-pixel for format 0.
        String intern = get(null, 128 + ImageFormat.getBitsPerPixel(0), null,
                "").intern();
        int i2 = parity + 123;
        counter = i2 % 128;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 1:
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

    // Decodes a string by looking its characters up in the character table, read back to front
    private static String get(String str, int i, int[] iArr, String str2) {
        try {
            // ISO-8859-1 maps each char to exactly one byte, so the byte count equals the string
            // length. An UnsupportedEncodingException from this call leaves through the catch
            // below.
            byte[] bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] cArr = str != null ? str.toCharArray() : null;
            synchronized (CharCipherStateC.lock) {
                char[] cArr2 = charTable;
                int i2 = offset;
                // All three branches read their input back to front, so output char k comes from
                // input position length - 1 - k.
                if (reverseBytes) {
                    char[] cArr3 = new char[CharCipherStateC.length = bytes.length];
                    CharCipherStateC.offset = 0;
                    while (CharCipherStateC.offset < CharCipherStateC.length) {
                        // The bytes are signed (-128 to 127), so adding i shifts them to a table
                        // index. Worked example: with i = 128 and last byte 0, output char 0 is
                        // charTable[128] - 160.
                        cArr3[CharCipherStateC.offset] = (char) (cArr2[bytes[CharCipherStateC.length - 1 - CharCipherStateC.offset] + i] - i2);
                        CharCipherStateC.offset++;
                    }
                    return new String(cArr3);
                }
                if (reverseFirst) {
                    char[] cArr4 = new char[CharCipherStateC.length = cArr.length];
                    CharCipherStateC.offset = 0;
                    while (CharCipherStateC.offset < CharCipherStateC.length) {
                        // This branch subtracts i from each input char, unlike the byte branch,
                        // which adds it.
                        cArr4[CharCipherStateC.offset] = (char) (cArr2[cArr[CharCipherStateC.length - 1 - CharCipherStateC.offset] - i] - i2);
                        CharCipherStateC.offset++;
                    }
                    return new String(cArr4);
                }
                char[] cArr5 = new char[CharCipherStateC.length = iArr.length];
                CharCipherStateC.offset = 0;
                while (CharCipherStateC.offset < CharCipherStateC.length) {
                    cArr5[CharCipherStateC.offset] = (char) (cArr2[iArr[CharCipherStateC.length - 1 - CharCipherStateC.offset] - i] - i2);
                    CharCipherStateC.offset++;
                }
                return new String(cArr5);
            }
        } catch (Throwable thrown) {
            // The helper throws by itself, so this throw statement only satisfies the compiler.
            // The original throwable, checked or not, propagates unchanged.
            throw get(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException get(Throwable th) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and callers need not
        // declare checked exceptions.
        throw (T) th;
    }

    public static final class TTAdSdkProbe extends BaseProbe {
        private static char[] charTable;
        private static int counter = 0;
        private static int parity = 1;

        static {
            charTable = new char[]{};
        }

        @Override
        public final String getAdapterName() {
            int i = 2 % 2;
            int i1 = counter + 77;
            parity = i1 % 128;
            if (i1 % 2 == 0) {}
            // Passes true so that the slice is reversed after the bit and rotation steps.
            String intern = get("",
                    new int[]{}, true).intern();
            int i2 = counter + 23;
            parity = i2 % 128;
            if (i2 % 2 == 0) {}
            return intern;
        }

        @Override
        public final Class getSdkClass() {
            int i = 2 % 2;
            int i1 = parity + 53;
            counter = i1 % 128;
            if (i1 % 2 != 0) {}
            Class cls = TTAdSdk.class;
            int i2 = counter + 9;
            parity = i2 % 128;
            if (i2 % 2 == 0) {}
            return cls;
        }

        // Decodes a slice of the character table described by start, length, shift and rotation
        private static String get(String str, int[] iArr, boolean z) {
            try {
                byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
                String str2;
                synchronized (DecodeStateH.lock) {
                    int i = iArr[0];
                    int i2 = iArr[1];
                    int i3 = iArr[2];
                    int i4 = iArr[3];
                    char[] cArr = charTable;
                    char[] cArr2 = new char[i2];
                    // start + length must lie within charTable, or arraycopy throws
                    // IndexOutOfBoundsException.
                    System.arraycopy(cArr, i, cArr2, 0, i2);
                    // Each char becomes twice the table char, plus 1 where the flag byte is 1,
                    // minus the previous output char. Worked example: table chars 3 and 5 with
                    // flags 1 and 0 give 7, then 10 - 7 = 3.
                    if (bytes != null) {
                        char[] cArr3 = new char[i2];
                        char c = 0;
                        DecodeStateH.offset = 0;
                        while (DecodeStateH.offset < i2) {
                            if (bytes[DecodeStateH.offset] == 1) {
                                cArr3[DecodeStateH.offset] = (char) ((cArr2[DecodeStateH.offset] << 1) + 1 - c);
                            } else {
                                cArr3[DecodeStateH.offset] = (char) ((cArr2[DecodeStateH.offset] << 1) - c);
                            }
                            c = cArr3[DecodeStateH.offset];
                            DecodeStateH.offset++;
                        }
                        cArr2 = cArr3;
                    }
                    // Rotates left by i4 through a snapshot copy. Worked example: "abcde" with i4
                    // = 2 becomes "cdeab". i4 must not exceed the length.
                    if (i4 > 0) {
                        char[] cArr4 = new char[i2];
                        System.arraycopy(cArr2, 0, cArr4, 0, i2);
                        System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                        System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                    }
                    if (z) {
                        char[] cArr5 = new char[i2];
                        DecodeStateH.offset = 0;
                        while (DecodeStateH.offset < i2) {
                            cArr5[DecodeStateH.offset] = cArr2[i2 - DecodeStateH.offset - 1];
                            DecodeStateH.offset++;
                        }
                        cArr2 = cArr5;
                    }
                    // Subtracts slot 2 from every char, but only when that value is positive.
                    if (i3 > 0) {
                        DecodeStateH.offset = 0;
                        while (DecodeStateH.offset < i2) {
                            cArr2[DecodeStateH.offset] = (char) (cArr2[DecodeStateH.offset] - iArr[2]);
                            DecodeStateH.offset++;
                        }
                    }
                    str2 = new String(cArr2);
                }
                return str2;
            } catch (Throwable thrown) {
                throw get(thrown);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException get(Throwable th) throws T {
            throw (T) th;
        }
    }

    public static final class PAGSdkProbe extends BaseProbe {
        private static char[] charTable;
        private static long seed;
        private static int counter = 0;
        private static int parity = 1;

        static {
            charTable = new char[]{};
            // Multiplied by each char's position in get, so position 0 gets no seed mask.
            seed = -5994887538470238555L;
        }

        @Override
        public final String getAdapterName() {
            int i = 2 % 2;
            int i1 = parity + 97;
            counter = i1 % 128;
            String intern;
            switch (i1 % 2 != 0 ? 1 : 0) {
                case 1:
                    // View.resolveSize with a measure spec whose mode bits are zero (UNSPECIFIED)
                    // returns the requested size, so c is 1 here and 0 in the other branch.
                    intern = get((char) View.resolveSize(1, 1), 1 - (byte) KeyEvent.getModifierMetaStateMask(),
                            73 / (ViewConfiguration.getScrollDefaultDelay() + 84)).intern();
                    break;
                default:
                    intern = get((char) View.resolveSize(0, 0), 1 + (byte) KeyEvent.getModifierMetaStateMask(),
                            43 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
                    break;
            }
            return intern;
        }

        @Override
        public final Class getSdkClass() {
            int i = 2 % 2;
            int i1 = parity + 45;
            counter = i1 % 128;
            Class cls;
            switch (i1 % 2 != 0 ? 1 : 0) {
                case 1:
                    // Both cases assign PAGSdk.class.
                    cls = PAGSdk.class;
                    try {
                        int i2 = 38 / 0;
                        break;
                    } catch (Throwable th) {
                        throw th;
                    }
                default:
                    cls = PAGSdk.class;
                    break;
            }
            int i2 = parity + 39;
            counter = i2 % 128;
            switch (i2 % 2 != 0 ? 10 : 52) {
                case 52:
                    return cls;
                default:
                    try {
                        ((PAGSdkProbe) null).superHashCode();
                        return cls;
                    } catch (Throwable th) {
                        throw th;
                    }
            }
        }

        // XOR-decodes a run of the character table with a position-dependent key
        private static String get(char c, int i, int i2) {
            String str;
            synchronized (CharState.lock) {
                // i2 is the output length, and charTable must hold i + i2 chars or the loop throws
                // ArrayIndexOutOfBoundsException.
                char[] cArr = new char[i2];
                CharState.index = 0;
                while (CharState.index < i2) {
                    // Worked example at index 0: the seed product is 0, so the char is
                    // charTable[i] ^ c. Later indices also XOR the low 16 bits of index * seed.
                    cArr[CharState.index] = (char) (int) (charTable[i + CharState.index] ^ CharState.index * seed ^ c);
                    CharState.index++;
                }
                str = new String(cArr);
            }
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
