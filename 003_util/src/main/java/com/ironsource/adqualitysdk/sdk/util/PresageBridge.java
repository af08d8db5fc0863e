package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflection shim for Presage SDK.
 */
public final class PresageBridge
        extends Adapter {

    // Counters that only drive the branch conditions in the methods below.
    private static int tickA = 0;
    private static int tickB = 1;

    private static char pairBase = '\u0006';
    private static char[] pairAlphabet = new char[]{};
    private static char[] shiftTable = new char[]{};

    public PresageBridge(String sdkVersion) { super(sdkVersion); }

    @Override final Class resolveClass(String key) {
        int i = 2 % 2;
        int k = -1;
        switch (key.hashCode()) {
            case -2101347995:
                if (key.equals(decodePairs(
                        8 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        "",
                        (byte) (119 + KeyEvent.getDeadChar(0, 0))
                ).intern())) { k = 12; break; }
                break;
            case -1907784110:
                switch (key.equals(decodeShifted(
                        "",
                        new int[]{},
                        false
                ).intern())
                        ? 0 : 1) {
                    case 0: k = 9;
                        break;

                    default:
                        break;
                }
                break;
            case -1704786309:
                if (key.equals(decodePairs(
                        19 - ImageFormat.getBitsPerPixel(0),
                        "",
                        (byte) (38 - Gravity.getAbsoluteGravity(0, 0))
                ).intern())) { k = 1;
                    int n = 2 % 2; }
                break;
            case -938422005:
                if (key.equals(decodeShifted("", new int[]{}, true).intern())) {
                    int tick = tickB + 67;
                    tickA = tick % 128;
                    switch (tick % 2 != 0 ? 42 : 7) {
                        case 7: k = 6; break;

                        default:
                            k = 25;
                            break;
                    }
                }
                break;
            case -610604286:
                if (key.equals(decodePairs(
                        10 - Gravity.getAbsoluteGravity(0, 0),
                        "",
                        (byte) (52 - (byte) KeyEvent.getModifierMetaStateMask())
                ).intern())) {
                    int tick = tickB + 47;
                    tickA = tick % 128;
                    if (tick % 2 != 0) { k = 38; break; }
                    k = 11;
                }
                break;
            case -126768170:
                switch (key.equals(decodePairs(
                        44 + (ViewConfiguration.getLongPressTimeout() >> 16),
                        "",
                        (byte) (18 + TextUtils.getCapsMode("", 0, 0))
                ).intern()) ? 1 : 0) {
                    case 1: k = 0;
                        break;

                    default:
                        break;
                }
                break;
            case 76142724:
                if (key.equals(decodeShifted("", new int[]{}, false).intern())) { k = 4; }
                break;
            case 698887547:
                if (key.equals(decodeShifted("", new int[]{}, true).intern())) { k = 7; }
                break;
            case 1067648736:
                if (key.equals(decodeShifted("", new int[]{}, false).intern())) { k = 8; }
                break;
            case 1346371759:
                switch (key.equals(decodePairs(
                        7 - TextUtils.getOffsetAfter("", 0),
                        "",
                        (byte) (18 - ExpandableListView.getPackedPositionType(0L))
                ).intern()) ? 0 : 1) {
                    case 1: break;
                    default: k = 5;
                        break;
                }
                break;
            case 1871097647: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (key.equals(decodePairs(
                        22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "",
                        (byte) (105 + (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)))
                ).intern())) {
                    int tick = tickA + 97;
                    tickB = tick % 128;
                    if (tick % 2 != 0) { k = 3; break; }
                    k = 3;
                }
                break;
            }
            case 2109755994:
                if (key.equals(decodePairs(
                        47 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        "",
                        (byte) (93 + View.combineMeasuredStates(0, 0))
                ).intern())) { k = 2; }
                break;
            case 2128976055:
                if (key.equals(decodeShifted("", new int[]{}, false).intern())) { k = 10; }
                break;
        }
        switch (k) {
            case 0: case 1: return InterstitialActivity.class;

            case 2: case 3: { Class<?> activityClass = io.presage.interstitial.ui.InterstitialActivity.class;
                int tick = tickA + 117;
                tickB = tick % 128;
                if (tick % 2 != 0) {
                    return activityClass;
                }
                return activityClass;
            }

            case 4: return Ogury.class;

            case 5: return Presage.class;

            case 6: return PresageSdk.class;

            case 7: return PresageInterstitial.class;

            case 8: return PresageInterstitialCallback.class;

            case 9: return PresageOptinVideo.class;

            case 10: return PresageOptinVideoCallback.class;

            case 11: return RewardItem.class;

            case 12: return AdConfig.class;

            default: return null;
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override final Map<String, Invoker> createHandlers() {
        int i = 2 % 2;
        Map<String, Invoker> handlers;
        (handlers = new HashMap<>()).put(decodeShifted("", new int[]{}, false).intern(), new Invoker() {
            @Override public final Object invoke(List<Object> args, BridgeCallback callback) {
                return getPresageInstance();
            }
        });
        long entryTime = SystemClock.currentThreadTimeMillis();
        handlers.put(decodePairs(
                24 - (entryTime < -1L ? -1 : (entryTime == -1L ? 0 : 1)),
                "",
                (byte) (17 - android.os.Process.getGidForName(""))
        ).intern(), new Invoker() {
            @Override public final Object invoke(List<Object> args, BridgeCallback callback) {
                bindInterstitialCallback(
                        (PresageInterstitial) args.get(0),
                        (PresageInterstitialCallback) args.get(1)
                );
                return null;
            }
        });
        handlers.put(decodePairs(
                20 - ExpandableListView.getPackedPositionChild(0L),
                "",
                (byte) (3 + (ViewConfiguration.getJumpTapTimeout() >> 16))
        ).intern(), new Invoker() {
            @Override public final Object invoke(List<Object> args, BridgeCallback callback) {
                bindOptinVideoCallback(
                        (PresageOptinVideo) args.get(0),
                        (PresageOptinVideoCallback) args.get(1)
                );
                return null;
            }
        });
        int tick = tickA + 5;
        tickB = tick % 128;
        if (tick % 2 != 0) { return handlers; }
        return handlers;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("SpellCheckingInspection")
    @Override public String parseVersion() {
        int i = 2 % 2;
        int tick = tickA + 35;
        tickB = tick % 128;
        String semVer;
        switch ((semVer = getSdkVersion()) != null ? 42 : 15) {
            case 42: break;
            case 15: default: return null;
        }
        int tick2 = tickB + 33;
        tickA = tick2 % 128;
        switch (tick2 % 2 != 0 ? 0 : 1) {
            case 0: {
                long uptime = SystemClock.elapsedRealtime();
                return semVer.split(
                        decodePairs(
                                uptime < 1L ? -1 :
                                        (uptime == 1L ? 0 : 1),
                                "",
                                (byte) (117 + View.MeasureSpec.getMode(1)))
                                .intern()
                )[1];
            }

            default: {
                long uptime = SystemClock.elapsedRealtime();
                return semVer.split(
                        decodePairs(
                                uptime < 0L ? -1 :
                                        (uptime == 0L ? 0 : 1),
                                "",
                                (byte) (39 + View.MeasureSpec.getMode(0)))
                                .intern()
                )[0];
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override public String getSdkVersion() {
        int i = 2 % 2;
        int tick = tickA + 99;
        tickB = tick % 128;
        String ver;
        try {
            ver = (String) Class.forName(decodeShifted(null, new int[]{}, true).intern())
                    .getMethod(decodePairs(
                                    -(byte) KeyEvent.getModifierMetaStateMask(),
                                    "",
                                    (byte) (22 + TextUtils.indexOf("", '0', 0))
                                    )
                                    .intern()
                    )
                    .invoke(null);
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable t) {
                return null;
            }
        }
        int tick2 = tickB + 27;
        tickA = tick2 % 128;
        switch (tick2 % 2 != 0 ? 1 : 0) {
            case 0: return ver;

            default:
                try {
                    Object[] array = null;
                    int length = array.length;
                    return ver;
                } catch (Throwable t) {
                    throw t;
                }
        }
    }

    private static Presage getPresageInstance() {
        int i = 2 % 2;
        int tick = tickA + 1;
        tickB = tick % 128;
        switch (tick % 2 == 0 ? 57 : 89) {
            case 89:
                return Presage.getInstance();

            default:
                Presage instance = Presage.getInstance();
                try {
                    int quotient = 4 / 0;
                    return instance;
                } catch (Throwable t) {
                    throw t;
                }
        }
    }

    private static void bindInterstitialCallback(
            PresageInterstitial interstitial,
            PresageInterstitialCallback callback
    ) {
        int i = 2 % 2;
        int tick = tickA + 109;
        tickB = tick % 128;
        interstitial.setInterstitialCallback(callback);
        int tick2 = tickA + 45;
        tickB = tick2 % 128;
        switch (tick2 % 2 == 0 ? 87 : 39) {
            case 39:
                return;
            default:
                try {
                    Object[] array = null;
                    int length = array.length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
        }
    }

    private static void bindOptinVideoCallback(
            PresageOptinVideo video,
            PresageOptinVideoCallback callback
    ) {
        int i = 2 % 2;
        int tick = tickA + 45;
        tickB = tick % 128;
        switch (tick % 2 == 0 ? 0 : 1) {
            case 1:
                video.setOptinVideoCallback(callback);
                return;
            default:
                video.setOptinVideoCallback(callback);
                try {
                    Object obj = null;
                    int hashCode = obj.hashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
        }
    }

    /**
     * Helper method. Used for decoding of character pairs.
     */
    private static String decodePairs(int pairs, String s, byte secret) {
        char[] chars = s == null ? null : s.toCharArray();
        synchronized (CipherKeys.lock) {
            final char[] alphabet = pairAlphabet;
            int length = pairs;
            final char base = pairBase;
            final byte keyMask = secret;
            final char[] result = new char[length];

            if (length % 2 != 0) { length--; result[length] = (char) ((chars)[length] - keyMask); }

            if (length > 1) {
                CipherKeys.index = 0;
                while (CipherKeys.index < length) {
                    CipherKeys.first = (chars)[CipherKeys.index];
                    CipherKeys.second = (chars)[CipherKeys.index + 1];

                    if (CipherKeys.first == CipherKeys.second) {
                        result[CipherKeys.index] = (char) (CipherKeys.first - keyMask);
                        result[CipherKeys.index + 1] = (char) (CipherKeys.second - keyMask);
                    } else {
                        CipherKeys.rowA = CipherKeys.first / base;
                        CipherKeys.colA = CipherKeys.first % base;
                        CipherKeys.rowB = CipherKeys.second / base;
                        CipherKeys.colB = CipherKeys.second % base;

                        if (CipherKeys.colA == CipherKeys.colB) {
                            CipherKeys.rowA = (CipherKeys.rowA + base - 1) % base;
                            CipherKeys.rowB = (CipherKeys.rowB + base - 1) % base;
                            final int r = CipherKeys.rowA * base + CipherKeys.colA;
                            final int s2 = CipherKeys.rowB * base + CipherKeys.colB;
                            result[CipherKeys.index] = alphabet[r];
                            result[CipherKeys.index + 1] = alphabet[s2];
                        } else if (CipherKeys.rowA == CipherKeys.rowB) {
                            CipherKeys.colA = (CipherKeys.colA + base - 1) % base;
                            CipherKeys.colB = (CipherKeys.colB + base - 1) % base;
                            final int r = CipherKeys.rowA * base + CipherKeys.colA;
                            final int s2 = CipherKeys.rowB * base + CipherKeys.colB;
                            result[CipherKeys.index] = alphabet[r];
                            result[CipherKeys.index + 1] = alphabet[s2];
                        } else {
                            final int r = CipherKeys.rowA * base + CipherKeys.colB;
                            final int s2 = CipherKeys.rowB * base + CipherKeys.colA;
                            result[CipherKeys.index] = alphabet[r];
                            result[CipherKeys.index + 1] = alphabet[s2];
                        }
                    }
                    CipherKeys.index += 2;
                }
            }
            return new String(result);
        }
    }

    /**
     * Helper method. Used for decoding of string fragments.
     */
    @SuppressWarnings("SameParameterValue")
    private static String decodeShifted(String prev, int[] shift, boolean first) {
        try {
            final byte[] modeFlags = prev == null ? null : prev.getBytes("");
            final int[] offset = shift;
            final boolean reverse = first;

            synchronized (DecodeStateH.lock) {
                final int offsetIndex = offset[0];
                final int segmentLength = offset[1];
                final int revIndex = offset[2];
                final int shiftAmount = offset[3];
                final char[] segment = new char[segmentLength];
    
                System.arraycopy(shiftTable, offsetIndex, segment, 0, segmentLength);
                char[] buffer = segment;
    
                if (modeFlags != null) {
                    buffer = new char[segmentLength];
                    char previous = '\0';
    
                    for (DecodeStateH.index = 0; DecodeStateH.index < segmentLength; DecodeStateH.index++) {
                        if (modeFlags[DecodeStateH.index] == 1) {
                            buffer[DecodeStateH.index] = (char) ((segment[DecodeStateH.index] << 1) + 1 - previous);
                        } else {
                            buffer[DecodeStateH.index] = (char) ((segment[DecodeStateH.index] << 1) - previous);
                        }
                        previous = buffer[DecodeStateH.index];
                    }
                }
    
                if (shiftAmount > 0) {
                    final char[] temp = new char[segmentLength];
                    System.arraycopy(buffer, 0, temp, 0, segmentLength);
                    System.arraycopy(temp, 0, buffer, segmentLength - shiftAmount, shiftAmount);
                    System.arraycopy(temp, shiftAmount, buffer, 0, segmentLength - shiftAmount);
                }
    
                if (reverse) {
                    final char[] rev = new char[segmentLength];
                    for (DecodeStateH.index = 0; DecodeStateH.index < segmentLength; ) {
                        rev[DecodeStateH.index] = buffer[segmentLength - DecodeStateH.index - 1];
                        DecodeStateH.index++;
                    }
                    buffer = rev;
                }
    
                if (revIndex > 0) {
                    for (DecodeStateH.index = 0; DecodeStateH.index < segmentLength; DecodeStateH.index++) {
                        buffer[DecodeStateH.index] = (char) (buffer[DecodeStateH.index] - shift[2]);
                    }
                }
    
                return new String(buffer);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        
    }

    @SuppressWarnings("ALL")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }

}
