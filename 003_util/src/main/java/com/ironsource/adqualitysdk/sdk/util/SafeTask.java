/*
 * Serves as the completion task that EventGeneratedCallback passes along with a dispatched event.
 * execute clears the loader's state and then runs the callback's task, if there is one. Any
 * Exception the task throws is caught and reported through ErrorReporter with two decoded strings,
 * so it does not propagate out of execute.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.Process;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class SafeTask extends BaseTask {
    private static char[] encodedChars = new char[]{};
    private static long key = 6268091576278218595L;
    private static int sequenceIndex = 0;
    private static int sequence = 1;
    private EventGeneratedCallback owner;

    SafeTask(EventGeneratedCallback eventGeneratedCallback) {
        this.owner = eventGeneratedCallback;
    }

    @Override
    public final void execute() {
        int resolveOpacity = 2 % 2;
        sequenceIndex = (sequence + 95) % 128;
        if (sequenceIndex % 2 != 0) {
        }
        // State is cleared before the task runs, and also when there is no task.
        AdLoader.clearState(this.owner.adLoader);
        if (this.owner.task != null) {
            sequenceIndex = (sequence + 71) % 128;
            if (sequenceIndex % 2 != 0) {
            }
            try {
                this.owner.task.run();
            } catch (Exception e) {
                // For the first string, getAbsoluteGravity(0, 0) is 0, giving length 9, and
                // resolveSizeAndState(0, 0, 0) is 0, giving mask 0.
                String firstText = decode(9 + Gravity.getAbsoluteGravity(0, 0), -1 - (byte) KeyEvent.getModifierMetaStateMask(), (char) View.resolveSizeAndState(0, 0, 0)).intern();
                int myPid = 32 + (Process.myPid() >> 22);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float complexToFloat = TypedValue.complexToFloat(0);
                // For the second string, a pid of 12345 shifts to 0, giving length 32; positive
                // scroll friction gives offset 9; complexToFloat(0) is 0, so the mask is 0.
                ErrorReporter.report(firstText, decode(myPid, 8 + (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), (char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)).intern(), e, false, false, true);
            }
        }
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decode(int length, int offset, char mask) {
        String result;
        // Character i is encodedChars[offset + i] XOR i * key XOR mask, truncated to a char. The
        // lock guards CharState's shared static index.
        synchronized (CharState.lock) {
            char[] cArr = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                cArr[CharState.index] = (char) (encodedChars[offset + CharState.index] ^ CharState.index * key ^ mask);
                CharState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }
}
