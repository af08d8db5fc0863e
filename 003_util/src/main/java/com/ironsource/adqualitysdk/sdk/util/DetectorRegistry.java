package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DetectorRegistry {
    /**
     * Keys and source characters for obfuscated string decoding
     */
    private static char keyA, keyB, keyC, keyD;
    private static char[] sourceChars;
    private static List<String> nameList;

    /**
     * Detector components keyed by decoded name
     */
    private static Map<String,List<? extends BaseAdapter>> entriesByName;

    static {
        // Initialize obfuscation keys
        initKeys();
        nameList = Arrays.asList(
                decipherChars("", new int[]{}, true).intern(),
                decipherChars("", new int[]{}, false).intern(),
                decipherChars("", new int[]{}, false).intern()
        );
        Map<String,List<? extends BaseAdapter>> mapTemp = new LinkedHashMap<>();
        mapTemp.put(decipherText("", 10 + TextUtils.getCapsMode("", 0, 0)).intern(), asComponentList(
                new IronSourceMediationAdapter()));
        mapTemp.put(decipherChars("", new int[]{}, true).intern(), asComponentList(
                new UnityNetworkAdapter(), new UnityNetworkAdapter.UnityActivityAdapter()));
        mapTemp.put(decipherChars("", new int[]{}, false).intern(), asComponentList(new AdsSdkAdapter()));
        mapTemp.put(decipherChars("", new int[]{}, true).intern(), asComponentList(new AppLovinAdapter()));
        mapTemp.put(decipherChars("", new int[]{}, false).intern(), asComponentList(new AdSettingsProbe()));
        mapTemp.put(decipherChars("", new int[]{}, true).intern(), asComponentList(
                new MIntegralProviders.MIntegralProvider(), new MIntegralProviders.MBridgeProvider()));
        mapTemp.put(decipherText("", 7 - Color.argb(0, 0, 0, 0)).intern(), asComponentList(new FairBidProbe()));
        mapTemp.put(decipherChars("", new int[]{}, true).intern(),
                asComponentList(new InneractiveAdapterInfo()));
        mapTemp.put(decipherChars("\u0001\u0001\u0001\u0001\u0001\u0001", new int[]{}, false).intern(),
                asComponentList(
                        new VungleProbe.VungleApiClientInfo(), new VungleProbe.AlternateApiClientInfo()));
        mapTemp.put(decipherText("", 10 + TextUtils.lastIndexOf("", '0', 0)).intern(),
                asComponentList(new BaseProbe.TTAdSdkProbe(), new BaseProbe.PAGSdkProbe()));
        mapTemp.put(decipherChars("", new int[]{}, false).intern(), asComponentList(new MolocoAdapter()));
        mapTemp.put(decipherChars("", new int[]{}, true).intern(),
                asComponentList(new ChartboostAdapterInfo()));
        mapTemp.put(decipherChars("", new int[]{}, false).intern(), asComponentList(new InMobiAdapterInfo()));
        mapTemp.put(decipherChars("", new int[]{}, true).intern(), asComponentList(new TapjoySdkInfo()));
        mapTemp.put(decipherText("", 9 + ExpandableListView.getPackedPositionGroup(0L)).intern(), asComponentList(new AmazonAdProvider()));
        mapTemp.put(decipherChars("", new int[]{}, false).intern(), asComponentList(new BidMachineProvider()));
        mapTemp.put(decipherChars("", new int[]{}, true).intern(), asComponentList(new FiveAdProvider()));
        mapTemp.put(decipherText("", 7 + TextUtils.lastIndexOf("", '0')).intern(), asComponentList(new HyprMxAdapterInfo()));
        mapTemp.put(decipherText("", 4 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), asComponentList(new MaioAdapterInfo()));
        mapTemp.put(decipherText("", 8 - TextUtils.indexOf("", "", 0)).intern(), asComponentList(new MyTargetAdapter()));
        mapTemp.put(decipherText("", 5 - View.resolveSize(0, 0)).intern(),
                asComponentList(new PresageProvider(), new PresageProvider.OguryRewardProvider()));
        mapTemp.put(decipherText("", 9 - Color.blue(0)).intern(), asComponentList(new PubnativeSdkInfo()));
        mapTemp.put(decipherChars("", new int[]{}, false).intern(), asComponentList(new SmaatoSdkInfo()));
        mapTemp.put(decipherText("", 12 + ExpandableListView.getPackedPositionGroup(0L)).intern(),
                asComponentList(new AwesomeAdsProvider()));
        mapTemp.put(decipherChars("", new int[]{}, true).intern(), asComponentList(new GdtSdkInfo()));
        mapTemp.put(decipherChars("", new int[]{}, false).intern(), asComponentList(new YandexNetworkAdapter()));

        entriesByName = Collections.unmodifiableMap(mapTemp);
    }

    private static List<? extends BaseAdapter> asComponentList(BaseAdapter... components) {
        return Arrays.asList(components);
    }

    public static Map<String,List<BaseAdapter>> getAvailableComponents() {
        List<String> keys = new ArrayList<>(entriesByName.keySet());
        Map<String,List<BaseAdapter>> result = new LinkedHashMap<>();
        for (String k : keys) {
            List<? extends BaseAdapter> comps = entriesByName.get(k);
            if (comps == null) continue;
            List<BaseAdapter> usable = new ArrayList<>();
            for (BaseAdapter component : comps) {
                if (isLoadable(component)) {
                    usable.add(component);
                }
            }
            result.put(k, usable);
        }
        return result;
    }

    static String getLabel() {
        return decipherText("", 15 + KeyEvent.normalizeMetaState(0)).intern();
    }

    static List<String> getNames() {
        return nameList;
    }

    static BaseAdapter createDefaultComponent() {
        return new IronSourceAdapter();
    }

    static List<BaseAdapter> createCoreComponents() {
        return Arrays.asList(new AdQualityProvider(), new AdQualityDetails(), new AdQualityInfo());
    }

    public static boolean isLoadable(BaseAdapter comp) {
        try {
            // With the probe active the component's own accessor is used instead of a class lookup
            if (ClassProbe.isActive()) {
                comp.getSdkClass();
            } else {
                Class.forName(comp.getAdapterName());
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Decode obfuscated string using a block cipher
     */
    private static String decipherText(String raw, int v) {
        if (raw.isEmpty()) return "";
        char[] input = raw == null ? null : raw.toCharArray();
        int length = v;

        final Object lock = DecodeState.lock;
        synchronized (lock) {
            char[] output = new char[input.length];
            DecodeState.index = 0;
            char[] block = new char[2];

            // Process block-ciphered data
            while (DecodeState.index < input.length) {
                block[0] = input[DecodeState.index];
                block[1] = input[DecodeState.index + 1];

                int h, m;
                for (h = 58224, m = 0; m < 16; m++) {
                    block[1] -= (block[0] + h) ^ ((block[0] << 4) + keyC) ^ ((block[0] >>> 5) + keyD);
                    block[0] -= (block[1] + h) ^ ((block[1] << 4) + keyA) ^ ((block[1] >>> 5) + keyB);
                    h -= 40503;
                }

                output[DecodeState.index] = block[0];
                output[DecodeState.index + 1] = block[1];
                DecodeState.index += 2;
            }

            return new String(output, 0, length);
        }
    }

    /**
     * Decode obfuscated string with multiple cipher layers
     */
    private static String decipherChars(String rawBase64, int[] meta, boolean reverseFlag) {
        if (meta.length == 0) return "";
        byte[] flags;
        try {
            flags = rawBase64 == null ? null : rawBase64.getBytes("");
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }

        // Lock around synchronized decode operations
        final Object lockObj = DecodeStateH.lock;
        synchronized (lockObj) {
            int dataStart = meta[0];
            int dataLen = meta[1];
            int dataParam = meta[2];
            int offset = meta[3];

            char[] temp = new char[dataLen];
            System.arraycopy(sourceChars, dataStart, temp, 0, dataLen);

            // differential adjustment
            if (flags != null) {
                char[] diff = new char[dataLen];
                char prev = 0;
                for (DecodeStateH.index = 0; DecodeStateH.index < dataLen; ++DecodeStateH.index) {
                    if (flags[DecodeStateH.index] == 1) {
                        diff[DecodeStateH.index] = (char) ((temp[DecodeStateH.index] << 1) + 1 - prev);
                    } else {
                        diff[DecodeStateH.index] = (char) ((temp[DecodeStateH.index] << 1) - prev);
                    }
                    prev = diff[DecodeStateH.index];
                }
                temp = diff;
            }

            // rotate
            if (offset > 0) {
                char[] rot = new char[dataLen];
                System.arraycopy(temp, 0, rot, 0, dataLen);
                System.arraycopy(rot, 0, temp, dataLen - offset, offset);
                System.arraycopy(rot, offset, temp, 0, dataLen - offset);
            }

            // optional reverse
            if (reverseFlag) {
                char[] rev = new char[dataLen];
                for (DecodeStateH.index = 0; DecodeStateH.index < dataLen; ++DecodeStateH.index) {
                    rev[DecodeStateH.index] = temp[dataLen - DecodeStateH.index - 1];
                }
                temp = rev;
            }

            // final subtraction
            if (dataParam > 0) {
                for (DecodeStateH.index = 0; DecodeStateH.index < dataLen; ++DecodeStateH.index) {
                    temp[DecodeStateH.index] = (char) (temp[DecodeStateH.index] - meta[2]);
                }
            }

            return new String(temp);
        }
    }

    static void initKeys() {
        keyA = (char) 46625;
        keyB = (char) 3390;
        keyD = (char) 51185;
        keyC = (char) 35467;
        sourceChars = new char[] {};
    }

    /**
     * Rethrows a checked exception without wrapping it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
