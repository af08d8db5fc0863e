/*
 * Describes how to detect and bridge a Vungle SDK: the two nested probes each name a Vungle API
 * client class, decode an adapter name and build an Adapter, while the base class supplies
 * getSdkVersion. The com.vungle.ads probe builds a VungleAdsAdapter from getSdkVersion, and the
 * com.vungle.warren probe builds a VungleAdapterConfig from its own decoded string. All decoders
 * keep their loop state in static fields of IntTableUtils or DecodeState3 and run under those
 * classes' locks, so concurrent decodes are serialized.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.vungle.ads.internal.network.VungleApiClient;

public abstract class VungleProbe extends BaseAdapter {

    private static int cursor = 0;
    private static int seed = 1;
    /**
     * Subkey table for decodeString; it is cloned on each call so the in-place reversals never
     * alter it.
     */
    private static int[] keyTable = new int[]{};

    @Override
    public final String getSdkVersion() {
        int guard = 2 % 2;
        int next = seed + 33;
        cursor = next % 128;
        // Each call decodes afresh; nothing is cached.
        String name = decodeString(new int[]{}, 6 - Drawable.resolveOpacity(0, 0)).intern();
        int next2 = seed + 109;
        cursor = next2 % 128;
        return name;
    }

    // 16-round Feistel decode over pairs of packed ints
    private static String decodeString(int[] input, int outLength) {
        // Input is read two ints at a time, each int yielding two 16-bit chars, so src must have
        // even length or the second read goes past its end; outLength must not exceed twice
        // src.length.
        int[] src = input;
        int outLen = outLength;
        String result;
        synchronized (IntTableUtils.LOCK) {
            char[] block = new char[4];
            char[] out = new char[src.length << 1];
            int[] subkeys = (int[]) keyTable.clone();
            IntTableUtils.reserved1 = 0;
            while (IntTableUtils.reserved1 < src.length) {
                block[0] = (char) (src[IntTableUtils.reserved1] >> 16);
                block[1] = (char) src[IntTableUtils.reserved1];
                block[2] = (char) (src[IntTableUtils.reserved1 + 1] >> 16);
                block[3] = (char) src[IntTableUtils.reserved1 + 1];
                IntTableUtils.reserved2 = (block[0] << 16) + block[1];
                IntTableUtils.reserved3 = (block[2] << 16) + block[3];
                // Reversed before each pair and back after it, so every pair is decoded with the
                // subkeys in reverse order: with 18 entries, the first round uses the last entry
                // and the two final steps use what were entries 1 and 0.
                IntTableUtils.reverseInPlace(subkeys);
                // Each round XORs the left half with a subkey, passes it through tableLookup, XORs
                // that into the right half and swaps the halves.
                for (int round = 0; round < 16; round++) {
                    IntTableUtils.reserved3 = IntTableUtils.tableLookup(IntTableUtils.reserved2 ^= subkeys[round])
                            ^ IntTableUtils.reserved3;
                    int tmp = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = tmp;
                }
                // Undoes the last round's swap, then XORs the halves with the two final subkeys.
                int swap = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = swap;
                IntTableUtils.reserved3 = swap ^ subkeys[16];
                IntTableUtils.reserved2 ^= subkeys[17];
                int[] pair = {IntTableUtils.reserved2, IntTableUtils.reserved3};
                block[0] = (char) (IntTableUtils.reserved2 >>> 16);
                block[1] = (char) IntTableUtils.reserved2;
                block[2] = (char) (IntTableUtils.reserved3 >>> 16);
                block[3] = (char) IntTableUtils.reserved3;
                IntTableUtils.reverseInPlace(subkeys);
                // reserved1 advances by 2, so the pair starting at int i writes chars 2i to 2i+3:
                // ints 0 and 1 fill chars 0 to 3, ints 2 and 3 fill chars 4 to 7, with no overlap.
                out[IntTableUtils.reserved1 << 1] = block[0];
                out[(IntTableUtils.reserved1 << 1) + 1] = block[1];
                out[(IntTableUtils.reserved1 << 1) + 2] = block[2];
                out[(IntTableUtils.reserved1 << 1) + 3] = block[3];
                IntTableUtils.reserved1 += 2;
            }
            // Only the first outLen chars are kept; any trailing chars are dropped.
            result = new String(out, 0, outLen);
        }
        return result;
    }

    /**
     * Probe for the client class under com.vungle.ads.internal.network; the adapter it builds is
     * named by getSdkVersion.
     */
    public static final class AlternateApiClientInfo extends VungleProbe {

        private static int index = 1;
        private static int counter = 0;

        /**
         * Four constants mixed into every decodeText round; the sibling probe uses different
         * values, so the same input decodes differently in each.
         */
        private static char saltC;
        private static char saltB;
        private static char saltD;
        private static char saltA;

        static {
            saltC = 58943;
            saltB = 58740;
            saltD = 1680;
            saltA = 30900;
        }

        @Override
        public final String getAdapterName() {
            int guard = 2 % 2;
            int next = counter + 57;
            index = next % 128;
            // The second argument is the output length; the text must hold at least that many
            // chars.
            String result = decodeText("", 47 - Color.alpha(0)).intern();
            int next2 = counter + 101;
            index = next2 % 128;
            if (next2 % 2 == 0) {
                try {
                    int zero = 18 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        @Override
        public final Class getSdkClass() {
            int guard = 2 % 2;
            int next = index + 33;
            counter = next % 128;
            // Resolving this class literal needs the Vungle SDK on the classpath; without it,
            // NoClassDefFoundError is thrown here.
            Class apiClass = VungleApiClient.class;
            int next2 = index + 119;
            counter = next2 % 128;
            if (next2 % 2 == 0) {
                return apiClass;
            }
            try {
                int length = ((Object[]) null).length;
                return apiClass;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Adapter createAdapter() {
            int guard = 2 % 2;
            // The adapter's name comes from getSdkVersion, so every createAdapter call runs the
            // int decoder again.
            VungleAdsAdapter adapter = new VungleAdsAdapter(getSdkVersion());
            int next = counter + 101;
            index = next % 128;
            if (next % 2 == 0) {
                try {
                    int zero = 93 / 0;
                    return adapter;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return adapter;
        }

        // TEA-style decode of char pairs
        private static String decodeText(String text, int outLen) {
            // text is taken in pairs, so an odd length reads past the end, and null fails at
            // chars.length. Each pair gets 16 rounds of subtractions; compound assignment on char
            // wraps modulo 65536, while sum stays an int and goes negative by the second round:
            // 58224-40503=17721, then 17721-40503=-22782.
            Object obj = text;
            if (obj != null) {
                obj = ((String) obj).toCharArray();
            }
            char[] chars = (char[]) obj;
            int limit = outLen;
            String result;
            // DecodeState3.lock is shared with the sibling probe's decodeText, so decodes from
            // both classes wait on each other.
            synchronized (DecodeState3.lock) {
                char[] out = new char[chars.length];
                DecodeState3.cursor = 0;
                char[] pair = new char[2];
                while (DecodeState3.cursor < chars.length) {
                    pair[0] = chars[DecodeState3.cursor];
                    pair[1] = chars[DecodeState3.cursor + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        pair[1] -= pair[0] + sum ^ (pair[0] << 4) + saltC ^ (pair[0] >>> 5) + saltD;
                        pair[0] -= pair[1] + sum ^ (pair[1] << 4) + saltA ^ (pair[1] >>> 5) + saltB;
                        sum -= 40503;
                    }
                    out[DecodeState3.cursor] = pair[0];
                    out[DecodeState3.cursor + 1] = pair[1];
                    DecodeState3.cursor += 2;
                }
                result = new String(out, 0, limit);
            }
            return result;
        }
    }

    /**
     * Probe for the client class under com.vungle.warren; its adapter is a VungleAdapterConfig
     * whose invokers reach com.vungle.warren models and repository.
     */
    public static final class VungleApiClientInfo extends VungleProbe {

        private static char saltC;
        private static char saltB;
        private static char saltD;
        private static char saltA;
        private static int counter = 0;
        private static int index = 1;

        static {
            saltC = 43895;
            saltB = 47927;
            saltD = 12879;
            saltA = 11344;
        }

        @Override
        public final String getAdapterName() {
            int guard = 2 % 2;
            int next = counter + 39;
            index = next % 128;
            String result = decodeText("", 33 - TextUtils.indexOf("", "", 0, 0)).intern();
            int next2 = counter + 117;
            index = next2 % 128;
            if (next2 % 2 != 0) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getSdkClass() {
            int guard = 2 % 2;
            int next = counter + 57;
            index = next % 128;
            // Same classpath requirement as the sibling, here for the com.vungle.warren package.
            Class apiClass = com.vungle.warren.VungleApiClient.class;
            int next2 = index + 29;
            counter = next2 % 128;
            if (next2 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return apiClass;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return apiClass;
        }

        @Override
        public final Adapter createAdapter() {
            int guard = 2 % 2;
            // Unlike the sibling, the adapter name is decoded here rather than taken from
            // getSdkVersion.
            VungleAdapterConfig vungleConfig = new VungleAdapterConfig(decodeText("", 7 + (byte) KeyEvent.getModifierMetaStateMask()).intern());
            int next = counter + 63;
            index = next % 128;
            if (next % 2 == 0) {
                try {
                    int zero = 95 / 0;
                    return vungleConfig;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return vungleConfig;
        }

        // TEA-style decode of char pairs
        private static String decodeText(String text, int outLen) {
            // Same rounds as the sibling's decodeText; only the four salt values differ.
            Object obj = text;
            if (obj != null) {
                obj = ((String) obj).toCharArray();
            }
            char[] chars = (char[]) obj;
            int limit = outLen;
            String result;
            synchronized (DecodeState3.lock) {
                char[] out = new char[chars.length];
                DecodeState3.cursor = 0;
                char[] pair = new char[2];
                while (DecodeState3.cursor < chars.length) {
                    pair[0] = chars[DecodeState3.cursor];
                    pair[1] = chars[DecodeState3.cursor + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        pair[1] -= pair[0] + sum ^ (pair[0] << 4) + saltC ^ (pair[0] >>> 5) + saltD;
                        pair[0] -= pair[1] + sum ^ (pair[1] << 4) + saltA ^ (pair[1] >>> 5) + saltB;
                        sum -= 40503;
                    }
                    out[DecodeState3.cursor] = pair[0];
                    out[DecodeState3.cursor + 1] = pair[1];
                    DecodeState3.cursor += 2;
                }
                result = new String(out, 0, limit);
            }
            return result;
        }
    }
}
