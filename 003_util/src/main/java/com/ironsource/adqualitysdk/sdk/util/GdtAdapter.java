/*
 * Connects the generic Adapter to the GDT ad SDK. It reports the SDK's integration version, maps
 * requested class names to SDK classes, and registers named handlers that read the ad manager, the
 * app ID and per-ad extra maps from SDK objects. Both the lookup names and the handler keys are
 * produced at run time by two table-driven decoders, decodeChars and decodeDelta. Each decoder
 * holds a lock while it runs, because its loop state lives in shared static fields. Most methods
 * also advance the static cursor/previousCursor pair modulo 128, and a few lookups in resolveClass
 * use that pair's parity to choose their result, so those outcomes depend on earlier calls. Each
 * handler calls an access* method, which wraps a private get* method that makes the single SDK
 * call.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter subclass for the GDT SDK; callers use its three overrides: getSdkVersion, resolveClass
 * and createHandlers.
 */
public final class GdtAdapter extends Adapter {
    // Tables and parameters of the two string decoders below
    private static char[] charTable;
    /**
     * Subtracted from every char fetched from charTable in decodeChars; for example, a table char
     * with code 120 and an offset of 20 yields code 100.
     */
    private static int charOffset;
    /**
     * Selects the char-array input of decodeChars, but only when useBytes is false, because
     * useBytes is checked first.
     */
    private static boolean useChars;
    /**
     * Checked first in decodeChars. The static initializer sets it to true and no shown code
     * changes it, so the byte-array path is the one that runs.
     */
    private static boolean useBytes;
    /**
     * Added to decodeDelta's indexOffset to turn that argument into a real position in the delta
     * table.
     */
    private static int deltaIndexBase;
    /**
     * Added to decodeDelta's lengthOffset. A sum of exactly -1 means the string length is read
     * from the table instead.
     */
    private static int deltaLengthBias;
    /**
     * Added to decodeDelta's first argument to form the first character of the decoded string.
     */
    private static int deltaFirstBase;
    /**
     * decodeDelta reads deltas from this array whenever it is non-null.
     */
    private static byte[] deltaBytes;
    /**
     * Read by decodeDelta only when deltaBytes is null; no shown code assigns it.
     */
    private static short[] deltaShorts;
    /**
     * Together with previousCursor, a counter that most methods rewrite as (the other counter + an
     * odd constant) % 128, keeping both in 0..127; its parity chooses between branches.
     */
    private static int cursor = 0;
    /**
     * Starts at 1, so the first resolveClass call computes 1 + 17 = 18 and takes the even branch.
     */
    private static int previousCursor = 1;

    static {
        // Sets the decoder parameters once when the class loads, before any method can decode a
        // string.
        useChars = true;
        useBytes = true;
        charOffset = 20;
        charTable = new char[]{};
        deltaIndexBase = -1598564796;
        deltaLengthBias = 126;
        deltaFirstBase = 508274539;
        deltaBytes = new byte[]{};
    }

    /**
     * Passes the version string straight to Adapter; this class keeps no copy of it.
     */
    public GdtAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    @Override
    public final String getSdkVersion() {
        int zero = 2 % 2;
        // Example: on a first call, cursor is 0, so next is 49 and previousCursor becomes 49. The
        // if body is empty, so the parity has no effect here.
        int next = cursor + 49;
        previousCursor = next % 128;
        if (next % 2 == 0) {}
        // The returned value comes only from SDKStatus; the counter updates around it never change
        // the result.
        String integrationSdkVersion = SDKStatus.getIntegrationSDKVersion();
        int after = cursor + 99;
        previousCursor = after % 128;
        if (after % 2 == 0) {}
        return integrationSdkVersion;
    }

