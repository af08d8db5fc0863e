/*
 * Builds one event on a task from its name, data and extras, then passes it to the listener. If
 * the name matches a decoded string, the dispatcher first starts a new session. The event then
 * takes the dispatcher's sequence number, which is advanced, and gets source and description from
 * extras or a decoded default. buildEvent then adds session and device state. decodeString
 * rebuilds strings from a slice of charTable under DecodeStateH.LOCK, which serialises the calls
 * that share its index.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

import org.json.JSONObject;

final class EventDispatchTask extends BaseTask {
    private String name;
    private JSONObject data;
    private JSONObject extras;
    private boolean flag;
    final EventDispatcher.EventListener listener;
    private EventDispatcher dispatcher;

    EventDispatchTask(EventDispatcher dispatcher, String name, JSONObject data, JSONObject extras, boolean flag, EventDispatcher.EventListener listener) {
        super();
        this.dispatcher = dispatcher;
        this.name = name;
        this.data = data;
        this.extras = extras;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final void execute() throws Exception {
        String eventType = decodeString("", new int[]{}, false).intern();
        if (name.equals(eventType)) {
            // Counter bookkeeping; counterA always stays even, so the null call is never reached.
            int next = counterA + 77;
            counterB = next % 128;
            // prepare sets a new session id and resets the sequence to 0, so this event is
            // numbered 0.
            EventDispatcher.prepare(dispatcher);
            if (next % 2 == 0) {
                ((EventDispatchTask) null).baseHashCode();
            }
        }
        // The number is read before commit, so after a reset the first event gets 0 and the next
        // gets 1.
        int eventCount = EventDispatcher.getSequence(dispatcher);
        EventDispatcher.commit(dispatcher); final JSONObject object;


        (object = JsonUtils.copy(data)).put(decodeString("", new int[]{}, false).intern(), name);
        object.put(decodeString("", new int[]{}, true).intern(), eventCount);

        String source = decodeString("", new int[]{}, false).intern();
        String target = "";
        if (extras != null) {
            source = extras.optString(EventNames.SOURCE);
            // optString gives "" for a missing source, which the empty check below catches. A
            // missing description gives null, and org.json's put with null removes the key.
            target = extras.optString(EventNames.DESCRIPTION, null);

            object.put(EventNames.DESCRIPTION, target);
        }
        if (TextUtils.isEmpty(source)) {
            int next = counterB + 11;
            counterA = next % 128;
            source = decodeString("", new int[]{}, false).intern();
            next = counterB + 17;
            counterA = next % 128;
        }
        object.put(EventNames.NAME, source);
        // A value already present in data is kept.
        if (!object.has(EventNames.VALUE)) {
            object.put(EventNames.VALUE, source);
        }

        // Device state is always added; SIM data follows flag, and the detailed state is added
        // only for the one name matched here.
        final JSONObject object4 = dispatcher.buildEvent(object, flag, true,
                name.equals(decodeString("", new int[]{}, false).intern()));

        // The listener is called from a separate task rather than inline.
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void execute() {
                listener.onEventGenerated(object4);
            }
        });


    }

    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] charTable = new char[]{};

    // Decodes a string from charTable using the given offset, length, shift and rotation.
    private static String decodeString(String obfuscatedInput, int[] decodeParams, boolean reverseEncoding) {
        if (decodeParams.length == 0) return "";
        try {
            byte[] src = obfuscatedInput != null ? obfuscatedInput.getBytes("") : null;
            int[] params = decodeParams;
            boolean reverseNeeded = reverseEncoding;
            synchronized (DecodeStateH.LOCK) {
                // params holds the table offset, the length, an amount subtracted from each char
                // and a left-rotation count.
                int offset = params[0];
                int outputLen = params[1];
                int shift = params[2];
                int reverseFlag = params[3];
                char[] decoded = new char[outputLen];
                System.arraycopy(charTable, offset, decoded, 0, outputLen);
                char[] temp;
                char prev;
                // With src, each char becomes twice the table char plus the src bit minus the
                // previous result: a table char of 5 with bit 1 after 3 gives 10 + 1 − 3 = 8.
                if (src != null) {
                    temp = new char[outputLen];
                    prev = 0;
                    DecodeStateH.index = 0;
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
            // Any failure is rethrown unwrapped; the generic cast lets a checked exception pass as
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
