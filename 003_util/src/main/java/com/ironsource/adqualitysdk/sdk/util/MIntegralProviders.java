/*
 * Two nested providers each describe one ad SDK, through MIntegralSDK and MBridgeSDK. Each returns
 * an adapter name, an SDK version and the SDK class, and createAdapter wraps its own getSdkVersion
 * result in the matching AdConfigs config. Strings come from each provider's private decrypt,
 * which runs under the lock of a shared state class. Every method first moves the provider's
 * static counters and lets the parity of the new value pick a branch, so in MBridgeProvider the
 * branch taken depends on which methods ran before.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mbridge.msdk.MBridgeSDK;
import com.mintegral.msdk.MIntegralSDK;

public final class MIntegralProviders {

    public MIntegralProviders() {
    }

    /**
     * The result of getApplicationContext is dropped and nothing is stored, but a null context
     * still throws NullPointerException here.
     */
    public MIntegralProviders(final Context context) {
        context.getApplicationContext();
    }
    
    public static final class MIntegralProvider extends BaseAdapter {
        /**
         * MIntegralProvider never writes flowState, so it stays 0 and each method sees a fixed
         * counter value; only flowStep changes.
         */
        private static int flowState = 0;
        private static int flowStep = 1;
        private static long xorKey = 2221895149448900824L;
        
        @Override
        public final String getSdkVersion() {
            int mod = 2 % 2;
            // With flowState at 0, next is 105, which is odd, so the default branch is the one
            // taken.
            int next = flowState + 105;
            flowStep = next % 128;
            String result;
            switch (next % 2 == 0 ? 1 : 0) {
                case 1:
                    result = decrypt("", 1128 % ExpandableListView.getPackedPositionChild(0L)).intern();
                    break;
                default:
                    result = decrypt("", 1656 - ExpandableListView.getPackedPositionChild(0L)).intern();
                    break;
            }
            return result;
        }
        
        @Override
        public final Class getSdkClass() {
            int mod = 2 % 2;
            // 57 is odd, so the switch gets 3 and the first case returns MIntegralSDK.class.
            int next = flowState + 57;
            flowStep = next % 128;
            Class sdkClass;
            switch (next % 2 == 0 ? 55 : 3) {
                case 3:
                    sdkClass = MIntegralSDK.class;
                    break;
                default:
                    sdkClass = MIntegralSDK.class;
                    try {
                        int length = ((Object[]) null).length;
                        break;
                    } catch (Throwable t) {
                        throw t;
                    }
            }
            return sdkClass;
        }
        
        @Override
        public final String getAdapterName() {
            int mod = 2 % 2;
            // 87 is odd, giving 28, so the default decrypt call runs.
            int next = flowState + 87;
            flowStep = next % 128;
            String result;
            switch (next % 2 == 0 ? 79 : 28) {
                case 79:
                    result = decrypt("", 29809 << ImageFormat.getBitsPerPixel(0)).intern();
                    break;
                default:
                    result = decrypt("", 3000 + ImageFormat.getBitsPerPixel(0)).intern();
                    break;
            }
            return result;
        }
        
        @Override
        public final Adapter createAdapter() {
            int mod = 2 % 2;
            AdConfigs.MIntegralConfig config = new AdConfigs.MIntegralConfig(getSdkVersion());
            int next = flowState + 99;
            flowStep = next % 128;
            if (next % 2 == 0) {
            }
            return config;
        }
        
        // Decodes an embedded string: each char is XORed with index * multiplier and the class key.
        private static String decrypt(final String str, final int multiplier) {
            Object value = str;
            if (value != null) {
                value = ((String) value).toCharArray();
            }
            char[] chars = (char[]) value;
            String s2;
            // XorState.index is a static shared by every caller, so the loop must run under
            // XorState.lock or two decodes would overwrite each other's position.
            synchronized (XorState.lock) {
                XorState.multiplier = multiplier;
                char[] buffer = new char[chars.length];
                XorState.index = 0;
                while (XorState.index < chars.length) {
                    // Multiplication binds tighter than XOR, so this is char ^ (index *
                    // multiplier) ^ xorKey in long arithmetic, cut to the low 16 bits; for index 2
                    // and multiplier 3 the char is XORed with 6 and the key.
                    buffer[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.multiplier ^ xorKey);
                    XorState.index++;
                }
                s2 = new String(buffer);
            }
            return s2;
        }
    }
    
    public static final class MBridgeProvider extends BaseAdapter {
        /**
         * Here both counters are written: createAdapter and getSdkVersion set flowState from
         * flowStep, while getSdkClass and getAdapterName write both, so parity results depend on
         * call history.
         */
        private static int flowState = 0;
        private static int flowStep = 1;
        private static char[] cipherChars = new char[]{};
        private static long xorKey = -8812005333178027477L;
        
        @Override
        public final Adapter createAdapter() {
            int mod = 2 % 2;
            AdConfigs.MBridgeConfig config = new AdConfigs.MBridgeConfig(getSdkVersion());
            // With the initial flowStep of 1, next is 2, which is even, so the default branch
            // returns the config.
            int next = flowStep + 1;
            flowState = next % 128;
            switch (next % 2 != 0 ? 47 : 2) {
                case 47:
                    try {
                        int quotient = 98 / 0;
                        return config;
                    } catch (Throwable t) {
                        throw t;
                    }
                default:
                    return config;
            }
        }
        
        @Override
        public final String getSdkVersion() {
            int mod = 2 % 2;
            // From the initial flowStep of 1, next is 54, which is even, so the switch gets 80 and
            // the second decrypt call runs.
            int next = flowStep + 53;
            flowState = next % 128;
            String result;
            switch (next % 2 != 0 ? 67 : 80) {
                case 67:
                    result = decrypt((char) (-16777216 + Color.rgb(0, 0, 1)), 4 * (ViewConfiguration.getLongPressTimeout() >> 16), 124 + ExpandableListView.getPackedPositionType(1L)).intern();
                    break;
                default:
                    result = decrypt((char) (-16777216 - Color.rgb(0, 0, 0)), 27 + (ViewConfiguration.getLongPressTimeout() >> 16), 9 + ExpandableListView.getPackedPositionType(0L)).intern();
                    break;
            }
            int after = flowStep + 19;
            flowState = after % 128;
            if (after % 2 != 0) {
            }
            return result;
        }
        
        @Override
        public final Class getSdkClass() {
            int mod = 2 % 2;
            int next = flowStep + 61;
            flowState = next % 128;
            if (next % 2 != 0) {
            }
            Class result = MBridgeSDK.class;
            int after = flowState + 13;
            flowStep = after % 128;
            if (after % 2 == 0) {
            }
            return result;
        }
        
        @Override
        public final String getAdapterName() {
            int mod = 2 % 2;
            int next = flowState + 3;
            flowStep = next % 128;
            if (next % 2 == 0) {
            }
            // Seed, offset and length are all computed from platform calls; decrypt reads length
            // chars of cipherChars starting at offset.
            String result = decrypt((char) View.resolveSize(0, 0), ExpandableListView.getPackedPositionType(0L), 27 + View.resolveSize(0, 0)).intern();
            int after = flowStep + 13;
            flowState = after % 128;
            switch (after % 2 != 0 ? 1 : 0) {
                case 1:
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable t) {
                        throw t;
                    }
                default:
                    return result;
            }
        }
        
        // Decodes a slice of the cipher table: each char is XORed with index * key and the seed.
        private static String decrypt(final char seed, final int offset, final int length) {
            String result;
            synchronized (CharXorState.lock) {
                // Precondition: offset + length must not exceed cipherChars.length, since chars
                // are read from offset through offset + length - 1.
                char[] charArray = new char[length];
                CharXorState.index = 0;
                while (CharXorState.index < length) {
                    // The seed char is widened and XORed in along with index * xorKey; the char
                    // cast keeps the low 16 bits.
                    charArray[CharXorState.index] = (char) (int) (cipherChars[offset + CharXorState.index] ^ CharXorState.index * xorKey ^ seed);
                    CharXorState.index++;
                }
                result = new String(charArray);
            }
            return result;
        }
    }
}
