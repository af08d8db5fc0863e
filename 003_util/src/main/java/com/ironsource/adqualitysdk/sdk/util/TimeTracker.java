package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class TimeTracker {
    Boolean serverTimeKnown = null;
    long startMillis;
    long endMillis;
    long totalMillis;
    long pausedMillis;

    private int typeId;
    private static int xorKeyInt = 0;
    private static short[] shortTable;
    private static int baseOffset = -2022172721 + 5;
    private static long xorKeyLong = 0L;
    private static int charBase = 245454206 + 119;
    private static int lengthBias = 74 + 11;
    private static char xorKeyChar = '\u5243';
    private static byte[] byteTable = new byte[]{};

    TimeTracker(int typeId) {
        this.typeId = typeId;
        SdkConfig.getInstance().requestConfig(new TimeTrackerTask(this));
    }

    final boolean tryReport(JSONObject json) {
        switch (hasTimeKey(json) ? 1 : 0) {
            case 1:
                if (this.serverTimeKnown != null) {
                    try {
                        updateTimes(json);
                        return true;
                    } catch (Exception e) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ErrorReporter.report(decryptText((char) (-16777216 - Color.rgb(0, 0, 0)), "\u0000\u0000\u0000\u0000", "", "", 1440070272 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), decryptText((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "\u0000\u0000\u0000\u0000", "", "", 1075986987 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e, false);
                        return false;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    private void updateTimes(JSONObject json) {
        boolean close;
        long totalTime;
        try {
            float length = PointF.length(0.0f, 0.0f);
            long elapsedCpuTime = Process.getElapsedCpuTime();
            if (json.optInt(decryptLiteral((short) (-65 + (KeyEvent.getMaxKeyCode() >> 16)), -245454210 - View.getDefaultSize(0, 0), -82 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), 2022172716 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern(), 1) != this.typeId && !isClose(json)) {
                totalTime = json.optLong(decryptText((char) (52360 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "\u0000\u0000\u0000\u0000", "", "", -2076928436 - Drawable.resolveOpacity(0, 0)).intern()) + this.pausedMillis;
                long cpuTime = Process.getElapsedCpuTime();
                json.put(decryptLiteral((short) (-102 - View.combineMeasuredStates(0, 0)), -245454209 + TextUtils.getOffsetAfter("", 0), -82 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 2022172717 + (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), (byte) (ViewConfiguration.getTouchSlop() >> 8)).intern(), this.pausedMillis);
                close = false;
            } else {
                totalTime = json.optLong(decryptText((char) (2698 + (ViewConfiguration.getTouchSlop() >> 8)), "\u0000\u0000\u0000\u0000", "", "", KeyEvent.getMaxKeyCode() >> 16).intern()) + this.totalMillis;
                json.put(decryptText((char) (324 - Color.green(0)), "\u0000\u0000\u0000\u0000", "", "", 992338170 + View.MeasureSpec.getSize(0)).intern(), this.totalMillis);
                close = true;
            }
            json.put(EventNames.TIMESTAMP, totalTime);

            if (!this.serverTimeKnown.booleanValue()) {
                float zeroLength = PointF.length(0.0f, 0.0f);
                json.put(decryptText((char) (19411 + Drawable.resolveOpacity(0, 0)), "\u0000\u0000\u0000\u0000", "", "", -954924048 + (zeroLength > 0.0f ? 1 : zeroLength == 0.0f ? 0 : -1)).intern(), false);
            }

            putElapsed(json, close);
            updateNested(json, close);
        } catch (JSONException e) {
            return;
        }
    }

    private static boolean hasTimeKey(JSONObject json) {
        switch (json.has(decryptText((char) (324 + ExpandableListView.getPackedPositionGroup(0L)), "\u0000\u0000\u0000\u0000", "", "", 992338170 + (ViewConfiguration.getScrollBarSize() >> 8)).intern()) ? 1 : 0) {
            case 0:
                float complexToFloat = TypedValue.complexToFloat(0);
                float length = PointF.length(0.0f, 0.0f);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                switch (json.has(decryptLiteral((short) (-102 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)), -245454209 + (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), -82 - (ViewConfiguration.getFadingEdgeLength() >> 16), 2022172718 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), (byte) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern()) ? 0 : 1) {
                    case 0:
                    default:
                        return true;
                    case 1:
                        return false;
                }
            default:
                return true;
        }
    }

    private void putElapsed(JSONObject json, boolean close) {
        long elapsed;
        long uptimeMillis = SystemClock.uptimeMillis();
        switch (json.has(decryptText((char) (35685 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "\u0000\u0000\u0000\u0000", "", "", -848309685 + (byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 1 : 0) {
            case 1:
                switch (close ? 1 : 0) {
                    case 0:
                        elapsed = json.optLong(decryptText((char) (35684 + (ViewConfiguration.getWindowTouchSlop() >> 8)), "\u0000\u0000\u0000\u0000", "", "", -848309685 + (byte) KeyEvent.getModifierMetaStateMask()).intern()) + this.pausedMillis;
                        break;
                    default:
                        float length = PointF.length(0.0f, 0.0f);
                        elapsed = json.optLong(decryptLiteral((short) (-24 + View.resolveSizeAndState(0, 0, 0)), -245454210 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), -82 - View.resolveSizeAndState(0, 0, 0), 2022172720 + (ViewConfiguration.getTapTimeout() >> 16), (byte) KeyEvent.normalizeMetaState(0)).intern()) + this.totalMillis;
                        break;
                }
                break;
            default:
                return;
        }
        try {
            json.put(decryptText((char) (35684 - TextUtils.getTrimmedLength("")), "\u0000\u0000\u0000\u0000", "", "", -848309686 - ExpandableListView.getPackedPositionType(0L)).intern(), elapsed);
        } catch (JSONException e) {
        }
    }

    private void updateNested(JSONObject json, boolean close) {
        Long offsetEndMillis = null;

        try {
            JSONObject nested = json.optJSONObject(decryptLiteral((short) (5 - TextUtils.lastIndexOf("", '0')), -245454217 - (ViewConfiguration.getWindowTouchSlop() >> 8), -76 + TextUtils.indexOf("", "", 0, 0), 2022172722 + Gravity.getAbsoluteGravity(0, 0), (byte) (Process.myPid() >> 22)).intern());
            switch (nested != null ? (byte) 1 : (byte) 0) {
                case (byte) 1:
                    switch (close ? (byte) 1 : (byte) 0) {
                        case (byte) 1:
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            long nestedTotalMillis = nested.optLong(decryptText((char) (61945 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)), "\u0000\u0000\u0000\u0000", "", "", -964584012 + ((Process.getThreadPriority(0) + 20) >> 6)).intern());
                            if (nestedTotalMillis > 0) {
                                offsetEndMillis = nestedTotalMillis + this.totalMillis;
                            }
                            break;
                        default:
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long nestedPausedMillis = nested.optLong(decryptLiteral((short) (-3 + View.MeasureSpec.getMode(0)), -245454209 + (ViewConfiguration.getKeyRepeatDelay() >> 16), -84 - (ViewConfiguration.getJumpTapTimeout() >> 16), 2022172730 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern());
                            if (nestedPausedMillis > 0) {
                                offsetEndMillis = nestedPausedMillis + this.pausedMillis;
                            }
                            break;
                    }
                    if (offsetEndMillis != null) {
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        nested.put(decryptLiteral((short) (-3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), -245454208 + TextUtils.indexOf("", '0', 0, 0), -84 + (ViewConfiguration.getScrollBarSize() >> 8), 2022172730 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), (byte) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), offsetEndMillis);
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            return;
        }
    }

    private boolean isClose(JSONObject json) {
        long trackedMillis = this.endMillis - this.startMillis;
        long endValue = json.optLong(decryptText((char) (52361 + TextUtils.indexOf("", '0')), "\u0000\u0000\u0000\u0000", "", "", -2076928436 - View.resolveSizeAndState(0, 0, 0)).intern());
        float minVolume = AudioTrack.getMinVolume();
        // the interval stored in the event must match the tracked one within 10
        return Math.abs(trackedMillis - (endValue - json.optLong(decryptText((char) (2697 - TextUtils.indexOf("", '0', 0)), "\u0000\u0000\u0000\u0000", "", "", minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1).intern()))) <= 10L;
    }

    // decodes an obfuscated string constant
    private static String decryptText(char seed, String carry, String state, String data, int shift) {
        char[] dataChars = data == null ? null : data.toCharArray();
        char[] stateChars = state == null ? null : state.toCharArray();
        char[] carryChars = carry == null ? null : carry.toCharArray();

        synchronized (CipherState.lock) {
            char[] keys = stateChars.clone();
            char[] carries = carryChars.clone();
            keys[0] ^= seed;
            carries[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            CipherState.index = 0;

            while (CipherState.index < length) {
                int next = (CipherState.index + 2) % 4;
                int last = (CipherState.index + 3) % 4;
                CipherState.current = (char) ((keys[CipherState.index % 4] * 32718 + carries[next]) % 65535);
                carries[last] = (char) ((keys[last] * 32718 + carries[next]) / 65535);
                keys[last] = CipherState.current;
                result[CipherState.index] = (char) (dataChars[CipherState.index] ^ keys[last] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
                ++CipherState.index;
            }

            return new String(result);
        }
    }

    // decodes an obfuscated string constant from the lookup tables
    private static String decryptLiteral(short delta, int first, int length, int offset, byte key) {

        synchronized (DecryptState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int size = length + lengthBias;
            boolean fromTable = size == -1;

            // a length of -1 means the real length is stored in the table
            if (fromTable) {
                if (byteTable != null) {
                    size = (byte) (byteTable[offset + baseOffset] + lengthBias);
                } else {
                    size = (short) (shortTable[offset + baseOffset] + lengthBias);
                }
            }

            if (size > 0) {
                DecryptState.position = offset + size - 2 + baseOffset + (fromTable ? 1 : 0);
                DecryptState.key = key;
                DecryptState.current = (char) (first + charBase);
                stringBuilder.append(DecryptState.current);
                DecryptState.previous = DecryptState.current;

                for (DecryptState.count = 1; DecryptState.count < size; DecryptState.count++) {
                    if (byteTable != null) {
                        byte entry = byteTable[DecryptState.position--];
                        DecryptState.current = (char) (DecryptState.previous + ((byte) (entry + delta) ^ DecryptState.key));
                    } else {
                        short entry = shortTable[DecryptState.position--];
                        DecryptState.current = (char) (DecryptState.previous + ((short) (entry + delta) ^ DecryptState.key));
                    }
                    stringBuilder.append(DecryptState.current);
                    DecryptState.previous = DecryptState.current;
                }
            }
            return stringBuilder.toString();
        }
    }
}
