/*
 * Two providers, the outer class and the nested OguryRewardProvider, each report an adapter name,
 * a version string and an SDK entry class, and each builds an adapter seeded with its version
 * string. Strings are rebuilt on demand: the outer class uses decryptText, a two-character grid
 * substitution over table, and the nested class uses decrypt, a 16-round routine over char pairs
 * with four key chars. Each class keeps its own static flowState and flowStep counters, which its
 * public methods advance modulo 128. Each decoder holds its own lock while it works, because it
 * keeps working values in static fields.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryReward;

import io.presage.Presage;

public final class PresageProvider extends BaseAdapter {
    private static int flowState = 0;
    private static int flowStep = 1;
    /**
     * table is read as a gridSize-by-gridSize grid in row-major order, so row * gridSize + col
     * must stay below its length.
     */
    private static char[] table = new char[]{};
    private static char gridSize = 4;

    @Override
    public final String getAdapterName() {
        int mod = 2 % 2;
        int next = flowStep + 11;
        flowState = next % 128;
        if (next % 2 != 0) {
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The length is 19 minus a sign test on thread time, so it shifts by at most one.
        String result = decryptText(19 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                "",
                (byte) (88 + (ViewConfiguration.getWindowTouchSlop() >> 8))
        ).intern();
        int after = flowState + 9;
        flowStep = after % 128;
        switch (after % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    ((PresageProvider) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return result;
        }
    }

    @Override
    public final String getSdkVersion() {
        int mod = 2 % 2;
        int next = flowStep + 65;
        flowState = next % 128;
        if (next % 2 != 0) {
        }
        // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and the shift by 6
        // adds 0, leaving a length of 5.
        String result = decryptText(
                5 + (android.os.Process.getThreadPriority(0) + 20 >> 6),
                "",
                (byte) (65 - TextUtils.lastIndexOf("", '0', 0))
        ).intern();
        int after = flowState + 87;
        flowStep = after % 128;
        switch (after % 2 == 0 ? 56 : 89) {
            case 89:
                return result;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Class getSdkClass() {
        int mod = 2 % 2;
        int next = flowState + 77;
        flowStep = next % 128;
        if (next % 2 == 0) {
        }
        Class sdkClass = Presage.class;
        int after = flowStep + 119;
        flowState = after % 128;
        switch (after % 2 != 0 ? 68 : 16) {
            case 68:
                try {
                    int length = ((Object[]) null).length;
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return sdkClass;
        }
    }

    @Override
    public final Adapter createAdapter() {
        int mod = 2 % 2;
        // Each call builds a new adapter, and getSdkVersion runs first, moving the counters again.
        PresageBridge adapter = new PresageBridge(getSdkVersion());
        int next = flowStep + 35;
        flowState = next % 128;
        switch (next % 2 != 0 ? 7 : 38) {
            case 7:
                try {
                    ((PresageProvider) null).superHashCode();
                    return adapter;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return adapter;
        }
    }

    // Pair-wise grid cipher: each char pair is mapped through the lookup table by row/column shifts.
    private static String decryptText(int len, String source, byte key) {
        char[] input = null;
        // A null source leaves input null; the reads below need text of at least len characters.
        if (source == null) {
            input = null;
        } else {
            input = source.toCharArray();
        }
        final char[] temp = input;
        // index, first, second and the row and column values are static fields in PairCipherState,
        // so the lock keeps concurrent calls from mixing them.
        synchronized (PairCipherState.LOCK) {
            char[] out = new char[len];
            // An odd len handles its last character alone by subtracting key; for len 5, out[4] is
            // set and pairs 0-1 and 2-3 follow.
            if (len % 2 != 0) {
                // Java evaluates out[--len] before the right side, so temp[len] already reads the
                // decremented index.
                out[--len] = (char) (temp[len] - key);
            }
            // Pairs run only when at least two characters remain; a len of 1 is fully handled by
            // the odd step.
            if (len > 1) {
                char[] sub = table;
                char addend = gridSize;
                for (PairCipherState.index = 0; PairCipherState.index < len; PairCipherState.index += 2) {
                    PairCipherState.first = temp[PairCipherState.index];
                    PairCipherState.second = temp[PairCipherState.index + 1];
                    // Two equal characters bypass the grid and each simply has key subtracted.
                    if (PairCipherState.first == PairCipherState.second) {
                        out[PairCipherState.index] = (char) (PairCipherState.first - key);
                        out[PairCipherState.index + 1] = (char) (PairCipherState.second - key);
                    } else {
                        // Division and remainder by gridSize give grid coordinates; with gridSize
                        // 4, a char value of 9 lands in row 2, column 1.
                        PairCipherState.row1 = PairCipherState.first / addend;
                        PairCipherState.col1 = PairCipherState.first % addend;
                        PairCipherState.row2 = PairCipherState.second / addend;
                        PairCipherState.col2 = PairCipherState.second % addend;
                        // For a shared column, each row moves back one with wraparound: row 0
                        // becomes (0 + 4 - 1) % 4 = 3.
                        if (PairCipherState.col1 == PairCipherState.col2) {
                            PairCipherState.row1 = (PairCipherState.row1 + addend - 1) % addend;
                            PairCipherState.row2 = (PairCipherState.row2 + addend - 1) % addend;
                            out[PairCipherState.index] = sub[PairCipherState.row1 * addend + PairCipherState.col1];
                            out[PairCipherState.index + 1] = sub[PairCipherState.row2 * addend + PairCipherState.col2];
                        } else if (PairCipherState.row1 == PairCipherState.row2) {
                            PairCipherState.col1 = (PairCipherState.col1 + addend - 1) % addend;
                            PairCipherState.col2 = (PairCipherState.col2 + addend - 1) % addend;
                            out[PairCipherState.index] = sub[PairCipherState.row1 * addend + PairCipherState.col1];
                            out[PairCipherState.index + 1] = sub[PairCipherState.row2 * addend + PairCipherState.col2];
                        } else {
                            out[PairCipherState.index] = sub[PairCipherState.row1 * addend + PairCipherState.col2];
                            out[PairCipherState.index + 1] = sub[PairCipherState.row2 * addend + PairCipherState.col1];
                        }
                    }
                }
            }
            return new String(out);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Supplies the same four answers as the outer class for a second SDK entry class, using its
     * own counters and the decrypt routine.
     */
    public static final class OguryRewardProvider extends BaseAdapter {
        private static int flowState = 0;
        private static int flowStep = 1;
        /**
         * key0 and key1 mix into the first char of each pair and key2 and key3 into the second.
         */
        private static char key0 = '\ub904';
        private static char key1 = '\u17e2';
        private static char key2 = '\u2f16';
        private static char key3 = '\uebd9';

        @Override
        public final String getAdapterName() {
            int mod = 2 % 2;
            int next = flowState + 89;
            flowStep = next % 128;
            if (next % 2 == 0) {
            }
            // decrypt keeps only this many leading characters of its output, so this value sets
            // the name's length.
            String result = decrypt("", 24 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
            int after = flowState + 43;
            flowStep = after % 128;
            if (after % 2 == 0) {
            }
            return result;
        }

        @Override
        public final Class getSdkClass() {
            int mod = 2 % 2;
            int next = flowStep + 101;
            flowState = next % 128;
            Class sdkClass;
            switch (next % 2 != 0 ? 93 : 30) {
                case 93:
                    sdkClass = OguryReward.class;
                    try {
                        int length = ((Object[]) null).length;
                        break;
                    } catch (Throwable t) {
                        throw t;
                    }
                default:
                    sdkClass = OguryReward.class;
                    break;
            }
            return sdkClass;
        }

        @Override
        public final Adapter createAdapter() {
            int mod = 2 % 2;
            // Each call builds a new adapter, and getSdkVersion runs first, moving the counters
            // again.
            OguryAdapter adapter = new OguryAdapter(getSdkVersion());
            int next = flowState + 17;
            flowStep = next % 128;
            switch (next % 2 == 0 ? 0 : 1) {
                case 1:
                    return adapter;
                default:
                    try {
                        int length = ((Object[]) null).length;
                        return adapter;
                    } catch (Throwable t) {
                        throw t;
                    }
            }
        }

        @Override
        public final String getSdkVersion() {
            int mod = 2 % 2;
            int next = flowState + 123;
            flowStep = next % 128;
            if (next % 2 == 0) {
            }
            String result = decrypt("", 5 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
            int after = flowStep + 39;
            flowState = after % 128;
            if (after % 2 != 0) {
            }
            return result;
        }

        // TEA-style block decryption over char pairs, 16 rounds each.
        private static String decrypt(final String str, final int count) {
            Object value = str;
            if (value != null) {
                value = ((String) value).toCharArray();
            }
            final char[] charArray = (char[]) value;
            synchronized (BlockCipherState.lock) {
                // result matches the input length; count later trims it.
                final char[] result = new char[charArray.length];
                BlockCipherState.index = 0;
                final char[] array = new char[2];
                // Input is consumed two chars at a time, so its length is expected to be even.
                while (BlockCipherState.index < charArray.length) {
                    array[0] = charArray[BlockCipherState.index];
                    array[1] = charArray[BlockCipherState.index + 1];
                    // sum drops by 40503 after each round, so after the first round it is 58224 -
                    // 40503 = 17721.
                    int sum = 58224;
                    for (int i = 0; i < 16; ++i) {
                        // Since + binds tighter than ^, each step is (x + sum) ^ ((x << 4) + key)
                        // ^ ((x >>> 5) + key); the second char is undone before the first, and -=
                        // narrows to char, wrapping at 16 bits.
                        array[1] -= array[0] + sum ^ (array[0] << 4) + key2 ^ (array[0] >>> 5) + key3;
                        array[0] -= array[1] + sum ^ (array[1] << 4) + key0 ^ (array[1] >>> 5) + key1;
                        sum -= 40503;
                    }
                    result[BlockCipherState.index] = array[0];
                    result[BlockCipherState.index + 1] = array[1];
                    BlockCipherState.index += 2;
                }
                // count must not exceed the input length, or the String constructor throws.
                return new String(result, 0, count);
            }
        }
    }
}
