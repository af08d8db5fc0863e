/*
 * Builds one event through the dispatcher, stores the values array in it under a key made by
 * decodeString, then schedules a separate task that hands the finished event to the listener. The
 * put happens before delivery is scheduled, so the listener gets the object after the attempt; if
 * the put throws JSONException, the error is logged and the event is still delivered without the
 * values.
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ValuesDispatchTask extends BaseTask {
    private boolean flag;
    private JSONArray values;
    /**
     * Read by the delivery task later, after execute has returned.
     */
    final EventDispatcher.EventListener listener;
    private EventDispatcher dispatcher;

    ValuesDispatchTask(EventDispatcher dispatcher, boolean flag, JSONArray values, EventDispatcher.EventListener listener) {
        super();
        this.dispatcher = dispatcher;
        this.flag = flag;
        this.values = values;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        // Counter bookkeeping; counterB is never written, so the parity check below never holds.
        int next = counterB + 71;
        counterA = next % 128;
        // The dispatcher must return a non-null object here, otherwise the put below throws
        // NullPointerException, which the JSONException catch does not stop.
        final JSONObject object = dispatcher.buildEvent(null, flag, false, false);

        try {
            object.put(decodeString("", new int[]{}, true).intern(), values);
        } catch (JSONException e) {
            LevelLogger.error(decodeString("", new int[]{}, false).intern(),
                    decodeString("", new int[]{}, true).intern(), e);
        }
        // Delivery runs as its own task through TaskExecutor rather than inline, so the listener
        // is not called inside this execute; the object is declared final because the anonymous
        // task captures it.
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void execute() {
                listener.onEventGenerated(object);
            }
        });
        next = counterB + 93;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 4 / 0;
        }
    }

    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] charTable = new char[]{};

    // Decodes a string from charTable using the given offset, length, shift and rotation.
    private static String decodeString(String obfuscatedInput, int[] decodeParams, boolean reverseEncoding) {
        // An empty parameter array returns an empty string at once, before charTable or the lock
        // is touched.
        if (decodeParams.length == 0) return "";
        try {
            byte[] src = obfuscatedInput != null ? obfuscatedInput.getBytes("") : null;
            int[] params = decodeParams;
            boolean reverseNeeded = reverseEncoding;
            synchronized (DecodeStateH.LOCK) {
                // Parameter layout: [0] start in charTable, [1] output length, [2] amount
                // subtracted from each char, [3] left rotation count.
                int offset = params[0];
                int outputLen = params[1];
                int shift = params[2];
                int reverseFlag = params[3];
                char[] decoded = new char[outputLen];
                System.arraycopy(charTable, offset, decoded, 0, outputLen);
                char[] temp;
                char prev;
                if (src != null) {
                    temp = new char[outputLen];
                    prev = 0;
                    DecodeStateH.index = 0;
                    // Chained step: each output char is twice the table char plus the input bit,
                    // minus the previous output char. With table chars 5 and 7 and bits 1 and 0:
                    // 10+1-0=11, then 14-11=3.
                    while (DecodeStateH.index < outputLen) {
                        if (src[DecodeStateH.index] == 1) {
                            temp[DecodeStateH.index] = (char) ((decoded[DecodeStateH.index] << 1) + 1 - prev);
                        } else {
                            temp[DecodeStateH.index] = (char) ((decoded[DecodeStateH.index] << 1) - prev);
                        }
                        prev = temp[DecodeStateH.index];
                        DecodeStateH.index++;
                    }
                    decoded = temp;
                }
                // Rotates left by reverseFlag: with length 5 and flag 2, abcde becomes cdeab.
                if (reverseFlag > 0) {
                    temp = new char[outputLen];
                    System.arraycopy(decoded, 0, temp, 0, outputLen);
                    System.arraycopy(temp, 0, decoded, outputLen - reverseFlag, reverseFlag);
                    System.arraycopy(temp, reverseFlag, decoded, 0, outputLen - reverseFlag);
                }
                if (reverseNeeded) {
                    temp = new char[outputLen];
                    DecodeStateH.index = 0;
                    while (DecodeStateH.index < outputLen) {
                        temp[DecodeStateH.index] = decoded[outputLen - DecodeStateH.index - 1];
                        DecodeStateH.index++;
                    }
                    decoded = temp;
                }
                if (shift > 0) {
                    DecodeStateH.index = 0;
                    while (DecodeStateH.index < outputLen) {
                        decoded[DecodeStateH.index] = (char) (decoded[DecodeStateH.index] - params[2]);
                        DecodeStateH.index++;
                    }
                }
                return new String(decoded);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T gets checked exceptions past the compiler; the RuntimeException
     * return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

}
