/*
 * Resolves a value for a host and path by returning what the encrypted preferences store already
 * holds under the request key, while starting a background fetch. resolve chooses a plain or keyed
 * request from the config, and fetchOrQueue either calls performFetch at once or queues it in
 * pendingTasks. The config callback registered in the constructor drains that queue. performFetch
 * hands a FetchTask to BackgroundExecutor, and pendingTasks is guarded by the instance lock.
 * String constants come from decodeString over a static char table that the static initializer
 * fills.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class DataRequestHandler {
    static String fetchTag;
    EncryptedPrefsStore cacheStore;
    EventSender eventSender;
    private String appKey;
    /**
     * Work queued while the cache flag is off, run when the constructor's config callback fires.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();

    public DataRequestHandler(Context context, EventSender eventSender, String appKey) {
        cacheStore = new EncryptedPrefsStore(context, decodeString("", new int[]{}, false).intern(),
                decodeString("", new int[]{}, true).intern());
        this.eventSender = eventSender;
        this.appKey = appKey;
        SdkConfig.getInstance().requestConfig(new ResultCallback() {
            @Override
            public final void onResult() {
                List<Runnable> tasks;
                synchronized (DataRequestHandler.this) {
                    // The tasks are copied and the list cleared under the lock, then run outside
                    // it, so a task that queues more work adds to pendingTasks and not to the list
                    // being looped over.
                    tasks = new ArrayList<>(pendingTasks);
                    pendingTasks.clear();
                }
                for (Runnable task : tasks) {
                    task.run();
                }
            }
        });
    }

    private synchronized String getAppKey() {
        return appKey;
    }

    public final String resolve(String host, String path, PrefsStore.ValueCallback callback) {
        DataRequest request = new DataRequest.PlainRequest(host, path);
        // When the config is enabled, only a non-empty config value for the host lets the request
        // go ahead. Without one, null is returned with no fetch and no cache read.
        if (SdkConfig.getInstance().getConfig().isEnabled()) {
            String localValue = SdkConfig.getInstance().getConfig().getValue(host);
            if (!TextUtils.isEmpty(localValue)) {
                request = new DataRequest.KeyedRequest(host, path, localValue);
            } else {
                return null;
            }
        }
        return fetchOrQueue(request, callback);
    }

    public final String fetchOrQueue(final DataRequest request, final PrefsStore.ValueCallback callback) {
        // A null or empty host or path returns null before anything is queued or read.
        if (TextUtils.isEmpty(request.getHost()) || TextUtils.isEmpty(request.getPath())) {
            return null;
        }
        String requestKey = request.getKey();
        boolean fetchNow = true;
        synchronized (this) {
            // The check and the add share the lock that the callback holds while draining.
            if (!SdkConfig.getInstance().isCacheEnabled()) {
                // Deferred until the SDK config callback fires
                fetchNow = false;
                pendingTasks.add(new BaseTask() {
                    @Override
                    public final void execute() {
                        performFetch(request, callback);
                    }
                });
            }
        }
        if (fetchNow) {
            performFetch(request, callback);
        }
        // Returns whatever is cached under the request key at this moment, or null when nothing is
        // stored.
        return cacheStore.getString(requestKey);
    }

    final void performFetch(DataRequest request, PrefsStore.ValueCallback callback) {
        String id = request.getId();
        // The URL is the app key, a decoded separator, then the request id.
        String url = getAppKey() + decodeString("", new int[]{}, true).intern() + id;
        String key = request.getKey();
        // When this flag is off, nothing is fetched, including tasks that were queued.
        if (SdkConfig.getInstance().isLoggingEnabled()) {
            // Skip the fetch when a cached value exists and the network is unavailable
            if (!eventSender.getTracker().isConnected() && cacheStore.getString(key) != null) {
                return;
            }
            // The task receives this handler, so FetchCompletion can later call performFetch again
            // through it.
            BackgroundExecutor.execute(new FetchTask(this, url, request, key, callback));
        }
    }

    public final boolean isCached(DataRequest request) {
        String key = request.getKey();
        return cacheStore.getString(key) != null;
    }

    private static char[] charTable = {};

    // Decodes an obfuscated string from the shared char table
    private static String decodeString(String data, int[] keys, boolean isEnabled) {
        // An empty keys array returns an empty string before the table is read. Otherwise keys
        // needs at least four entries.
        if (keys.length == 0) return "";
        try {
            byte[] input = null;
            if (data != null) {
                // If the platform doesn't support the named charset, getBytes throws, and the
                // catch rethrows it unchanged.
                input = data.getBytes("");
            }
            return decodeStringRaw(data, input, keys, isEnabled);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    static void initCharTable(){
// Runs from the static initializer before fetchTag is decoded, so the table is set first.
charTable= new char[]{};
    }

    private static String decodeStringRaw(String data, byte[] input, int[] keys, boolean isEnabled) {
        // The lock serializes use of the shared static DecodeState.index counter.
        synchronized (DecodeState.lock) {
            // keys[0] is the start offset, keys[1] the length, keys[2] the amount subtracted from
            // each char and keys[3] the rotation. offset plus length must fit inside charTable.
            int offset = keys[0];
            int length = keys[1];
            int key = keys[2];
            int shift = keys[3];
            char[] substring = charTable;
            char[] ds = new char[length];
            System.arraycopy(substring, offset, ds, 0, length);
            if (input != null) {
                char[] ps = new char[length];
                char c = 0;
                DecodeState.index = 0;
                // Each output char is the source char doubled, plus one when the matching input
                // byte is 1, minus the previous output char. input must have at least length
                // bytes.
                while (DecodeState.index < length) {
                    if (input[DecodeState.index] == 1) {
                        ps[DecodeState.index] = (char) ((ds[DecodeState.index] << 1) + 1 - c);
                    } else {
                        ps[DecodeState.index] = (char) ((ds[DecodeState.index] << 1) - c);
                    }
                    c = ps[DecodeState.index];
                    DecodeState.index++;
                }
                ds = ps;
            }
            // Rotates left by shift, so length 5 and shift 2 turn abcde into cdeab. shift must not
            // exceed length.
            if (shift > 0) {
                char[] temp = new char[length];
                System.arraycopy(ds, 0, temp, 0, length);
                System.arraycopy(temp, 0, ds, length - shift, shift);
                System.arraycopy(temp, shift, ds, 0, length - shift);
            }
            // When the flag is set, the char order is reversed.
            if (isEnabled) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = ds[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                ds = reversed;
            }
            // keys[2] is subtracted from every char.
            if (key > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    ds[DecodeState.index] = (char) (ds[DecodeState.index] - keys[2]);
                    DecodeState.index++;
                }
            }
            return new String(ds);
        }
    }

    // Rethrows any throwable unchanged, including checked ones
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves with its own type. The return
        // type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    static {
        initCharTable();
        fetchTag = decodeString("", new int[]{}, false).intern();
    }
}
