/*
 * Completes a VerifyTask's campaign when no error is yet recorded under its app key. It marks the
 * key READY in the registry, stores a rebuilt entry with a false flag, copies the registry's entry
 * value into the error map and reports that value. When the campaign is enabled, it also tells the
 * listener that initialization failed. decryptBlock produces the keys and messages from int pairs
 * through sixteen mixing rounds over the static key array.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class SendTask extends BaseTask {
    private VerifyTask holder;

    SendTask(VerifyTask holder) { this.holder = holder; }

    @Override
    public final void execute() {
        // This method itself records an error under the app key, so a second run for the same
        // campaign does nothing.
        if (!AdQualityEventSender.getErrors(holder.owner).containsKey(holder.campaign.getAppKey())) {
            ComponentRegistry registry;
            // Without a registry it returns before storing anything.
            if ((registry = AdQualityEventSender.getRegistry(holder.owner)) == null) {
                return;
            }
            TaskExecutor.post(new CacheUpdateTask(registry, holder.campaign.getAppKey(), CacheStatus.State.READY));


            JSONObject object = AdQualityEventSender.buildEntry(holder.owner, holder.campaign);
            // A JSONException is ignored, and the entry is then stored without the flag.
            try { object.put(decryptBlock(new int[] {}, 3 - View.resolveSizeAndState(0, 0, 0)).intern(), false); } catch (JSONException unused) {}

            AdQualityEventSender.getEntries(holder.owner).put(holder.campaign.getAppKey(), object);
            String entryValue = registry.getEntryValue(holder.campaign.getAppKey());
            // The registry's entry value becomes the error text and also the message reported at
            // the end.
            AdQualityEventSender.getErrors(holder.owner).put(holder.campaign.getAppKey(), entryValue);

            // The listener is told only for enabled campaigns; the report below runs either way.
            if (holder.campaign.isEnabled()) {
                holder.owner.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, new StringBuilder().append(holder.campaign.getUserId())
                        .append(decryptBlock(new int[] {}, 13 + View.resolveSizeAndState(0, 0, 0)).intern())
                        .append(holder.campaign.getSdkVersion()).append(decryptBlock(new int[] {}, 29 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())
                        .append(holder.campaign.resolveUrl()).append(decryptBlock(new int[] {}, 10 + TextUtils.indexOf("", '0', 0)).intern()).toString());

            }

            Logger.report(decryptBlock(new int[] {}, 16 - Gravity.getAbsoluteGravity(0, 0)).intern(), entryValue, null, true, true, false);
        }
    }

    private static int[] keys = {};

    /**
     * Treats each pair of ints as two 32-bit halves, runs sixteen rounds with the keys in reversed
     * order, applies the last two keys, and emits four chars per pair, then trims the result to
     * len chars. It needs an even number of ints, 18 keys, and len no larger than twice the int
     * count.
     */
    private static String decryptBlock(int[] nibbles, int len) {
        if (nibbles.length == 0) return "";
        synchronized (IntTableUtils.LOCK) {
            char[] t = new char[4];
            char[] stream = new char[nibbles.length << 1];
            // The keys are cloned so the in-place reversals never change the static array;
            // reversing again after each block restores the same order for the next one.
            int[] shiftedKeys = keys.clone();

            IntTableUtils.reserved1 = 0;
            while (IntTableUtils.reserved1 < nibbles.length) {

                // For example, the int 0x00020003 gives t[0] = 2 and t[1] = 3, which recombine
                // below into (2<<16)+3.
                t[0] = (char) (nibbles[IntTableUtils.reserved1] >> 16);
                t[1] = (char) nibbles[IntTableUtils.reserved1];
                t[2] = (char) (nibbles[IntTableUtils.reserved1 + 1] >> 16);
                t[3] = (char) nibbles[IntTableUtils.reserved1 + 1];

                IntTableUtils.reserved2 = (t[0] << 16) + t[1];
                IntTableUtils.reserved3 = (t[2] << 16) + t[3];

                IntTableUtils.reverseInPlace(shiftedKeys);

                for (int i = 0; i < 16; i++) {
                    // Each round XORs the left half with a key, mixes its table lookup into the
                    // right half, and then swaps the halves.
                    IntTableUtils.reserved3 = IntTableUtils.tableLookup(IntTableUtils.reserved2 ^= shiftedKeys[i]) ^ IntTableUtils.reserved3;
                    int swap = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = swap;
                }

                // This undoes the swap from the last round before the two final keys are applied.
                int swapBack = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = swapBack;

                IntTableUtils.reserved3 = swapBack ^ shiftedKeys[16];
                IntTableUtils.reserved2 ^= shiftedKeys[17];

                t[0] = (char) (IntTableUtils.reserved2 >>> 16);
                t[1] = (char) IntTableUtils.reserved2;
                t[2] = (char) (IntTableUtils.reserved3 >>> 16);
                t[3] = (char) IntTableUtils.reserved3;

                IntTableUtils.reverseInPlace(shiftedKeys);

                stream[IntTableUtils.reserved1 << 1] = t[0];
                stream[(IntTableUtils.reserved1 << 1) + 1] = t[1];
                stream[(IntTableUtils.reserved1 << 1) + 2] = t[2];
                stream[(IntTableUtils.reserved1 << 1) + 3] = t[3];
                // Each step consumes two ints and writes four chars.
                IntTableUtils.reserved1 += 2;
            }

            return new String(stream, 0, len);
        }
    }
}
