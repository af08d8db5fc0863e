/*
 * Handles uncaught exceptions: it reports the throwable with three decoded strings and flushes the
 * loader. It then either passes the crash to the default handler that AdLoader holds or, if there
 * is none, kills its own process and exits with status 10. decode builds those strings by
 * shifting, rotating and optionally reversing characters under ShiftCipherState's lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static int key = 162;
    private static int sequenceIndex = 0;
    private static int sequence = 1;
    private AdLoader adLoader;

    CrashHandler(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int toIntExact = 2 % 2;
        sequenceIndex = (sequence + 63) % 128;
        if (sequenceIndex % 2 != 0) {
        }
        int size = 4 + View.resolveSizeAndState(0, 0, 0);
        int touchSlop = 9 - (ViewConfiguration.getTouchSlop() >> 8);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // For this first string, resolveSizeAndState(0, 0, 0) is 0, so rotation is 4; a touch slop
        // of 8 shifts to 0, giving length 9; a positive zoom timeout gives offset 266.
        String firstText = decode(size, "", false, touchSlop, 267 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern();
        int green = 14 + Color.green(0);
        float minVolume = AudioTrack.getMinVolume();
        // For the second string, Color.green(0) is 0, so rotation is 14; a minimum volume of 0
        // gives length 18; a fling velocity of 8000 shifts to 0, giving offset 264.
        String secondText = decode(green, "", true, 18 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), 264 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        int lastIndexOf = 8 - TextUtils.lastIndexOf("", '0');
        int rgb = -16777207 - Color.rgb(0, 0, 0);
        float minVolume2 = AudioTrack.getMinVolume();
        // For the third string, lastIndexOf on an empty string is -1, giving rotation 9;
        // Color.rgb(0, 0, 0) is -16777216, giving length 9; a zero minimum volume gives offset
        // 261.
        ErrorReporter.report(firstText, secondText, decode(lastIndexOf, "", true, rgb, 261 + (minVolume2 > 0.0f ? 1 : minVolume2 == 0.0f ? 0 : -1)).intern(), th);
        // Flushing comes first because both branches below can end the process.
        this.adLoader.flush();
        // When a default handler exists, the crash is chained to it and ending the process is left
        // to that handler.
        if (AdLoader.getDefaultHandler(this.adLoader) != null) {
            AdLoader.getDefaultHandler(this.adLoader).uncaughtException(thread, th);
            return;
        }
        try {
            Process.killProcess(Process.myPid());
            System.exit(10);
        } catch (SecurityException e) {
            return;
        }
        sequence = (sequenceIndex + 105) % 128;
        if (sequence % 2 == 0) {
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(int rotation, String str, boolean reverse, int length, int offset) {
        if ("".equals(str)) return "";
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // Each character becomes offset + input - key. A rotation r in 1..length then rotates left
        // by r; for example, length 4 with r 1 turns abcd into bcda. reverse then flips the whole
        // array. The lock guards ShiftCipherState's shared static fields.
        synchronized (ShiftCipherState.lock) {
            char[] decoded = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = chars[ShiftCipherState.index];
                decoded[ShiftCipherState.index] = (char) (offset + ShiftCipherState.current);
                decoded[ShiftCipherState.index] -= key;
                ShiftCipherState.index++;
            }
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
                System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0, length - ShiftCipherState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index - 1];
                    ShiftCipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }
}
