/*
 * Runs as a queued task that builds a JSON ad request and hands it to the controller's ad loader,
 * then optionally starts the loader. It follows its chain of outer links back to the
 * PostTaskRunner, which supplies the useOverride, overrideName and notify flags, and to the
 * controller. That whole chain must already exist when execute runs. The empty flag from
 * TextValidationCallback goes into the request unchanged.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class AdLoadTask extends BaseTask {
    /**
     * Whether the stored setting read earlier was null or empty; passed straight through to
     * AdRequestBuilder.buildJson.
     */
    private boolean empty;
    private TextValidationCallback outer;
    /**
     * Folded by XOR into every decoded character, together with the per-index term.
     */
    private static long cipherKey = -1851680677857323716L;
    // Counters that steer between branches.
    private static int branchState = 0;
    private static int branchSeed = 1;

    AdLoadTask(TextValidationCallback textValidationCallback, boolean empty) {
        this.outer = textValidationCallback;
        this.empty = empty;
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.BaseTask
    public final void execute() {
        branchState = (branchSeed + 69) % 128;
        AdLoader adLoader = AdQualityController.getAdLoader(this.outer.outer.outer.outer.outer);
        String intern = decrypt("", 27073 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        String str;
        // The request name is null unless useOverride is set; then overrideName wins, and the
        // decoded fallback is used only when overrideName is null.
        if (this.outer.outer.outer.outer.useOverride) {
            if (this.outer.outer.outer.outer.overrideName != null) {
                str = this.outer.outer.outer.outer.overrideName;
                branchSeed = (branchState + 59) % 128;
            } else {
                str = decrypt("", 41863 - TextUtils.getCapsMode("", 0, 0)).intern();
            }
        } else {
            str = null;
        }
        AdRequest adRequest = AdQualityController.getAdRequest(this.outer.outer.outer.outer.outer);
        new MIntegralProviders(AdQualityController.getContext(this.outer.outer.outer.outer.outer));
        adLoader.load(intern, AdRequestBuilder.buildJson(str, adRequest, this.empty,
                AdQualityController.getDeviceState(this.outer.outer.outer.outer.outer)));
        // start is called only after load has already been given the built request.
        if (this.outer.outer.outer.outer.notify) {
            int step = branchSeed + 29;
            branchState = step % 128;
            AdQualityController.getAdLoader(this.outer.outer.outer.outer.outer).start();
            if (step % 2 != 0) {
                ((AdLoadTask) null).hashCode();
            }
        }
    }

    /**
     * Each character becomes char ^ (index * seed) ^ cipherKey, narrowed to char, so at index 0
     * the seed drops out and only cipherKey applies. The index and key live in shared statics, so
     * the lock keeps concurrent decoders from overwriting each other's state. A null str fails at
     * chars.length.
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
