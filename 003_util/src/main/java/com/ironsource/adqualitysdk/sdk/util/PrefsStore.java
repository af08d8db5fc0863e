/*
 * Wraps an EncryptedPrefsStore with plain getters and setters, plus async variants that run on one
 * shared background HandlerThread and report back on the main thread through ListenerRegistry.
 * Every async task goes to the same Handler, so tasks run one at a time in the order they were
 * posted: a read posted after a write sees that write. putStringWithTimestamp stores the value,
 * then stores the current wall-clock time as a decimal string under a second key built from the
 * first.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class PrefsStore {
    /**
     * Created lazily by getBackgroundHandler and shared by every PrefsStore instance, so async
     * work from all stores runs on this one thread.
     */
    private static Handler backgroundHandler;
    private EncryptedPrefsStore storage;

    public PrefsStore(Context context, String name, String passphrase) {
        this.storage = new EncryptedPrefsStore(context, name, passphrase);
    }

    public final int getInt(String key) {
        return this.storage.getInt(key);
    }

    public final HashMap<String, String> loadEntries(String prefix, int maxEntries) {
        return this.storage.getEntries(prefix, maxEntries);
    }

    public final String getString(String key) {
        return this.storage.getString(key);
    }

    /**
     * The callback must be non-null. It is called without a check on the main thread, unlike the
     * DoneCallback that notifyDone guards.
     */
    public final void getStringAsync(final String key, final ValueCallback callback) {
        getBackgroundHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                // The value is captured in a final local, so the main-thread task delivers what
                // was read at this point, even if a later write changes the key.
                final String value = getString(key);
                ListenerRegistry.postOnMainThread(new BaseTask() {
                    @Override
                    public final void execute() {
                        callback.onValue(value);
                    }
                });
            }
        });
    }

    public final void removeKey(String key) {
        this.storage.remove(key);
    }

    public final void putString(String key, String value) {
        this.storage.put(key, value);
    }

    public final void putStringAsync(String key, String value) {
        // Passes a null callback, which notifyDone skips, so no completion is posted.
        this.putStringAsync(key, value, (DoneCallback)null);
    }

    public final void putStringAsync(final String key, final String value, final DoneCallback callback) {
        getBackgroundHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                PrefsStore.this.putString(key, value);
                // The notification is posted only after putString returns, so onDone runs on the
                // main thread once the value is stored.
                PrefsStore.this.notifyDone(callback);
            }
        });
    }

    public final void putStringWithTimestamp(String key, String value) {
        this.putString(key, value);
        // The time is kept as text under the derived key. For example, a timestamp of 12345 is
        // stored as the string "12345".
        this.putString(timestampKey(key), Long.toString(WallClock.timestamp()));
    }

    public final void putStringWithTimestampAsync(final String key, final String value, final DoneCallback callback) {
        getBackgroundHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                PrefsStore.this.putStringWithTimestamp(key, value);
                PrefsStore.this.notifyDone(callback);
            }
        });
    }

    /**
     * Builds the companion key by appending a decoded suffix to the given key, so each key's
     * timestamp is stored beside it under its own name.
     */
    private static String timestampKey(String key) {
        return new StringBuilder().append(key).append(decipher("",11 - (ViewConfiguration.getTapTimeout() >> 16)).intern()).toString();
    }

    /**
     * It is synchronized so that concurrent first calls create only one HandlerThread. The thread
     * must be started before getLooper, which returns null for a thread that is not alive.
     */
    public static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread backgroundThread = new HandlerThread(decipher("",15 + TextUtils.indexOf("", "", 0, 0)).intern());
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }

        return backgroundHandler;
    }

    /**
     * A null callback does nothing. Otherwise onDone is delivered on the main thread through a
     * DoneTask.
     */
    private void notifyDone(DoneCallback callback) {
        if (callback != null) {
            ListenerRegistry.postOnMainThread(new DoneTask(callback));
        }
    }

    /**
     * Key characters for decipher's rounds: keyA and keyB enter the chars[0] update, and keyC and
     * keyD enter the chars[1] update.
     */
    private static char keyA = '\uc33c';
    private static char keyB = '\u827f';
    private static char keyC = '\u6d96';
    private static char keyD = '\uaf9c';

    // Decodes an obfuscated string constant with a 16-round block cipher over character pairs.
    private static String decipher(String input, int length) {
        if ("".equals(input)) return "";
        char[] data = input != null?input.toCharArray():null;
        int dataLen = length;
        String decoded;
        // Holds DecodeState.lock because the loop position is the shared static DecodeState.index,
        // so two threads decoding at once would disturb each other's position.
        synchronized (DecodeState.lock) {
            int offset = 58224;
            char[] buffer = new char[data.length];
            DecodeState.index = 0;
            char[] chars = new char[2];
            // Works on characters in pairs, so the input length must be even. Each pair gets 16
            // rounds, with delta starting at 58224 and dropping by 40503 per round. Each
            // subtraction is truncated back to 16 bits when stored into the char.
            while (DecodeState.index < data.length) {
                chars[0] = data[DecodeState.index];
                chars[1] = data[DecodeState.index + 1];
                int delta = offset;
                for (int round = 0; round < 16; round++) {
                    chars[1] -= (chars[0] + delta) ^ ((chars[0] << 4) + keyC) ^ ((chars[0] >>> 5) + keyD);
                    chars[0] -= (chars[1] + delta) ^ ((chars[1] << 4) + keyA) ^ ((chars[1] >>> 5) + keyB);
                    delta -= 40503;
                }
                buffer[DecodeState.index] = chars[0];
                buffer[DecodeState.index + 1] = chars[1];
                DecodeState.index += 2;
            }
            // Only the first length characters of the buffer form the result, so length must not
            // exceed the input length.
            decoded = new String(buffer, 0, dataLen);

        }

        return decoded;
    }

    /**
     * Receives the value read by getStringAsync, on the main thread.
     */
    public interface ValueCallback {
        void onValue(String value);
    }

    /**
     * Signals on the main thread that an async write has finished, and only when a non-null
     * callback was passed.
     */
    public interface DoneCallback {
        void onDone();
    }
}
