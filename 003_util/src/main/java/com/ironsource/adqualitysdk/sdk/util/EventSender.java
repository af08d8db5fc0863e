/*
 * Sends a JSON event body to a URL on a background thread, waiting for the connectivity tracker to
 * report a connection first. sendEvent wraps the body and URL in an EventRequest and passes it to
 * dispatch as a ResponseProvider. dispatch either fetches the response when connected, or
 * registers a listener that calls dispatch again on the next connection. Results go back to the
 * EventStore: failures through onPostFailed, and an HTTP 200 record through a ResponseTask on
 * TaskExecutor. The private decode helpers build log and message text and use static state of
 * other classes under their locks.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public final class EventSender {
    /**
     * Once true, dispatch schedules nothing and only logs a warning. startTracking sets it, and
     * nothing here resets it.
     */
    private boolean started = false;
    /**
     * Checked before each send attempt and used to register listeners that retry the send on
     * reconnect.
     */
    final ConnectivityReceiver tracker;
    /**
     * Cloned on every int-array decode, so the in-place reversals during decoding never reorder
     * this static table.
     */
    private static int[] emptyKeys = new int[]{};

    // keys for the strings decoded inside the dispatch task
    private static char taskKey0 = '\u336a';
    /**
     * taskKey0 and taskKey1 adjust the second char of each pair, and taskKey2 and taskKey3 adjust
     * the first.
     */
    private static char taskKey1 = '\u501a';
    private static char taskKey2 = '\uce3d';
    private static char taskKey3 = '\u8b1a';

    // keys for the strings decoded inside the result task
    private static char resultKey0 = '\u0283';
    /**
     * Used in the same positions as the task keys, but only by decryptResultString.
     */
    private static char resultKey1 = '\u42eb';
    private static char resultKey2 = '\u0b88';
    private static char resultKey3 = '\u1117';

    /**
     * The application context is passed instead of the given one, so the tracker's lifetime is not
     * tied to a shorter-lived context such as an Activity.
     */
    public EventSender(Context context) {
        this.tracker = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getTracker() {
        return this.tracker;
    }

    /**
     * The tracker is unregistered before the flag flips. From then on, every dispatch call only
     * logs a warning.
     */
    public final void startTracking() {
        this.tracker.unregister();
        this.started = true;
    }

    /**
     * TextUtils.isEmpty catches both null and "". Either one only logs, and eventStore is never
     * called.
     */
    @TargetApi(3)
    public final void sendEvent(String url, JSONObject body, EventStore eventStore) {
        if (TextUtils.isEmpty(url)) {
            LevelLogger.log(decryptString(new int[0], 14 - View.getDefaultSize(0, 0)).intern(), decryptString(new int[0], 77 + TextUtils.getCapsMode("", 0, 0)).intern());
        } else {
            dispatch(eventStore, new EventRequest(body, url));
        }
    }

    /**
     * Each call can run one send attempt. If it is offline, it parks a listener that calls back
     * into dispatch, so started and connectivity are checked again after each reconnect.
     */
    final void dispatch(final EventStore eventStore, final ResponseProvider responseProvider) {
        if (!this.started) {
            BackgroundExecutor.execute(new BaseTask() {
                @Override
                public final void execute() {
                    sendWhenConnected(eventStore, responseProvider);
                }

                // getResponse runs synchronously on the background thread and is called at most
                // once per connected attempt.
                private void sendWhenConnected(final EventStore eventStore, final ResponseProvider responseProvider) {
                    if (EventSender.this.tracker.isConnected()) {
                        try {
                            final EventRecord response = responseProvider.getResponse();
                            // A null record or any code other than 200 counts as failure, so 201
                            // fails too. For code 503 the message is the prefix plus "503". For a
                            // null record it is the prefix plus "-1".
                            if (response == null || response.getData().getCode() != HttpURLConnection.HTTP_OK) {
                                // The failure callback is posted through TaskExecutor instead of
                                // being run on this background thread.
                                TaskExecutor.execute(new BaseTask() {
                                    @Override
                                    public final void execute() throws Exception {
                                        eventStore.onPostFailed(response, new StringBuilder(decryptResultString("", View.combineMeasuredStates(0, 0) + 69).intern()).append(response != null ? response.getData().getCode() : -1).toString());
                                    }
                                });
                                return;
                            }
                            // Success path: log the record formatted by ResponseParser, then hand
                            // it to a ResponseTask on TaskExecutor.
                            String str = decryptString("", 14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
                            StringBuilder stringBuilder = new StringBuilder(decryptString("", 46 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern());
                            stringBuilder.append(ResponseParser.format(response));
                            LevelLogger.logError(str, stringBuilder.toString());
                            TaskExecutor.execute(new ResponseTask(eventStore, response));
                            return;
                        } catch (Exception e) {
                            // Catches anything thrown while fetching or checking the response.
                            // This callback runs directly on the background thread with a null
                            // record. A null exception message is appended as the text "null".
                            eventStore.onPostFailed(null, new StringBuilder(decryptString("", 29 - ImageFormat.getBitsPerPixel(0)).intern()).append(e.getLocalizedMessage()).toString());
                            return;
                        }
                    }
                    // Offline: nothing is sent now, and the attempt is retried when a connection
                    // is reported.
                    addCompletionListener(eventStore, responseProvider);
                }

                private void addCompletionListener(final EventStore eventStore, final ResponseProvider responseProvider) {
                    EventSender.this.tracker.addListener(new ConnectivityListener() {
                        @Override
                        public final void onConnected() {
                            // The listener removes itself before dispatching, so each parked
                            // attempt is retried once per connection event rather than on every
                            // later event.
                            EventSender.this.tracker.removeListener(this);
                            EventSender.this.dispatch(eventStore, responseProvider);
                        }
                    });
                }
            });
        } else {
            // After startTracking nothing is sent and eventStore gets no callback, only this
            // warning.
            LevelLogger.logWarning(decryptString(new int[0], 14 - (Process.myPid() >> 22)).intern(), decryptString(new int[0], 63 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
        }
    }

    // Decodes an int-packed string block by block and cuts the result to the given length.
    private static String decryptString(int[] iArr, int i) {
        // Empty input returns at once without taking the lock.
        if (iArr.length == 0) return "";
        int[] iArr2 = iArr;
        int i2 = i;
        // reserved1 to reserved3 are static fields of IntTableUtils used as working state, so
        // every use of them must hold this lock.
        synchronized (IntTableUtils.LOCK) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr2.length << 1)];
            int[] iArr3 = (int[]) emptyKeys.clone();
            IntTableUtils.reserved1 = 0;
            // Each step consumes two ints, giving four chars, so the output holds twice as many
            // chars as the input has ints.
            while (IntTableUtils.reserved1 < iArr2.length) {
                cArr[0] = (char) (iArr2[IntTableUtils.reserved1] >> 16);
                cArr[1] = (char) iArr2[IntTableUtils.reserved1];
                cArr[2] = (char) (iArr2[IntTableUtils.reserved1 + 1] >> 16);
                cArr[3] = (char) iArr2[IntTableUtils.reserved1 + 1];
                IntTableUtils.reserved2 = (cArr[0] << 16) + cArr[1];
                IntTableUtils.reserved3 = (cArr[2] << 16) + cArr[3];
                // The table is reversed before each block's rounds and reversed back afterwards,
                // so every block starts from the same order.
                IntTableUtils.reverseInPlace(iArr3);
                // Each of the 16 rounds XORs the left word with a table entry and mixes the right
                // word with a lookup of the left, then swaps the two words.
                for (int i3 = 0; i3 < 16; i3++) {
                    IntTableUtils.reserved2 ^= iArr3[i3];
                    IntTableUtils.reserved3 ^= IntTableUtils.tableLookup(IntTableUtils.reserved2);
                    int swap = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = swap;
                }
                // The last round's swap is undone, then entries 16 and 17 are XORed in as a final
                // step.
                int swap = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = swap;
                IntTableUtils.reserved3 ^= iArr3[16];
                IntTableUtils.reserved2 ^= iArr3[17];
                iArr2 = new int[]{IntTableUtils.reserved2, IntTableUtils.reserved3};
                cArr[0] = (char) (IntTableUtils.reserved2 >>> 16);
                cArr[1] = (char) IntTableUtils.reserved2;
                cArr[2] = (char) (IntTableUtils.reserved3 >>> 16);
                cArr[3] = (char) IntTableUtils.reserved3;
                IntTableUtils.reverseInPlace(iArr3);
                int i4 = IntTableUtils.reserved1 << 1;
                cArr2[i4] = cArr[0];
                cArr2[(IntTableUtils.reserved1 << 1) + 1] = cArr[1];
                cArr2[(IntTableUtils.reserved1 << 1) + 2] = cArr[2];
                cArr2[(IntTableUtils.reserved1 << 1) + 3] = cArr[3];
                IntTableUtils.reserved1 += 2;
                iArr2 = iArr;
            }
            // i2 cuts the decoded chars to the real length. A value above twice the input length
            // throws StringIndexOutOfBoundsException.
            return new String(cArr2, 0, i2);
        }
    }

    // Decodes a char-pair encoded string with the dispatch task's keys.
    private static String decryptString(String str, int i) {
        if ("".equals(str)) return "";
        String str2 = str;
        int i2 = i;
        char[] c = str2 == null ? null : str2.toCharArray();
        // DecodeState3.index is shared static state. decryptResultString uses the same lock, so
        // the two decoders never interleave.
        synchronized (DecodeState3.lock) {
            char[] cArr = new char[c.length];
            DecodeState3.index = 0;
            char[] pair = new char[2];
            // Chars are processed in pairs, two per step.
            while (DecodeState3.index < c.length) {
                pair[0] = c[DecodeState3.index];
                pair[1] = c[DecodeState3.index + 1];
                int i4 = 58224;
                // Each of the 16 rounds subtracts a key mix from the second char and then the
                // first, and i4 steps down each round. The compound assignments cast back to char,
                // so the arithmetic wraps at 16 bits.
                for (int i3 = 0; i3 < 16; i3++) {
                    pair[1] -= pair[0] + i4 ^ (pair[0] << 4) + taskKey0 ^ (pair[0] >>> 5) + taskKey1;
                    pair[0] -= pair[1] + i4 ^ (pair[1] << 4) + taskKey2 ^ (pair[1] >>> 5) + taskKey3;
                    i4 -= 40503;
                }
                cArr[DecodeState3.index] = pair[0];
                cArr[DecodeState3.index + 1] = pair[1];
                DecodeState3.index += 2;
            }
            // Only the first i chars are kept.
            return new String(cArr, 0, i2);
        }
    }

    // Decodes a char-pair encoded string with the result task's keys.
    private static String decryptResultString(String str, int i) {
        if ("".equals(str)) return "";
        String str2 = str;
        int i2 = i;
        char[] c = str2 == null ? null : str2.toCharArray();
        synchronized (DecodeState3.lock) {
            char[] cArr = new char[c.length];
            DecodeState3.index = 0;
            char[] pair = new char[2];
            while (DecodeState3.index < c.length) {
                pair[0] = c[DecodeState3.index];
                pair[1] = c[DecodeState3.index + 1];
                int i4 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    pair[1] -= pair[0] + i4 ^ (pair[0] << 4) + resultKey0 ^ (pair[0] >>> 5) + resultKey1;
                    pair[0] -= pair[1] + i4 ^ (pair[1] << 4) + resultKey2 ^ (pair[1] >>> 5) + resultKey3;
                    i4 -= 40503;
                }
                cArr[DecodeState3.index] = pair[0];
                cArr[DecodeState3.index + 1] = pair[1];
                DecodeState3.index += 2;
            }
            return new String(cArr, 0, i2);
        }
    }

    /**
     * Called by dispatch at most once per connected attempt, on a background thread. A null result
     * is reported as a failure with code -1, and a thrown exception goes to onPostFailed.
     */
    interface ResponseProvider {
        EventRecord getResponse();
    }
}
