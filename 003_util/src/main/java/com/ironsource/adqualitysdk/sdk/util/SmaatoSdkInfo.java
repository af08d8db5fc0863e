/*
 * Reports BaseAdapter details for the SDK whose entry class is imported. decode rebuilds the name
 * and version from a slice of the static table. It undoes up to four steps in a fixed order: a
 * running difference driven by one flag byte per position, a left rotation, a reversal, and the
 * subtraction of a shift. Each public method moves flowCounter and flowState by a parity-chosen
 * step modulo 128. createAdapter also calls getSdkVersion, so it moves them twice.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoSdkInfo extends BaseAdapter {
    private static char[] table = {};
    private static int flowCounter = 0;
    private static int flowState = 1;

    @Override
    public final String getAdapterName() {
        String str;
        int i = 2 % 2;
        int step = flowCounter + 79;
        flowState = step % 128;
        if (step % 2 == 0) {
            // Both branches make the same call, so the parity here affects only the counters.
            str = decode("", new int[]{}, true).intern();
        } else {
            str = decode("", new int[]{}, true).intern();
        }
        int step2 = flowCounter + 67;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
        }
        Class clazz = SmaatoSdk.class;
        int step2 = flowCounter + 77;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            try {
                int i3 = 37 / 0;
                return clazz;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clazz;
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        SmaatoAdapter smaatoAdapter = new SmaatoAdapter(getSdkVersion());
        int step = flowState + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
        }
        return smaatoAdapter;
    }

    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int step = flowState + 109;
        flowCounter = step % 128;
        if (step % 2 != 0) {
        }
        // The decode happens whatever the parity of step, so the version string does not depend on
        // the counters.
        String intern = decode("", new int[]{}, true).intern();
        int step2 = flowCounter + 51;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return intern;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intern;
    }

    /**
     * Decodes an obfuscated string constant from the character table.
     * params holds the start, length, shift and rotation.
     */
    private static String decode(String str, int[] params, boolean reverse) {
        try {
            byte[] bytes = str == null ? null : str.getBytes("");
            String result;
            // SmaatoWrapper.Zero is the loop index for every pass. The lock keeps another decode
            // from moving this shared static during a pass.
            synchronized (SmaatoWrapper.lock) {
                // params must hold at least four entries, and start plus length must fit in table,
                // or arraycopy throws; the exception then leaves through sneakyThrow.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // With a flag string, each char is doubled, plus one where its flag byte is 1,
                // minus the previous decoded char. For chars {3, 5} and flags {1, 0} this gives 7
                // - 0 = 7, then 10 - 7 = 3. bytes must be at least length long.
                if (bytes != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    SmaatoWrapper.Zero = 0;
                    while (SmaatoWrapper.Zero < length) {
                        if (bytes[SmaatoWrapper.Zero] == 1) {
                            decoded[SmaatoWrapper.Zero] = (char) ((chars[SmaatoWrapper.Zero] << 1) + 1 - previous);
                        } else {
                            decoded[SmaatoWrapper.Zero] = (char) ((chars[SmaatoWrapper.Zero] << 1) - previous);
                        }
                        previous = decoded[SmaatoWrapper.Zero];
                        SmaatoWrapper.Zero++;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end: abcde with rotation 2 becomes cdeab.
                // rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after rotation, so swapping these two blocks changes the result
                // whenever both apply.
                if (reverse) {
                    char[] reversed = new char[length];
                    SmaatoWrapper.Zero = 0;
                    while (SmaatoWrapper.Zero < length) {
                        reversed[SmaatoWrapper.Zero] = chars[length - SmaatoWrapper.Zero - 1];
                        SmaatoWrapper.Zero++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char. A zero or
                // negative shift leaves the chars as they are.
                if (shift > 0) {
                    SmaatoWrapper.Zero = 0;
                    while (SmaatoWrapper.Zero < length) {
                        chars[SmaatoWrapper.Zero] = (char) (chars[SmaatoWrapper.Zero] - params[2]);
                        SmaatoWrapper.Zero++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The erased cast rethrows checked exceptions undeclared. The return type only lets callers
     * write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
