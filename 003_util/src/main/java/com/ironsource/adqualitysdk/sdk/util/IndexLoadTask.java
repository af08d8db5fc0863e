package com.ironsource.adqualitysdk.sdk.util;

import android.view.KeyEvent;

final class IndexLoadTask extends BaseTask {

    private ResultPoster poster;
    final ResultPoster.IndexCallback callback;

    private static long seed = -7209418036763202519L;

    IndexLoadTask(ResultPoster parent, ResultPoster.IndexCallback callback) {
        this.poster = parent;
        this.callback = callback;
    }

    @Override
    public void execute() {
        final int num = poster.handler.getInt(poster.prefixUrl(decryptString("", 1 + KeyEvent.getDeadChar(0, 0)).intern()));
        TaskExecutor.execute(new IndexNotifyTask(this, num));
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String payload, int length) {
        char[] frameKey = payload != null ? payload.toCharArray() : null;
        int length1 = length;
        synchronized (CharPermuter.LOCK) {
            char[] frameData = CharPermuter.shuffle(seed, frameKey, length1);
            for (CharPermuter.flagA = 4; CharPermuter.flagA < frameData.length; CharPermuter.flagA++) {
                CharPermuter.flagB = CharPermuter.flagA - 1 * 4;
                frameData[CharPermuter.flagA] = (char) (frameData[CharPermuter.flagA] ^ frameData[CharPermuter.flagA % 4] ^ CharPermuter.flagB * seed);
            }
            return new String(frameData, 4, frameData.length - 4);
        }
    }
}
