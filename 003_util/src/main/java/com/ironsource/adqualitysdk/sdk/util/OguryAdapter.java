/*
 * Bridges the Ogury interstitial and rewarded ad classes into the Adapter framework.
 * createHandlers registers two invokers under decoded names. Each invoker pulls an ad object and a
 * listener from its argument list and passes them through a forward method to a private setter
 * that calls setListener on the ad. resolveClass maps a decoded class name to one of the Ogury
 * classes, and getSdkVersion asks the Ogury library for its version. Two static counters in the
 * range 0 to 127 are advanced by most methods, and the two decoders guard their shared static
 * state with separate locks.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryAdapter extends Adapter {
    /**
     * XORed into every char that decryptString produces, along with decodeIndex and decodeChar;
     * only its low 16 bits survive the char cast.
     */
    private static long cipherKey;
    private static int decodeIndex;
    private static char decodeChar;
    /**
     * Table that decodeString reads slices from; it is set once in the static block.
     */
    private static char[] decodeChars;
    /**
     * Multiplied by the position within a slice in decodeString, so each char after the first gets
     * a different mask.
     */
    private static long decodeMask;
    /**
     * Rolling counters, each assigned as (other counter + constant) % 128 so it stays within
     * 0..127; several methods branch on the parity of that sum.
     */
    private static int stateIndex = 0;
    private static int stateCounter = 1;

    static {
        cipherKey = -8721103573037478756L;
        decodeIndex = 0;
        decodeChar = (char) 0;
        decodeChars = new char[]{};
        decodeMask = 8238053436795745895L;
    }

    @Override
    final Map<String, Adapter.Invoker> createHandlers() {
        int i = 2 % 2;
        HashMap hashMap = new HashMap();
        // Each key is a decoded name, interned so that equal names share one String instance. The
        // invoker expects the ad at index 0 and its listener at index 1, and returns null because
        // setting a listener yields no value.
        hashMap.put(decodeString((char) (58090 - (ViewConfiguration.getPressedStateDuration() >> 16)), 92 - TextUtils.indexOf("", "", 0), 25 + (ViewConfiguration.getTapTimeout() >> 16)).intern(), new Adapter.Invoker() { // from class: com.ironsource.adqualitysdk.sdk.util.OguryAdapter.1
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                // The casts throw ClassCastException if the list holds other types, and a list
                // with fewer than two entries throws IndexOutOfBoundsException.
                OguryAdapter.forwardInterstitialListener((OguryInterstitialAd) list.get(0), (OguryInterstitialAdListener) list.get(1));
                return null;
            }
        });
        // Rewarded counterpart of the first handler, with the same argument layout of ad at index
        // 0 and listener at index 1.
        hashMap.put(decodeString((char) (56558 - TextUtils.indexOf("", '0')), 117 + (ViewConfiguration.getScrollBarSize() >> 8), 21 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new Adapter.Invoker() { // from class: com.ironsource.adqualitysdk.sdk.util.OguryAdapter.2
            @Override
            public final Object invoke(List<Object> list, BridgeCallback bridgeCallback) {
                OguryAdapter.forwardRewardedListener((OguryRewardedAd) list.get(0), (OguryRewardedAdListener) list.get(1));
                return null;
            }
        });
        int i2 = stateCounter + 115;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return hashMap;
        }
        return hashMap;
    }

    @Override
    final Class resolveClass(String str) {
        int i = 2 % 2;
        char c = 65535;
        // Two-stage lookup: the hash code narrows the name to one candidate, equals against the
        // decoded name confirms it, and the selector c picks the class in the second switch. c
        // starts at 65535, so any unmatched name falls to default and yields null.
        switch (str.hashCode()) {
            case -1704786309:
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString((char) (36217 + (zoomControlsTimeout < 0 ? -1 : zoomControlsTimeout == 0 ? 0 : 1)), ViewConfiguration.getKeyRepeatTimeout() >> 16, 20 + ExpandableListView.getPackedPositionType(0L)).intern())) {
                    int i6 = stateCounter + 75;
                    stateIndex = i6 % 128;
                    if (i6 % 2 != 0) {
                    }
                    c = 1;
                    break;
                }
                break;
            case -734879533:
                if (str.equals(decodeString((char) (30654 + View.combineMeasuredStates(0, 0)), 81 + (ViewConfiguration.getDoubleTapTimeout() >> 16), 11 - (Process.myPid() >> 22)).intern())) {
                    c = 7;
                    break;
                }
                break;
            case 76142724:
                // A match here sets selector 2, which maps to the Ogury entry class.
                if (str.equals(decryptString((char) (35043 + TextUtils.indexOf("", "", 0, 0)), "", "", "", 3275443 + ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    c = 2;
                    break;
                }
                break;
            case 82913255:
                if (str.equals(decodeString((char) View.MeasureSpec.getMode(0), 39 - Gravity.getAbsoluteGravity(0, 0), 27 + TextUtils.getTrimmedLength("")).intern())) {
                    c = 4;
                    break;
                }
                break;
            case 186993737:
                if (str.equals(decryptString((char) (1 + TextUtils.indexOf("", '0', 0)), "", "", "", -2130375429 + TextUtils.getOffsetAfter("", 0)).intern())) {
                    c = 6;
                    break;
                }
                break;
            case 1169123445:
                char c2 = (char) (-16770427 - Color.rgb(0, 0, 0));
                int blue = 66 + Color.blue(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The selector here depends on the parity of stateIndex + 85. For example,
                // stateIndex 1 gives 86, which is even, so c becomes 3 and the interstitial ad
                // class is returned; stateIndex 2 gives 87, which is odd, so the rewarded ad class
                // is returned.
                if (str.equals(decodeString(c2, blue, 14 + (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1)).intern())) {
                    int i2 = stateIndex + 85;
                    stateCounter = i2 % 128;
                    if (i2 % 2 == 0) {
                        c = 3;
                    } else {
                        c = 5;
                    }
                    int i3 = 2 % 2;
                    break;
                }
                break;
            case 1789379091:
                char keyRepeatTimeout = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int doubleTapTimeout = 20 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                if (str.equals(decodeString(keyRepeatTimeout, doubleTapTimeout, 19 - keyCodeFromString).intern())) {
                    int i4 = stateIndex + 63;
                    stateCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                    }
                    c = 3;
                    break;
                }
                break;
            case 1866202823:
                int i5 = 1 + TextUtils.indexOf("", '0');
                if (str.equals(decryptString((char) i5, "", "", "", 2116871463 - Color.rgb(0, 0, 0)).intern())) {
                    c = 0;
                }
                break;
        }
        switch (c) {
            // Selectors 0 and 1 both leave the switch and reach the final return of
            // InterstitialActivity.
            case 0:
            case 1:
                break;
            case 2:
                return Ogury.class;
            case 3:
                return OguryInterstitialAd.class;
            case 4:
                return OguryInterstitialAdListener.class;
            case 5:
                return OguryRewardedAd.class;
            case 6:
                return OguryRewardedAdListener.class;
            case 7:
                return OguryReward.class;
            default:
                return null;
        }
        return InterstitialActivity.class;
    }

    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i2 = stateIndex + 97;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
        }
        String sdkVersion;
        // Any Throwable, including a linkage error when the Ogury classes are absent at runtime,
        // becomes a null version instead of propagating.
        try {
            sdkVersion = Ogury.getSdkVersion();
        } catch (Throwable unused) {
            return null;
        }
        int i3 = stateCounter + 5;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return sdkVersion;
    }

    /**
     * Passes the version string to Adapter unchanged.
     */
    public OguryAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    private static void setInterstitialListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener listener) {
        int i = 2 % 2;
        int i2 = stateIndex + 69;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            // Replaces whatever listener the ad held with the given one.
            oguryInterstitialAd.setListener(listener);
            return;
        }
        oguryInterstitialAd.setListener(listener);
        int i3 = 19 / 0;
    }

    private static void setRewardedListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener listener) {
        int i = 2 % 2;
        int i2 = stateIndex + 61;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // Installs the rewarded listener on the ad, replacing any earlier one.
        oguryRewardedAd.setListener(listener);
        int i3 = stateIndex + 49;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    static void forwardInterstitialListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener listener) {
        int i = 2 % 2;
        int i2 = stateCounter + 27;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
        }
        // This package-visible entry point is the one the invokers call; it advances stateIndex
        // and then delegates to the private setter.
        setInterstitialListener(oguryInterstitialAd, listener);
        int i3 = stateCounter + 101;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    static void forwardRewardedListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener listener) {
        int i = 2 % 2;
        int i2 = stateCounter + 25;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            // Both branches install the listener before anything else happens.
            setRewardedListener(oguryRewardedAd, listener);
        } else {
            setRewardedListener(oguryRewardedAd, listener);
            throw null;
        }
        int i3 = stateIndex + 1;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
        }
    }

    // Decodes an obfuscated string by mixing two four-char keys over the data.
    private static String decryptString(char seed, String mixKey, String baseKey, String data, int offset) {
        // Null inputs become null arrays. The data and both keys are dereferenced below, so all
        // three must be non-null, and each key must hold at least four chars because positions up
        // to 3 are read.
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] baseKeyChars = baseKey != null ? baseKey.toCharArray() : null;
        char[] mixKeyChars = mixKey != null ? mixKey.toCharArray() : null;
        String output;
        // The lock keeps two threads from advancing the shared CipherState index and temp at the
        // same time.
        synchronized (CipherState.lock) {
            // Cloning leaves the caller's arrays untouched while the keys evolve. The seed
            // perturbs the first char of one key and the offset shifts the third char of the
            // other.
            char[] key1 = (char[]) baseKeyChars.clone();
            char[] key2 = (char[]) mixKeyChars.clone();
            key1[0] = (char) (key1[0] ^ seed);
            key2[2] = (char) (key2[2] + offset);
            int length = dataChars.length;
            char[] result = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                // Positions rotate through the four key slots. At index 0, j is 2 and m is 3; at
                // index 1, j is 3 and m is 0; the pattern repeats every four chars.
                int j = (CipherState.index + 2) % 4;
                int m = (CipherState.index + 3) % 4;
                CipherState.temp = (char) (((key1[CipherState.index % 4] * 32718) + key2[j]) % 65535);
                // key2[m] receives the quotient by 65535, which carries into later steps. key1[m]
                // takes the remainder that was computed just above.
                key2[m] = (char) (((key1[m] * 32718) + key2[j]) / 65535);
                key1[m] = CipherState.temp;
                // Each output char is the data char XOR the freshly updated key1[m] XOR the static
                // cipherKey, decodeIndex and decodeChar, truncated to 16 bits.
                result[CipherState.index] = (char) (dataChars[CipherState.index] ^ key1[m] ^ cipherKey ^ decodeIndex ^ decodeChar);
                CipherState.index++;
            }
            output = new String(result);
        }
        return output;
    }

    // Decodes a slice of the embedded char table.
    private static String decodeString(char key, int start, int length) {
        String output;
        // The lock keeps two threads from interleaving the shared CharState index.
        synchronized (CharState.lock) {
            char[] chars = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                // Output char i is table[start + i] XOR (i * decodeMask) XOR key, cut to 16 bits.
                // At i = 0 the mask term is 0, so the first char is simply table[start] XOR key.
                // start + length must stay within the table.
                chars[CharState.index] = (char) ((((long) decodeChars[start + CharState.index]) ^ (((long) CharState.index) * decodeMask)) ^ ((long) key));
                CharState.index++;
            }
            output = new String(chars);
        }
        return output;
    }
}
