package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class ReportStore {

    private final String keyPrefix;
    final int limit;
    private final String appKey;

    final PrefsStore handler;

    public ReportStore(String appKey, String keyPrefix, PrefsStore handler) {
        this.keyPrefix = keyPrefix;
        this.limit = 10000;
        this.appKey = appKey;
        this.handler = handler;
    }

    public interface IndexCallback {
        void onIndex(int index);
    }

    public interface ListCallback {
        void onList(List<ResultData> pages);
    }

    public final void loadIndex(final IndexCallback callback) {
        PrefsStore.getBackgroundHandler().post(new IndexLoadTask(this, callback));
    }

    public final void fetchPage(final int index, final ListCallback callback) {
        PrefsStore.getBackgroundHandler().post(new PageLoadTask(this, index, callback));
    }

    public final void removeReport(final ResultData data) {
        PrefsStore.getBackgroundHandler().post(new BaseTask() {
            @Override
            public void execute() {
                handler.removeKey(storageKey(data));
            }
        });
    }

    public final void storeReport(final ResultData data, final BaseTask callback) {
        PrefsStore.getBackgroundHandler().post(new ReportSendTask(this, data, callback));
    }

    public static ResultData parseResult(JSONObject obj) {
        return new ResultData(obj);
    }

    final String storageKey(ResultData data) {
        return prefixKey(data.getKey());
    }

    final String logTag() {
        return decryptString((char) (28569 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "\u0000\u0000\u0000\u0000", "", "", ViewConfiguration.getDoubleTapTimeout() >> 16).intern() + appKey + decryptString((char) (40853 - (ViewConfiguration.getPressedStateDuration() >> 16)), "\u0000\u0000\u0000\u0000", "", "", -668478382 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
    }

    String prefixKey(String name) {
        return keyPrefix + name;
    }

    private static long seed = 0L;

    private static int salt = 0;

    private static char mask = '\u12ff';

    // Decodes an obfuscated string constant.
    private static String decryptString(char variant, String keyA, String payload, String keyB, int flag) {
        if ("".equals(keyB)) return "";
        char[] leadKey = keyA != null ? keyA.toCharArray() : null;
        char[] frameKey = payload != null ? payload.toCharArray() : null;
        char[] symbolKey = keyB != null ? keyB.toCharArray() : null;
        char variantKey = variant;
        char[] saltTable = leadKey;
        char[] deltaEncoded = frameKey;
        char[] ciphertext = symbolKey;
        int delta = flag;
        synchronized (CipherState.lock) {
            char[] keyTable = (char[]) deltaEncoded.clone();
            char[] codeTable = (char[]) saltTable.clone();
            keyTable[0] ^= variantKey;
            codeTable[2] += (char) delta;
            char[] result = new char[ciphertext.length];
            CipherState.index = 0;
            while (CipherState.index < result.length) {
                int j = (CipherState.index + 2) % 4;
                int k = (CipherState.index + 3) % 4;
                CipherState.carry = (char) ((keyTable[CipherState.index % 4] * 32718 + codeTable[j]) % 65535);
                codeTable[k] = (char) ((keyTable[k] * 32718 + codeTable[j]) / 65535);
                keyTable[k] = CipherState.carry;
                result[CipherState.index] = (char) (ciphertext[CipherState.index] ^ keyTable[k] ^ seed ^ salt ^ mask);
                CipherState.index++;
            }
            return new String(result);
        }
    }
}
