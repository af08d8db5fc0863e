/*
 * Reads one stored integer from the ReportStore's preferences and hands it to the caller's
 * callback. ReportStore.loadIndex posts this task to the background handler, so the read runs
 * there. The value is then wrapped in an IndexNotifyTask and submitted to TaskExecutor, which
 * decides where the callback runs. The key is passed through prefixKey, so each store reads the
 * value kept under its own prefix.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.KeyEvent;

final class IndexLoadTask extends BaseTask {

    private ReportStore poster;
    /**
     * Package-visible so that IndexNotifyTask can reach the callback through its owner reference.
     */
    final ReportStore.IndexCallback callback;

    private static long seed = -7209418036763202519L;

    IndexLoadTask(ReportStore poster, ReportStore.IndexCallback callback) {
        this.poster = poster;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The value is read once here, so a later change to the stored number does not reach this
        // callback.
        final int num = poster.handler.getInt(poster.prefixKey(decryptString("", 1 + KeyEvent.getDeadChar(0, 0)).intern()));
        TaskExecutor.execute(new IndexNotifyTask(this, num));
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String payload, int length) {
        if ("".equals(payload)) return "";
        char[] frameKey = payload != null ? payload.toCharArray() : null;
        int length1 = length;
        synchronized (CharPermuter.LOCK) {
            char[] frameData = CharPermuter.shuffle(seed, frameKey, length1);
            for (CharPermuter.index = 4; CharPermuter.index < frameData.length; CharPermuter.index++) {
                CharPermuter.count = CharPermuter.index - 1 * 4;
                frameData[CharPermuter.index] = (char) (frameData[CharPermuter.index] ^ frameData[CharPermuter.index % 4] ^ CharPermuter.count * seed);
            }
            return new String(frameData, 4, frameData.length - 4);
        }
    }
}
