/*
 * When the SDK config answers, copies a timing snapshot into the owning TimeTracker: start and end
 * millis, plus total and paused durations measured from the current time. It also sets the
 * tracker's serverTimeKnown flag, which tryReport requires to be non-null before it adjusts any
 * event, so events pass through unchanged until this callback runs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class TimeTrackerTask implements ResultCallback {
    private TimeTracker owner;

    private static char[] keyChars = new char[]{};
    private static long keyLong = 5191029071050645509L;

    TimeTrackerTask(TimeTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult() {
        TimingSnapshot snapshot = SdkConfig.getInstance().getTimingSnapshot();
        long now = snapshot.getCurrentMillis();
        // A current time of zero falls back to the end time, so pausedMillis becomes zero; with
        // start 1000 and end 5000, totalMillis is 4000.
        switch (now == 0 ? (byte) 0 : (byte) 1) {
            case (byte) 1:
                this.owner.serverTimeKnown = Boolean.valueOf(true);
                break;
            default:
                this.owner.serverTimeKnown = Boolean.valueOf(false);
                now = snapshot.getEndMillis();
                ErrorReporter.report(render((char) ((TextUtils.lastIndexOf("", '0', 0) + 1)), (ViewConfiguration.getLongPressTimeout() >> 16) , (ViewConfiguration.getPressedStateDuration() >> 16) + 21).intern(), render((char) ((Process.myTid() >> 22) + 7165), 21 + TextUtils.getOffsetAfter("", 0), 34 + TextUtils.indexOf("", '0')).intern(), null, false);
                break;
        }
        this.owner.startMillis = snapshot.getStartMillis();
        this.owner.endMillis = snapshot.getEndMillis();
        this.owner.totalMillis = now - this.owner.startMillis;
        this.owner.pausedMillis = now - this.owner.endMillis;
    }

    // decodes an obfuscated string constant
    private static String render(char seed, int offset, int count) {
        // The lock guards the shared static loop index, so concurrent calls cannot interleave
        // their decoding.
        synchronized (DecodeState2.lock) {
            char[] encodeBuf = new char[count];

            DecodeState2.index = 0;
            while (DecodeState2.index < count) {
                encodeBuf[DecodeState2.index] = (char) (keyChars[offset + DecodeState2.index] ^
                        (DecodeState2.index * keyLong) ^ seed);
                DecodeState2.index = (int) (DecodeState2.index + 1);
            }
            return new String(encodeBuf);
        }
    }
}
