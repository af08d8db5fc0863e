/*
 * Receives the setting read by PlacementRequestTask and always submits an AdLoadTask, passing
 * whether that value was empty. When the value is empty, it first writes a decoded value under a
 * decoded key, with no completion callback. The write and the submit happen in that order on the
 * same call, but the write is not waited for.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class TextValidationCallback implements PrefsStore.ValueCallback {
    final PlacementRequestTask outer;
    private static long cipherKey = -1296698730471629185L;
    // Counters that steer between equivalent branches.
    private static int branchState = 0;
    private static int branchSeed = 1;

    TextValidationCallback(PlacementRequestTask placementRequestTask) {
        this.outer = placementRequestTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.PrefsStore.ValueCallback
    public final void onValue(String str) {
        branchSeed = (branchState + 35) % 128;
        // TextUtils.isEmpty is true both for null and for a zero-length string.
        boolean empty = TextUtils.isEmpty(str);
        if (empty) {
            AdQualityController.getSettingsStore(this.outer.outer.outer.outer)
                    .putStringAsync(decrypt("", -ImageFormat.getBitsPerPixel(0)).intern(),
                            decrypt("", 1 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), null);
            branchState = (branchSeed + 55) % 128;
        }
        // Runs whether or not the write above has completed.
        ListenerRegistry.submit(new AdLoadTask(this, empty));
    }

    /**
     * Gets a working buffer from KeyedDecodeState.prepare, then XORs each character from index 4
     * onward with out[index % 4] and with (index - 4) * cipherKey. For example, index 6 is mixed
     * with out[2] and 2 * cipherKey. Indices 0 to 3 are never changed; they act only as key.
     */
    private static String decrypt(String str, int seed) {
        if ("".equals(str)) return "";
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (KeyedDecodeState.LOCK) {
            char[] out = KeyedDecodeState.prepare(cipherKey, chars, seed);
            KeyedDecodeState.index = 4;
            while (KeyedDecodeState.index < out.length) {
                KeyedDecodeState.offset = KeyedDecodeState.index - 4;
                out[KeyedDecodeState.index] = (char) (out[KeyedDecodeState.index]
                        ^ out[KeyedDecodeState.index % 4] ^ KeyedDecodeState.offset * cipherKey);
                KeyedDecodeState.index++;
            }
            // The four key characters are left out of the returned string.
            result = new String(out, 4, out.length - 4);
        }
        return result;
    }
}
