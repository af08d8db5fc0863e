/*
 * Checks one campaign's network version before the network starts. execute stores a fresh entry
 * for the app key with a true flag, then takes one of three paths. An SDK version equal to one
 * fixed value logs and marks the key MISSING. A key the sender reports as unsupported logs, marks
 * MISSING and sets another flag. Otherwise, outside debug, an unsupported version marks LOADED,
 * reports and stops, and a supported one runs a VerifyTaskInner and joins the pending list.
 * onError marks the key FAILED and reports. decryptXor and decryptTea produce the text used.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

final class VerifyTask extends BaseTask {
    final AdQualityEventSender owner;
    final CampaignManager campaign;
    final String campaignKey;
    private String prefix;

    VerifyTask(AdQualityEventSender owner, CampaignManager campaign, String key, String prefix) {
        this.owner = owner;
        this.campaign = campaign;
        this.campaignKey = key;
        this.prefix = prefix;
    }

    @Override
    public final void execute() throws Exception {
        JSONObject object;
        (object = AdQualityEventSender.buildEntry(this.owner, this.campaign)).put(decryptXor("", 25343 + KeyEvent.getDeadChar(0, 0)).intern(), true);
        AdQualityEventSender.getEntries(this.owner).put(this.campaign.getAppKey(), object);

        String sessionToken = campaign.getSdkVersion();

        // The registry may be null; each branch checks it before posting a cache update.
        ComponentRegistry registry = AdQualityEventSender.getRegistry(this.owner);

        // sessionToken is the campaign's SDK version, compared here against one fixed string.
        if (decryptXor("", 53848 - MotionEvent.axisFromString("")).intern().equals(sessionToken)) {
            float maxVolume = AudioTrack.getMaxVolume();
            Logger.log(decryptTea("", 15 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                    new StringBuilder().append(this.campaign.getUserId()).append(decryptTea("", 22 - KeyEvent.keyCodeFromString("")).intern()).toString());


            if (registry != null) {
                TaskExecutor.post(new CacheStateTask(registry, this.campaignKey, CacheStatus.State.MISSING));
            }
        } else if (AdQualityEventSender.isUnsupported(owner, this.campaignKey)) {
            Logger.log(decryptTea("", 16 + Color.argb(0, 0, 0, 0)).intern(), new StringBuilder().append(this.campaign.getUserId())
                    .append(decryptXor("", 45427 - Drawable.resolveOpacity(0, 0)).intern()).toString());
            if (registry != null) {
                TaskExecutor.post(new CacheStateTask(registry, this.campaignKey, CacheStatus.State.MISSING));
            }
            // This flag is set only on the unsupported-key path.
            object.put(decryptTea("", 3 - Drawable.resolveOpacity(0, 0)).intern(), true);

        } else {
            // The network's version is not accepted: report it and do not start the network.
            if (!AdQualityEventSender.isDebug() && !AdQualityEventSender.isVersionSupported(this.campaign, sessionToken)) {
                object.put(decryptXor("", 2833 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), false);

                if (registry != null) {
                    // A rejected version is marked LOADED, not FAILED; only onError posts FAILED.
                    TaskExecutor.post(new CacheUpdateTask(registry, this.campaignKey, CacheStatus.State.LOADED));
                }

                long elapsedRealtime = SystemClock.elapsedRealtime();
                Logger.report(decryptTea("", 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new StringBuilder().append(this.prefix)
                        .append(decryptTea("", 12 - TextUtils.indexOf("", '0', 0, 0)).intern()).append(sessionToken).append(decryptTea("", 38 + Color.green(0)).intern()).toString(),
                        null, true, true, false);

                if (this.campaign.isEnabled()) {
                    this.owner.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
                            new StringBuilder().append(this.campaign.getUserId()).append(decryptTea("", 14 + ImageFormat.getBitsPerPixel(0)).intern()).append(this.campaign.getSdkVersion())
                                    .append(decryptTea("", 38 + ExpandableListView.getPackedPositionType(0L)).intern()).toString());
                }
                float maxVolume = AudioTrack.getMaxVolume();
                object.remove(decryptXor("", 25344 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
                // This removes the same key as the end of the method before returning, so this
                // exit leaves the entry as the other paths do.
                return;
            }

            // The campaign is added to the pending list after the inner task is handed to the
            // executor.
            TaskExecutor.execute(new VerifyTaskInner(this));
            AdQualityEventSender.getPending(this.owner).add(campaign);
        }
        float maxVolume = AudioTrack.getMaxVolume();
        object.remove(decryptXor("", 25344 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
    }

    @Override
    public final void onError(Throwable error) {
        ComponentRegistry registry;
        if ((registry = AdQualityEventSender.getRegistry(this.owner)) != null) {
            TaskExecutor.post(new CacheUpdateTask(registry, this.campaignKey, CacheStatus.State.FAILED));
        }
        Logger.report(decryptTea("", 16 - TextUtils.getCapsMode("", 0, 0)).intern(), new StringBuilder()
                .append(decryptXor("", 11689 - (android.os.Process.myTid() >> 22)).intern()).append(this.campaignKey).toString(), error, true, true, true);
    }

    private static long seed = -4325221177743454277L;

    /**
     * XORs each char with its index times key and with the seed, keeping the low 16 bits; for
     * example, index 2 with key 5 XORs with 10 and the seed. Index 0 is XORed only with the seed.
     */
    private static String decryptXor(String text, int key) {
        char[] input = text != null ? text.toCharArray() : null;

        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[input.length];
            for (XorCipherState.index = 0; XorCipherState.index < input.length; ++XorCipherState.index) {
                output[XorCipherState.index] = (char) (int) (input[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ seed);
            }
            return new String(output);
        }
    }

    /**
     * Four 16-bit key words that decryptTea mixes into every round.
     */
    private static char keyA = 0xA9B0;
    private static char keyB = 0xE182;
    private static char keyC = 0xCAA2;
    private static char keyD = 0x1C05;

    /**
     * Takes chars two at a time as a pair of 16-bit halves and runs sixteen rounds that subtract
     * mixed values of the other half, then trims the result to length chars. The input must have
     * an even length of at least length chars.
     */
    private static String decryptTea(String text, int length) {
        if (text.isEmpty()) return "";
        char[] input = text != null ? text.toCharArray() : null;

        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            char[] state = new char[2];

            for (BlockCipherState.index = 0; BlockCipherState.index < input.length; BlockCipherState.index += 2) {
                state[0] = input[BlockCipherState.index];
                state[1] = input[BlockCipherState.index + 1];

                int sum = 58224;
                for (int i = 0; i < 16; ++i) {

                    // The compound subtraction narrows the result back to a 16-bit char each time.
                    state[1] -= ((state[0] + sum) ^ ((state[0] << 4) + keyA) ^ ((state[0] >>> 5) + keyC));


                    state[0] -= ((state[1] + sum) ^ ((state[1] << 4) + keyD) ^ ((state[1] >>> 5) + keyB));

                    // sum is an int and is never narrowed, so it falls from 58224 to 17721 and
                    // then to -22782 within the first rounds.
                    sum -= 40503;
                }

                output[BlockCipherState.index] = state[0];
                output[BlockCipherState.index + 1] = state[1];
            }
            return new String(output, 0, length);
        }
    }
}