    // Resolves a class name to its GDT SDK class: the name's hash selects a candidate,
    // which is then confirmed against the decoded name.
    @Override
    final Class resolveClass(String str) {
        int zero = 2 % 2;
        // Example: if previousCursor is 1, next is 18 and cursor becomes 18. Because 18 is even,
        // the else copy of the switch runs. Both copies send each hash to the same label.
        int next = previousCursor + 17;
        cursor = next % 128;
        int classIndex;
        resolved: {
        hashNeg1950656211: {
        hashNeg1537668511: {
        hashNeg1192770783: {
        hashNeg1125491209: {
        hashNeg1040623465: {
        hashNeg839956733: {
        hashNeg570955421: {
        hashNeg427681737: {
        hashNeg358530385: {
        hashNeg311779863: {
        hashNeg301299368: {
        hashNeg287046183: {
        hashNeg207731435: {
        hash2003474: {
        hash167349330: {
        hash555831221: {
        hash796884557: {
        hash814717722: {
        hash937653587: {
        hash1265986405: {
        hash1305853839: {
        hash1336889139: {
        hash1773421109: {
        hash1874129984: {
        hash1958130193: {
            if (next % 2 != 0) {
                classIndex = -1;
                // Switching on hashCode narrows the candidates cheaply. A null str throws
                // NullPointerException here, before any lookup.
                int hashCode = str.hashCode();
                ((GdtAdapter) null).superHashCode();
                // A break to a label continues right after that labeled block closes. Each hash
                // therefore reaches the check written after its own block, and the innermost
                // label's check comes first.
                switch (hashCode) {
                    case -1950656211:
                        break hashNeg1950656211;
                    case -1537668511:
                        break hashNeg1537668511;
                    case -1192770783:
                        break hashNeg1192770783;
                    case -1125491209:
                        break hashNeg1125491209;
                    case -1040623465:
                        break hashNeg1040623465;
                    case -839956733:
                        break hashNeg839956733;
                    case -570955421:
                        break hashNeg570955421;
                    case -427681737:
                        break hashNeg427681737;
                    case -358530385:
                        break hashNeg358530385;
                    case -311779863:
                        break hashNeg311779863;
                    case -301299368:
                        break hashNeg301299368;
                    case -287046183:
                        break hashNeg287046183;
                    case -207731435:
                        break hashNeg207731435;
                    case 2003474:
                        break hash2003474;
                    case 167349330:
                        break hash167349330;
                    case 555831221:
                        break hash555831221;
                    case 796884557:
                        break hash796884557;
                    case 814717722:
                        break hash814717722;
                    case 937653587:
                        break hash937653587;
                    case 1265986405:
                        break hash1265986405;
                    case 1305853839:
                        break hash1305853839;
                    case 1336889139:
                        break hash1336889139;
                    case 1773421109:
                        break hash1773421109;
                    case 1874129984:
                        break hash1874129984;
                    case 1958130193:
                        break hash1958130193;
                    // This case leaves only the switch, so control falls into the first check
                    // below, which needs no label.
                    case 2111488863:
                        break;
                    // An unknown hash skips every check, so classIndex stays -1 and the final
                    // switch returns null.
                    default:
                        break resolved;
                }
            } else {
                classIndex = -1;
                switch (str.hashCode()) {
                    case -1950656211:
                        break hashNeg1950656211;
                    case -1537668511:
                        break hashNeg1537668511;
                    case -1192770783:
                        break hashNeg1192770783;
                    case -1125491209:
                        break hashNeg1125491209;
                    case -1040623465:
                        break hashNeg1040623465;
                    case -839956733:
                        break hashNeg839956733;
                    case -570955421:
                        break hashNeg570955421;
                    case -427681737:
                        break hashNeg427681737;
                    case -358530385:
                        break hashNeg358530385;
                    case -311779863:
                        break hashNeg311779863;
                    case -301299368:
                        break hashNeg301299368;
                    case -287046183:
                        break hashNeg287046183;
                    case -207731435:
                        break hashNeg207731435;
                    case 2003474:
                        break hash2003474;
                    case 167349330:
                        break hash167349330;
                    case 555831221:
                        break hash555831221;
                    case 796884557:
                        break hash796884557;
                    case 814717722:
                        break hash814717722;
                    case 937653587:
                        break hash937653587;
                    case 1265986405:
                        break hash1265986405;
                    case 1305853839:
                        break hash1305853839;
                    case 1336889139:
                        break hash1336889139;
                    case 1773421109:
                        break hash1773421109;
                    case 1874129984:
                        break hash1874129984;
                    case 1958130193:
                        break hash1958130193;
                    case 2111488863:
                        break;
                    default:
                        break resolved;
                }
            }
            // hash 2111488863
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // A matching hash is not enough on its own. The name must also equal the decoded,
            // interned string, which rules out hash collisions. On a mismatch, classIndex stays
            // -1.
            if (str.equals(decodeChars(null,
                    126 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    null, "").intern())) {
                // Only the counters change here; classIndex is set to 4 whatever the parity.
                int step = previousCursor + 13;
                cursor = step % 128;
                if (step % 2 != 0) {}
                classIndex = 4;
            }
            // Leaving the outer block right after one check means each call compares str with at
            // most one decoded name.
            break resolved;
        }
            // The check for hash 1958130193. The decodeDelta arguments are, in order, shift,
            // first, lengthOffset, indexOffset and key, each a literal combined with a platform
            // call result.
            if (str.equals(decodeDelta((short) (-105 - TextUtils.indexOf("", "", 0)),
                    -491497224 + Color.rgb(0, 0, 0),
                    -126 + TextUtils.indexOf("", '0'),
                    1598564996 + (ViewConfiguration.getTouchSlop() >> 8),
                    (byte) ExpandableListView.getPackedPositionType(0L)).intern())) {
                classIndex = 12;
            }
            break resolved;
        }
            // The check for hash 1874129984; a match selects index 0, which the final switch maps
            // to GDTAdSdk.
            if (str.equals(decodeChars(null, 128 + (byte) KeyEvent.getModifierMetaStateMask(), null,
                    "").intern())) {
                classIndex = 0;
            }
            break resolved;
        }
            // The check for hash 1773421109. The three locals are computed first and then passed
            // in decodeDelta's parameter order.
            short shift = (short) (-23 + (KeyEvent.getMaxKeyCode() >> 16));
            int first = -508274454 - Color.alpha(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            if (str.equals(decodeDelta(shift, first,
                    -128 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    1598565038 - View.resolveSize(0, 0),
                    (byte) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                classIndex = 14;
            }
            break resolved;
        }
            // The check for hash 1336889139; a match selects index 24, which maps to
            // LiteAbstractAD.
            if (str.equals(decodeChars(null, 127 - View.combineMeasuredStates(0, 0), null,
                    "").intern())) {
                classIndex = 24;
            }
            break resolved;
        }
            // The check for hash 1305853839. The sign of elapsed CPU time, from -1 to 1, shifts
            // the first-character argument.
            short shift = (short) (-68 + View.MeasureSpec.makeMeasureSpec(0, 0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (str.equals(decodeDelta(shift,
                    -508274456 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    -127 + TextUtils.indexOf("", "", 0, 0),
                    1598565067 - Color.argb(0, 0, 0, 0),
                    (byte) (-1 - TextUtils.indexOf("", '0', 0))).intern())) {
                classIndex = 15;
            }
            break resolved;
        }
            // The check for hash 1265986405. The sign of elapsedRealtime adjusts lengthOffset,
            // which decides whether decodeDelta reads the length from its table.
            short shift = (short) (-54 + View.resolveSize(0, 0));
            int first = -508274440 - View.getDefaultSize(0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (str.equals(decodeDelta(shift, first,
                    -126 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    1598564862 + TextUtils.indexOf("", ""),
                    (byte) (-1 - TextUtils.indexOf("", '0', 0))).intern())) {
                classIndex = 6;
            }
            break resolved;
        }
            // The check for hash 937653587. The sign of scroll friction and the comparison of
            // thread time with -1 each collapse to -1, 0 or 1 before they join their literals.
            short shift = (short) (16777291 + Color.rgb(0, 0, 0));
            int first = -508274474 - (android.os.Process.myTid() >> 22);
            int lengthOffset = -127 - (ViewConfiguration.getTouchSlop() >> 8);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            if (str.equals(decodeDelta(shift, first, lengthOffset,
                    1598565110 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (byte) (-1 + (currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1))).intern())) {
                classIndex = 21;
            }
            break resolved;
        }
            // The check for hash 814717722; a match selects index 2, which maps to ADActivity like
            // index 1.
            short shift = (short) (119 + ExpandableListView.getPackedPositionType(0L));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            if (str.equals(decodeDelta(shift,
                    -508274441 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    -127 + (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    1598564806 - TextUtils.indexOf("", "", 0),
                    (byte) View.MeasureSpec.getMode(0)).intern())) {
                classIndex = 2;
            }
            break resolved;
        }
            // The check for hash 796884557. Index 7 shares PortraitADActivity with index 8, which
            // comes from the check for hash -207731435.
            if (str.equals(decodeChars(null, 126 - MotionEvent.axisFromString(""), null,
                    "").intern())) {
                classIndex = 7;
            }
            break resolved;
        }
            // The check for hash 555831221. It uses the same decodeChars expression as the check
            // for hash -301299368, yet it selects a different index: 19 here versus 22 there.
            if (str.equals(decodeChars(null, 127 + (ViewConfiguration.getJumpTapTimeout() >> 16), null,
                    "").intern())) {
                classIndex = 19;
            }
            break resolved;
        }
            // The check for hash 167349330; a match selects index 1, which maps to ADActivity.
            if (str.equals(decodeDelta((short) (-60 + (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    -508274474 + View.resolveSizeAndState(0, 0, 0),
                    -127 - View.resolveSizeAndState(0, 0, 0),
                    1598564796 + Color.green(0),
                    (byte) Color.green(0)).intern())) {
                classIndex = 1;
            }
            break resolved;
        }
            // The check for hash 2003474; a match selects index 23, which maps to ACTD. The
            // counter update inside does not alter that choice.
            if (str.equals(decodeChars(null, 127 - Color.alpha(0), null, "").intern())) {
                classIndex = 23;
                int step = cursor + 91;
                previousCursor = step % 128;
                if (step % 2 == 0) {}
                int unusedZero = 2 % 2;
            }
            break resolved;
        }
            // The check for hash -207731435; a match selects index 8, which maps to
            // PortraitADActivity.
            if (str.equals(decodeChars(null, 127 + KeyEvent.keyCodeFromString(""), null,
                    "").intern())) {
                classIndex = 8;
            }
            break resolved;
        }
            short shift = (short) (16777111 + Color.rgb(0, 0, 0));
            long uptimeMillis = SystemClock.uptimeMillis();
            if (str.equals(decodeDelta(shift,
                    -508274456 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    -127 - Color.argb(0, 0, 0, 0),
                    1598564967 - ExpandableListView.getPackedPositionGroup(0L),
                    (byte) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                // Here the counters decide the class. The parity of cursor + 39 picks index 10
                // (RewardvideoLandscapeADActivity) or 11 (RewardvideoPortraitADActivity). For
                // example, a cursor of 0 gives 39, which is odd, so the result is 11.
                int step = cursor + 39;
                previousCursor = step % 128;
                if (step % 2 == 0) {
                    classIndex = 10;
                } else {
                    classIndex = 11;
                }
            }
            break resolved;
        }
            // The check for hash -301299368; a match selects index 22, which maps to
            // RewardVideoAD.ADListenerAdapter.
            if (str.equals(decodeChars(null, 127 + (ViewConfiguration.getJumpTapTimeout() >> 16), null,
                    "").intern())) {
                classIndex = 22;
            }
            break resolved;
        }
            // The check for hash -311779863. Unlike the check for hash -287046183, a match always
            // selects index 10; the parity test has an empty body.
            short shift = (short) (121 + (KeyEvent.getMaxKeyCode() >> 16));
            int first = -508274440 + (ViewConfiguration.getEdgeSlop() >> 16);
            int lengthOffset = -127 - KeyEvent.keyCodeFromString("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            if (str.equals(decodeDelta(shift, first, lengthOffset,
                    1598564925 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (byte) (1 - (zoomControlsTimeout < 0L ? -1
                            : zoomControlsTimeout == 0L ? 0 : 1))).intern())) {
                int step = cursor + 87;
                previousCursor = step % 128;
                if (step % 2 == 0) {}
                classIndex = 10;
            }
            break resolved;
        }
            // The check for hash -358530385. Its key argument is built from the sign of
            // AudioTrack's maximum volume.
            short shift = (short) (-45 + (ViewConfiguration.getEdgeSlop() >> 16));
            int first = -508274463 + (ViewConfiguration.getScrollBarSize() >> 8);
            int lengthOffset = -128 - TextUtils.indexOf("", '0', 0, 0);
            int indexOffset = 1598565080 - ExpandableListView.getPackedPositionType(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            if (str.equals(decodeDelta(shift, first, lengthOffset, indexOffset,
                    (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                int step = cursor + 99;
                previousCursor = step % 128;
                if (step % 2 == 0) {
                    classIndex = 116;
                } else {
                    classIndex = 17;
                }
            }
            break resolved;
        }
            // The check for hash -427681737; a match selects index 20, which maps to ADEvent.
            if (str.equals(decodeChars(null, 127 - Color.red(0), null, "").intern())) {
                classIndex = 20;
            }
            break resolved;
        }
            // The check for hash -570955421; a match selects index 16, which maps to
            // RewardVideoADListener.
            if (str.equals(decodeChars(null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null,
                    "").intern())) {
                classIndex = 16;
            }
            break resolved;
        }
            // The check for hash -839956733; a match selects index 18, which maps to
            // UnifiedBannerView.
            short shift = (short) (60 + Gravity.getAbsoluteGravity(0, 0));
            int first = -508274454 + View.combineMeasuredStates(0, 0);
            int lengthOffset = -127 + ExpandableListView.getPackedPositionGroup(0L);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (str.equals(decodeDelta(shift, first, lengthOffset,
                    1598565091 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                classIndex = 18;
            }
            break resolved;
        }
            // The check for hash -1040623465; a match selects index 3, which maps to
            // DialogActivity.
            short shift = (short) (87 + (ViewConfiguration.getEdgeSlop() >> 16));
            int first = -508274472 - TextUtils.indexOf("", '0');
            int lengthOffset = -127 + (ViewConfiguration.getWindowTouchSlop() >> 8);
            int indexOffset = 1598564829 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            if (str.equals(decodeDelta(shift, first, lengthOffset, indexOffset,
                    (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern())) {
                int step = previousCursor + 59;
                cursor = step % 128;
                if (step % 2 != 0) {}
                classIndex = 3;
            }
            break resolved;
        }
            // The check for hash -1125491209; a match selects index 25, which maps to ADListener.
            if (str.equals(decodeChars(null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), null,
                    "").intern())) {
                int step = previousCursor + 57;
                cursor = step % 128;
                if (step % 2 != 0) {}
                classIndex = 25;
            }
            break resolved;
        }
            // The check for hash -1192770783. On a match, the parity of cursor + 125 picks index
            // 23 (ACTD) or 9 (RewardvideoLandscapeADActivity). For example, a cursor of 1 gives
            // 126, which is even, so the result is 23.
            if (str.equals(decodeDelta((short) (-9 + View.MeasureSpec.makeMeasureSpec(0, 0)),
                    -508274457 - KeyEvent.keyCodeFromString(""),
                    -128 - ImageFormat.getBitsPerPixel(0),
                    1581787678 - Color.rgb(0, 0, 0),
                    (byte) View.getDefaultSize(0, 0)).intern())) {
                int step = cursor + 125;
                previousCursor = step % 128;
                if (step % 2 == 0) {
                    classIndex = 23;
                } else {
                    classIndex = 9;
                }
            }
            break resolved;
        }
            // The check for hash -1537668511; a match selects index 13, which maps to
            // UnifiedInterstitialAD.
            if (str.equals(decodeChars(null, 127 + Color.red(0), null, "").intern())) {
                classIndex = 13;
            }
            break resolved;
        }
            // The check for hash -1950656211, the outermost label. After it, control falls out of
            // the resolved block into the final switch.
            short shift = (short) (-127 + View.MeasureSpec.makeMeasureSpec(0, 0));
            int first = -508274463 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            float minVolume = AudioTrack.getMinVolume();
            if (str.equals(decodeDelta(shift, first,
                    -126 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    1598564843 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (byte) Color.red(0)).intern())) {
                int step = previousCursor + 63;
                cursor = step % 128;
                if (step % 2 != 0) {}
                classIndex = 5;
            }
        }
        // Several index pairs share a class (1 and 2, 3 and 4, and so on), so two different names
        // can resolve to the same class. Any index without a case, including -1, yields null.
        switch (classIndex) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Adapter.Invoker> createHandlers() {
        int zero = 2 % 2;
        // Builds a new map on each call, so callers that keep the result own it. A decoded key
        // that repeats an earlier one would replace that earlier handler in the HashMap.
        HashMap hashMap = new HashMap();
        hashMap.put(decodeChars(null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null,
                "").intern(), new Adapter.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback callback) {
                // This handler needs no arguments, so the list is not read at all.
                return GdtAdapter.accessAdManager();
            }
        });
        hashMap.put(decodeChars(null, 127 + View.combineMeasuredStates(0, 0), null,
                "").intern(), new Adapter.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback callback) {
                // Reads the app ID from the APPStatus passed as the first list element.
                return GdtAdapter.accessAppId((APPStatus) list.get(0));
            }
        });
        hashMap.put(decodeChars(null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), null,
                "").intern(), new Adapter.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback callback) {
                // Any LiteAbstractAD subclass works here, because the cast accepts subtypes.
                return GdtAdapter.accessExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        hashMap.put(decodeChars(null, 128 + TextUtils.indexOf("", '0'), null,
                "").intern(), new Adapter.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback callback) {
                // The int returned by accessRewardAdType is autoboxed to Integer, because invoke
                // returns Object.
                return GdtAdapter.accessRewardAdType((RewardVideoAD) list.get(0));
            }
        });
        hashMap.put(decodeChars(null, 127 + Drawable.resolveOpacity(0, 0), null,
                "").intern(), new Adapter.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback callback) {
                // Both this handler and the next one return a Map, taken from a rewarded-video ad
                // here and from an interstitial ad next.
                return GdtAdapter.accessExts((RewardVideoAD) list.get(0));
            }
        });
        hashMap.put(decodeChars(null, 127 + (android.os.Process.myPid() >> 22), null,
                "").intern(), new Adapter.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback callback) {
                return GdtAdapter.accessExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // The counters advance only after all six handlers are registered; the parity test has an
        // empty body.
        int after = previousCursor + 29;
        cursor = after % 128;
        if (after % 2 != 0) {}
        return hashMap;
    }

    /**
     * The returned manager comes from GDTAdSdk.getGDTAdManger in either branch; the branches
     * differ only by counter parity.
     */
    private static IGDTAdManager getAdManager() {
        int zero = 2 % 2;
        int next = cursor + 113;
        previousCursor = next % 128;
        IGDTAdManager gdtAdManager;
        if (next % 2 == 0) {
            gdtAdManager = GDTAdSdk.getGDTAdManger();
            ((GdtAdapter) null).superHashCode();
        } else {
            gdtAdManager = GDTAdSdk.getGDTAdManger();
        }
        int after = previousCursor + 63;
        cursor = after % 128;
        if (after % 2 != 0) {}
        return gdtAdManager;
    }

    /**
     * A null aPPStatus throws NullPointerException on the getAPPID call.
     */
    private static String getAppId(APPStatus aPPStatus) {
        int zero = 2 % 2;
        int next = cursor + 91;
        previousCursor = next % 128;
        String appId;
        if (next % 2 != 0) {
            appId = aPPStatus.getAPPID();
        } else {
            appId = aPPStatus.getAPPID();
            int length = ((Object[]) null).length;
        }
        return appId;
    }

    /**
     * Returns the map exactly as getExtraInfo produced it; this method does not copy or filter it.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int zero = 2 % 2;
        int next = previousCursor + 63;
        cursor = next % 128;
        Map extraInfo;
        if (next % 2 != 0) {
            extraInfo = liteAbstractAD.getExtraInfo();
            int length = ((Object[]) null).length;
        } else {
            extraInfo = liteAbstractAD.getExtraInfo();
        }
        // The second update reads previousCursor again rather than the cursor just written.
        int after = previousCursor + 95;
        cursor = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
            return extraInfo;
        }
        return extraInfo;
    }

    /**
     * Returns the SDK's int value unchanged; boxing happens only in the invoker.
     */
    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int zero = 2 % 2;
        int next = previousCursor + 105;
        cursor = next % 128;
        int rewardAdType;
        if (next % 2 != 0) {
            rewardAdType = rewardVideoAD.getRewardAdType();
            ((GdtAdapter) null).superHashCode();
        } else {
            rewardAdType = rewardVideoAD.getRewardAdType();
        }
        return rewardAdType;
    }

    /**
     * Returns the ad's exts map as the SDK produced it; the branch depends only on the parity of
     * cursor + 95.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int zero = 2 % 2;
        int next = cursor + 95;
        previousCursor = next % 128;
        Map exts;
        if (next % 2 == 0) {
            exts = rewardVideoAD.getExts();
            int length = ((Object[]) null).length;
        } else {
            exts = rewardVideoAD.getExts();
        }
        return exts;
    }

    /**
     * Returns the interstitial ad's ext map; the branch depends only on the parity of
     * previousCursor + 93.
     */
    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int zero = 2 % 2;
        int next = previousCursor + 93;
        cursor = next % 128;
        Map map;
        if (next % 2 == 0) {
            map = unifiedInterstitialAD.getExt();
        } else {
            map = unifiedInterstitialAD.getExt();
            int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * The access* methods are the package-level entry points that the invokers call. Each one
     * advances the counters and delegates to its private get* twin.
     */
    static IGDTAdManager accessAdManager() {
        int zero = 2 % 2;
        int next = cursor + 69;
        previousCursor = next % 128;
        if (next % 2 == 0) {}
        IGDTAdManager manager = getAdManager();
        int after = previousCursor + 101;
        cursor = after % 128;
        if (after % 2 != 0) {
            ((GdtAdapter) null).superHashCode();
            return manager;
        }
        return manager;
    }

    /**
     * The counter steps before and after the call are the only additions to getAppId's result.
     */
    static String accessAppId(APPStatus status) {
        int zero = 2 % 2;
        int next = cursor + 73;
        previousCursor = next % 128;
        if (next % 2 == 0) {}
        String appId = getAppId(status);
        int after = previousCursor + 63;
        cursor = after % 128;
        if (after % 2 != 0) {}
        return appId;
    }

    /**
     * Unlike most of its siblings, this method writes previousCursor both times.
     */
    static Map accessExtraInfo(LiteAbstractAD ad) {
        int zero = 2 % 2;
        int next = cursor + 19;
        previousCursor = next % 128;
        if (next % 2 == 0) {}
        Map map = getExtraInfo(ad);
        int after = cursor + 117;
        previousCursor = after % 128;
        if (after % 2 == 0) {}
        return map;
    }

    /**
     * Both branches make the same getRewardAdType call, so the counter parity does not change the
     * value.
     */
    static int accessRewardAdType(RewardVideoAD ad) {
        int zero = 2 % 2;
        int next = previousCursor + 21;
        cursor = next % 128;
        int rewardAdType;
        if (next % 2 == 0) {
            rewardAdType = getRewardAdType(ad);
        } else {
            rewardAdType = getRewardAdType(ad);
            ((GdtAdapter) null).superHashCode();
        }
        return rewardAdType;
    }

    /**
     * Passes the ad to getExts and returns its map; the counter parity chooses the branch.
     */
    static Map accessExts(RewardVideoAD ad) {
        int zero = 2 % 2;
        int next = previousCursor + 39;
        cursor = next % 128;
        Map map;
        if (next % 2 != 0) {
            map = getExts(ad);
            int length = ((Object[]) null).length;
        } else {
            map = getExts(ad);
        }
        return map;
    }

    /**
     * Passes the ad to getExt and returns its map; the counter parity chooses the branch.
     */
    static Map accessExt(UnifiedInterstitialAD ad) {
        int zero = 2 % 2;
        int next = previousCursor + 37;
        cursor = next % 128;
        Map map;
        if (next % 2 != 0) {
            map = getExt(ad);
            ((GdtAdapter) null).superHashCode();
        } else {
            map = getExt(ad);
        }
        return map;
    }

    // Decodes a string by looking up each code, read back to front, in the char table
    private static String decodeChars(String chars, int offset, int[] codes, String bytes) {
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            // The string-to-array conversions happen before the lock is taken, so only the table
            // walk is serialized.
            if (byteSource != null) {
                byteSource = ((String) byteSource).getBytes("");
            }
            byte[] byteCodes = (byte[]) byteSource;
            if (charSource != null) {
                charSource = ((String) charSource).toCharArray();
            }
            char[] charCodes = (char[]) charSource;
            // CharDecoder.index and CharDecoder.length are shared static fields, so the lock keeps
            // concurrent decodes from overwriting each other's loop state.
            synchronized (CharDecoder.lock) {
                char[] table = charTable;
                int shift = charOffset;
                if (useBytes) {
                    // The output length equals the input length. Output position i reads input
                    // position length-1-i; for example, with three codes, output 0 reads input 2.
                    char[] result = new char[CharDecoder.length = byteCodes.length];
                    CharDecoder.index = 0;
                    while (CharDecoder.index < CharDecoder.length) {
                        // Example: a byte code of 5 with an offset of 127 reads table index 132,
                        // and that char minus shift becomes the output. Java bytes are signed, so
                        // a code of -3 reads index 124.
                        result[CharDecoder.index] = (char) (table[byteCodes[CharDecoder.length - 1
                                - CharDecoder.index] + offset] - shift);
                        CharDecoder.index++;
                    }
                    return new String(result);
                }
                if (useChars) {
                    char[] result = new char[CharDecoder.length = charCodes.length];
                    CharDecoder.index = 0;
                    while (CharDecoder.index < CharDecoder.length) {
                        // Example: a char code of 200 with an offset of 127 reads table index 73,
                        // and shift is then subtracted as in the byte path.
                        result[CharDecoder.index] = (char) (table[charCodes[CharDecoder.length - 1
                                - CharDecoder.index] - offset] - shift);
                        CharDecoder.index++;
                    }
                    return new String(result);
                }
                // This path runs only when both flags are false, and it then requires a non-null
                // codes array.
                char[] result = new char[CharDecoder.length = codes.length];
                CharDecoder.index = 0;
                while (CharDecoder.index < CharDecoder.length) {
                    result[CharDecoder.index] = (char) (table[codes[CharDecoder.length - 1
                            - CharDecoder.index] - offset] - shift);
                    CharDecoder.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Every Throwable, including a checked one from getBytes, is rethrown unchanged and
            // unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string where each char is the previous one plus a keyed delta from the delta table
    private static String decodeDelta(short shift, int first, int lengthOffset, int indexOffset, byte key) {
        String result;
        // DeltaDecoder's position, key, current, previous and count are shared static fields, so
        // the whole decode runs under its lock.
        synchronized (DeltaDecoder.lock) {
            StringBuilder builder = new StringBuilder();
            // Example: a lengthOffset of -127 plus the bias of 126 gives -1, which sends the
            // length lookup to the table.
            int length = lengthOffset + deltaLengthBias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (deltaBytes != null) {
                    // The table entry plus the bias is cast back to byte here (short in the branch
                    // below), so the sum wraps. A result of zero or less gives an empty string.
                    length = (byte) (deltaBytes[indexOffset + deltaIndexBase] + deltaLengthBias);
                } else {
                    length = (short) (deltaShorts[indexOffset + deltaIndexBase] + deltaLengthBias);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Example: with an index sum of 10 and a length of 4, the table-length case starts
                // at position 13 and reads entries 13, 12 and 11, just past the length entry at
                // 10. The explicit-length case starts at 12 and reads 12, 11 and 10.
                DeltaDecoder.position = indexOffset + length - 2 + deltaIndexBase + (lengthFromTable ? 1 : 0);
                DeltaDecoder.key = key;
                // The first character comes from first plus deltaFirstBase, cut to 16 bits by the
                // char cast, and uses no table entry.
                DeltaDecoder.current = (char) (first + deltaFirstBase);
                builder.append(DeltaDecoder.current);
                DeltaDecoder.previous = DeltaDecoder.current;
                DeltaDecoder.count = 1;
                // The loop runs length-1 times, one table entry per character after the first.
                while (DeltaDecoder.count < length) {
                    if (deltaBytes != null) {
                        // The post-decrement walks the table backward, from the highest position
                        // down.
                        byte delta = deltaBytes[DeltaDecoder.position--];
                        // Example: a delta of 100 plus a shift of 60 is 160, which the byte cast
                        // wraps to -96. With key 0 and a previous char of 200, the next char is
                        // 104. Character arithmetic wraps modulo 65536.
                        DeltaDecoder.current = (char) (DeltaDecoder.previous
                                + ((byte) (delta + shift) ^ DeltaDecoder.key));
                    } else {
                        short delta = deltaShorts[DeltaDecoder.position--];
                        DeltaDecoder.current = (char) (DeltaDecoder.previous
                                + ((short) (delta + shift) ^ DeltaDecoder.key));
                    }
                    builder.append(DeltaDecoder.current);
                    DeltaDecoder.previous = DeltaDecoder.current;
                    DeltaDecoder.count++;
                }
            }
            // The string is built while the lock is still held, so no other decode can change the
            // shared fields before it is read.
            result = builder.toString();
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass's hashCode directly, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
