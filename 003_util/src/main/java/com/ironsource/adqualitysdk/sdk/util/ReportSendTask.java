/*
 * Saves one ResultData report as JSON in the ReportStore's preferences, then runs an optional
 * follow-up task. ReportStore.storeReport posts this task to the background handler. execute first
 * compares a stored integer, read under a prefixed key, with the store's limit. Only when that
 * value is at or below the limit does it build the storage key, serialize the report, log it and
 * write it. An empty key or a JSON failure ends the task early. The follow-up runs after a write,
 * or when the limit check fails, but not after either early return.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;

final class ReportSendTask extends BaseTask {

    private ReportStore poster;
    private ResultData data;
    /**
     * Optional; when it is null, no follow-up is submitted.
     */
    private BaseTask onDone;

    ReportSendTask(ReportStore parent, ResultData data, BaseTask callback) {
        this.poster = parent;
        this.data = data;
        this.onDone = callback;
    }

    @Override
    public void execute() {
        // Only stores the report while the stored value is within the limit.
        if (poster.handler.getInt(poster.prefixKey(decryptInts(new int[]{}, 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) <= poster.limit) {
            final String key = poster.storageKey(data);
            // TextUtils.isEmpty treats null and zero-length the same. The key is checked before
            // serialization, so no JSON work is wasted on a report that cannot be stored.
            if (TextUtils.isEmpty(key)) {
                final String logTag = poster.logTag();
                float maxVolume = AudioTrack.getMaxVolume();
                LevelLogger.logMessage(logTag, decryptInts(new int[]{}, 11 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                        decryptInts(new int[]{}, 46 + ExpandableListView.getPackedPositionChild(0L)).intern(), true);
                // Returning here also skips onDone, so a caller waiting for the follow-up is not
                // notified.
                return;
            }
            String serialized;
            try {
                // Serializing before any write means a report that fails toJson leaves storage
                // untouched.
                serialized = data.toJson().toString();
            } catch (JSONException e) {
                // The exception is dropped without logging, and onDone is skipped as well.
                return;
            }
            final String logTag = poster.logTag();
            final String label = decryptInts(new int[]{}, 11 - TextUtils.indexOf("", '0', 0, 0)).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            final String debugMsg = decryptInts(new int[]{}, 14 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
            // Logging comes before the write, so a logged report does not prove it was stored.
            LevelLogger.logMessageWithData(logTag, label, debugMsg, serialized, true);
            // The key comes from storageKey, which ReportStore.removeReport also uses, so the same
            // ResultData can later delete this entry.
            poster.handler.putString(key, serialized);
        }
        if (onDone != null) {
            // The follow-up is submitted to TaskExecutor rather than called inline, the same
            // hand-off IndexLoadTask uses for its result.
            TaskExecutor.execute(onDone);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptInts(int[] data, int offset) {
        if (data.length == 0) return "";
        // The lock guards the static IntTableUtils fields used here as the loop counter and the
        // two working halves, so concurrent calls cannot overwrite them.
        synchronized (IntTableUtils.LOCK) {
            char[] buf = new char[4];
            char[] out = new char[data.length << 1];
            int[] local = keys.clone();
            // Each pass consumes two ints and writes four chars, so out is twice as long as data.
            for (IntTableUtils.reserved1 = 0; IntTableUtils.reserved1 < data.length; IntTableUtils.reserved1 += 2) {
                buf[0] = (char) (data[IntTableUtils.reserved1] >> 16);
                buf[1] = (char) data[IntTableUtils.reserved1];
                buf[2] = (char) (data[IntTableUtils.reserved1 + 1] >> 16);
                buf[3] = (char) data[IntTableUtils.reserved1 + 1];
                IntTableUtils.reserved2 = (buf[0] << 16) + buf[1];
                IntTableUtils.reserved3 = (buf[2] << 16) + buf[3];
                // local is reversed here and again after the rounds, so every pair starts with
                // local in the same order.
                IntTableUtils.reverseInPlace(local);
                for (int i = 0; i < 16; i++) {
                    IntTableUtils.reserved2 ^= local[i];
                    int mix = IntTableUtils.tableLookup(IntTableUtils.reserved2);
                    IntTableUtils.reserved3 ^= mix;
                    int swap = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = swap;
                }
                int tmp = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = tmp;
                IntTableUtils.reserved3 ^= local[16];
                IntTableUtils.reserved2 ^= local[17];
                int[] packed = {IntTableUtils.reserved2, IntTableUtils.reserved3};
                buf[0] = (char) (IntTableUtils.reserved2 >>> 16);
                buf[1] = (char) IntTableUtils.reserved2;
                buf[2] = (char) (IntTableUtils.reserved3 >>> 16);
                buf[3] = (char) IntTableUtils.reserved3;
                IntTableUtils.reverseInPlace(local);
                out[IntTableUtils.reserved1 << 1] = buf[0];
                out[(IntTableUtils.reserved1 << 1) + 1] = buf[1];
                out[(IntTableUtils.reserved1 << 1) + 2] = buf[2];
                out[(IntTableUtils.reserved1 << 1) + 3] = buf[3];
            }
            // Only the first offset chars of out are kept, so the returned length is set by the
            // caller rather than by data.
            return new String(out, 0, offset);
        }
    }

    private static int[] keys = new int[]{};
}
