package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

import java.util.Collections;

public final class MediationRevenueReporter {
    final AdQualityEventSender eventSender;

    boolean reported;

    public MediationRevenueReporter(AdQualityEventSender eventSender) {
        this.eventSender = eventSender;

        ActivityTracker.getInstance().register(new LifecycleListener() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (reported) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    public final void reportRevenue(@NonNull final ISAdQualityCustomMediationRevenue revenue) {
        if (!isReportable(revenue)) {
            return;
        }

        BaseTask reportTask = new BaseTask() {
            @Override
            public void execute() {
                eventSender.send(
                        decodePairs(21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                "",
                                (byte) (39 + View.resolveSize(0, 0))).intern(),
                        Collections.singletonList(buildRevenueJson(revenue))
                );

                reported = true;
            }
        };

        TaskExecutor.execute(reportTask, SdkConfig.getInstance().getTimeout());
    }

    private boolean isReportable(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue == null) {
            return false;
        }

        if (revenue.getRevenue() < 0.0) {
            Logger.log(decryptString(new int[]{}, 31 - MotionEvent.axisFromString("")).intern(),
                    decryptString(new int[]{}, 66 - TextUtils.lastIndexOf("", '0', 0)).intern());
            return false;
        }

        if (!isKnownNetwork(revenue.getMediationNetwork())) {
            float minVolume = AudioTrack.getMinVolume();
            Logger.log(decryptString(new int[]{}, 32 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                    shiftString(62 + View.MeasureSpec.getMode(0), false,
                            246 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            "",
                            28 - TextUtils.getCapsMode("", 0, 0)).intern());
            return false;
        }

        if (!isSupportedAdType(revenue.getAdType())) {
            Logger.log(decryptString(new int[]{}, 33 + (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    decryptString(new int[]{}, 108 - View.resolveSize(0, 0)).intern());
            return false;
        }

        return true;
    }

    private static boolean isKnownNetwork(ISAdQualityMediationNetwork network) {
        return network != null && !TextUtils.isEmpty(networkName(network));
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        return adType == ISAdQualityAdType.INTERSTITIAL
                || adType == ISAdQualityAdType.VIDEO
                || adType == ISAdQualityAdType.REWARDED_VIDEO
                || adType == ISAdQualityAdType.REWARDED;
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        RevenueData reportRequest = new RevenueData();
        reportRequest.setReportable(true);
        reportRequest.setRevenue(revenue.getRevenue());
        reportRequest.setNetworkName(networkName(revenue.getMediationNetwork()));
        reportRequest.setPlacement(revenue.getPlacement());
        
        return reportRequest.build();
    }

    private static String networkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            return decryptString(new int[]{-960684408, -386532194, 602403550, 1340359428},
                    6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return decryptString(new int[]{}, 7 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            float complexToFloat = TypedValue.complexToFloat(0);
            return shiftString(6 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), true,
                    256 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    "",
                    6 - Color.argb(0, 0, 0, 0)).intern();
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            return shiftString(11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), false,
                    259 + TextUtils.indexOf("", '0'),
                    "",
                    10 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return shiftString(8 + (ViewConfiguration.getPressedStateDuration() >> 16), true,
                    258 + (android.os.Process.myPid() >> 22),
                    "",
                    8 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            return shiftString(8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), false,
                    259 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    "",
                    7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return shiftString(12 - (ViewConfiguration.getJumpTapTimeout() >> 16), true,
                    253 + Color.argb(0, 0, 0, 0),
                    "",
                    11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            return decryptString(new int[]{}, 5 - Color.argb(0, 0, 0, 0)).intern();
        }
        return "";
    }

    private static int[] keyTable = new int[]{};

    private static int keyOffset = 149;

    private static char[] pairTable = new char[]{};

    private static char pairGridSize = '\u0004';

    // Decodes a block-encrypted string: each pair of ints is run through 16 Feistel rounds keyed by keyTable.
    private static String decryptString(int[] ints, int len) {
        if (ints.length == 0 || keyTable.length == 0) return "";
        synchronized (IntTableUtils.LOCK) {
            int work0 = 0, work1 = 1, len2 = ints.length * 2, curpos = 0;
            String str;
            char[] iv = new char[4];
            char[] bytes = new char[len2];
            int[] ks = keyTable.clone();
            while (curpos < ints.length) {
                iv[0] = (char) (ints[curpos] >> 16);
                iv[1] = (char) ints[curpos];
                iv[2] = (char) (ints[curpos + 1] >> 16);
                iv[3] = (char) ints[curpos + 1];
                work0 = (iv[0] << 16) + iv[1];
                work1 = (iv[2] << 16) + iv[3];
                IntTableUtils.reverseInPlace(ks);

                for (int i = 0; i < 16; i++) {
                    work0 ^= ks[i];
                    work1 ^= IntTableUtils.tableLookup(work0);
                    int temp = work0;
                    work0 = work1;
                    work1 = temp;
                }
                int temp = work0;
                work0 = work1;
                work1 = temp;
                work1 ^= ks[16];
                work0 ^= ks[17];
                int[] ints2 = new int[] {work0, work1};
                iv[0] = (char) (ints2[0] >>> 16);
                iv[1] = (char) ints2[0];
                iv[2] = (char) (ints2[1] >>> 16);
                iv[3] = (char) ints2[1];
                IntTableUtils.reverseInPlace(ks);
                bytes[curpos << 1] = iv[0];
                bytes[(curpos << 1) + 1] = iv[1];
                bytes[(curpos << 1) + 2] = iv[2];
                bytes[(curpos << 1) + 3] = iv[3];
                curpos += 2;
            }
            str = new String(bytes, 0, len);
            return str;
        }
    }

    // Decodes a string by shifting each char, then optionally rotating and reversing the result.
    private static String shiftString(int length, boolean doReverse, int offset, String string, int rotation) {
        if ("".equals(string)) return "";
        synchronized (SharedState.lock) {
            char[] string2 = string != null ? string.toCharArray() : null;
            int current = 0, index = 0, size = length;
            char[] buffer = new char[size];
            while (index < size) {
                current = string2[index];
                buffer[index] = (char) (offset + current);
                buffer[index] -= keyOffset;
                index++;
            }
            if (rotation > 0) {
                current = rotation;
                char[] buffer2 = new char[size];
                System.arraycopy(buffer, 0, buffer2, 0, size);
                System.arraycopy(buffer2, 0, buffer, size - current, current);
                System.arraycopy(buffer2, current, buffer, 0, size - current);
            }
            if (doReverse) {
                char aux;
                index = 0;
                while (index < size / 2) {
                    aux = buffer[index];
                    buffer[index] = buffer[size - index - 1];
                    buffer[size - index - 1] = aux;
                    index++;
                }
            }
            string = new String(buffer);
            return string;
        }
    }

    // Decodes a string pair by pair through a square substitution grid of pairGridSize columns.
    private static String decodePairs(int length, String source, byte shift) {
        char[] sourceChars = source != null ? source.toCharArray() : null;
        synchronized (PairCipherState.LOCK) {
            char[] table = pairTable;
            char gridSize = pairGridSize;
            int count = length;
            char[] result = new char[count];
            if (count % 2 != 0) {
                count--;
                result[count] = (char) (sourceChars[count] - shift);
            }
            if (count > 1) {
                for (int index = 0; index < count; index += 2) {
                    char first = sourceChars[index];
                    char second = sourceChars[index + 1];
                    if (first == second) {
                        result[index] = (char) (first - shift);
                        result[index + 1] = (char) (second - shift);
                    } else {
                        int firstRow = first / gridSize;
                        int firstColumn = first % gridSize;
                        int secondRow = second / gridSize;
                        int secondColumn = second % gridSize;
                        if (firstColumn == secondColumn) {
                            firstRow = (firstRow + gridSize - 1) % gridSize;
                            secondRow = (secondRow + gridSize - 1) % gridSize;
                            result[index] = table[firstRow * gridSize + firstColumn];
                            result[index + 1] = table[secondRow * gridSize + secondColumn];
                        } else if (firstRow == secondRow) {
                            firstColumn = (firstColumn + gridSize - 1) % gridSize;
                            secondColumn = (secondColumn + gridSize - 1) % gridSize;
                            result[index] = table[firstRow * gridSize + firstColumn];
                            result[index + 1] = table[secondRow * gridSize + secondColumn];
                        } else {
                            result[index] = table[firstRow * gridSize + secondColumn];
                            result[index + 1] = table[secondRow * gridSize + firstColumn];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

}
