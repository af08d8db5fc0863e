/*
 * Turns the two config-load failures, a timeout and a missing network, into init errors on the
 * controller reached through InitSequence. Each failure has its own ISAdQualityInitError code and
 * a decoded message. Both callbacks update the shared static counters and then choose between two
 * calls that differ only in the integer passed to decrypt. The error code reported is the same on
 * either branch.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.AndroidCharacter;
import android.view.Gravity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitErrorReporter implements ConfigManager.ConfigLoadListener {
    private InitSequence outer;
    /**
     * Folded by XOR into every character that decrypt produces.
     */
    private static long cipherKey = 2721872533005641755L;
    // Counters that steer between equivalent branches.
    private static int branchState = 0;
    private static int branchSeed = 1;

    InitErrorReporter(InitSequence initSequence) {
        this.outer = initSequence;
    }

    @Override
    public final void onConfigLoadTimeout() {
        int step = branchSeed + 81;
        branchState = step % 128;
        // step is branchSeed + 81; with the starting branchSeed of 1 it is 82, which is even, so
        // the first branch runs.
        if (step % 2 == 0) {
            AdQualityController.reportInitError(this.outer.outer, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                    decrypt("", 52883 - Gravity.getAbsoluteGravity(0, 0)).intern());
        } else {
            AdQualityController.reportInitError(this.outer.outer, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT,
                    decrypt("", 52883 / Gravity.getAbsoluteGravity(1, 1)).intern());
        }
    }

    @Override
    public final void onNoNetwork() {
        // This callback reads branchState, not branchSeed; while branchState is still 0, step is
        // 95, which is odd, so the second branch runs.
        int step = branchState + 95;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            AdQualityController.reportInitError(this.outer.outer, ISAdQualityInitError.NO_NETWORK_CONNECTION,
                    decrypt("", 44819 >>> AndroidCharacter.getMirror(' ')).intern());
        } else {
            AdQualityController.reportInitError(this.outer.outer, ISAdQualityInitError.NO_NETWORK_CONNECTION,
                    decrypt("", 44819 + AndroidCharacter.getMirror('0')).intern());
        }
        // branchSeed is written again after the report, this time derived from branchState.
        branchSeed = (branchState + 67) % 128;
    }

    /**
     * Same per-character XOR as the other decoders: char ^ (index * seed) ^ cipherKey, narrowed to
     * char. The shared XorDecodeState lock guards the static index and key.
     */
    private static String decrypt(String str, int seed) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorDecodeState.LOCK) {
            XorDecodeState.key = seed;
            char[] out = new char[chars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < chars.length) {
                out[XorDecodeState.index] = (char) (chars[XorDecodeState.index]
                        ^ XorDecodeState.index * XorDecodeState.key ^ cipherKey);
                XorDecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
