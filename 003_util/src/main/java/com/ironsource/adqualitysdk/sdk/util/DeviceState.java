package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Mutable SDK state: identifiers, flags, string parameters and the referrer.
 */
public final class DeviceState {
    private String deviceId = "";
    private String advertisingId;
    private boolean enabled = true;
    private String sessionId = "";
    private boolean trackingLimited = false;
    private ISAdQualityDeviceIdType deviceIdType;
    private final Map<String, String> params = new ConcurrentHashMap<>();
    private boolean ready = false;
    private String referrer = "";

    /** Offset subtracted from each character by {@link #decryptString}. */
    private static int charOffset = 153;
    // flipA always stays even and flipB odd, so the throwing branches below never run.
    private static int flipA = 0;
    private static int flipB = 1;

    public DeviceState() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float minVolume = AudioTrack.getMinVolume();
        advertisingId = decryptString(8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), true,
                234 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "\ufff4\u0002\u000e\u0003\ufffe\ufffd\u0003",
                6 - Color.alpha(0)).intern();
    }

    public final String getDeviceId() {
        flipB = (flipA + 91) % 128;
        String str = deviceId;
        flipB = (flipA + 105) % 128;
        return str;
    }

    public final void setDeviceId(String deviceId) {
        flipB = (flipA + 13) % 128;
        this.deviceId = deviceId;
        int check = flipA + 65;
        flipB = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final synchronized String getAdvertisingId() {
        flipB = (flipA + 103) % 128;
        String str = advertisingId;
        int check = flipA + 37;
        flipB = check % 128;
        if (check % 2 == 0) {
            int quotient = 82 / 0;
        }
        return str;
    }

    public final synchronized void setAdvertisingId(String advertisingId) {
        int check = flipA + 63;
        flipB = check % 128;
        this.advertisingId = advertisingId;
        if (check % 2 == 0) {
            int quotient = 94 / 0;
        }
    }

    public final boolean isEnabled() {
        int check = flipB + 85;
        flipA = check % 128;
        boolean value = this.enabled;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        flipB = (flipA + 105) % 128;
        return value;
    }

    public final void setEnabled(boolean enabled) {
        int check = flipB + 65;
        flipA = check % 128;
        this.enabled = enabled;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int check2 = flipB + 105;
        flipA = check2 % 128;
        if (check2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final String getSessionId() {
        flipB = (flipA + 41) % 128;
        String str = sessionId;
        int check = flipB + 43;
        flipA = check % 128;
        if (check % 2 != 0) {
            int quotient = 51 / 0;
        }
        return str;
    }

    public final void setSessionId(String sessionId) {
        flipA = (flipB + 75) % 128;
        this.sessionId = sessionId;
        int check = flipA + 77;
        flipB = check % 128;
        if (check % 2 == 0) {
            ((DeviceState) null).superHashCode();
        }
    }

    public final boolean isTrackingLimited() {
        int check = flipB + 63;
        flipA = check % 128;
        boolean value = this.trackingLimited;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int check2 = flipA + 103;
        flipB = check2 % 128;
        if (check2 % 2 == 0) {
            ((DeviceState) null).superHashCode();
        }
        return value;
    }

    public final void setTrackingLimited(boolean trackingLimited) {
        int check = flipA + 73;
        flipB = check % 128;
        this.trackingLimited = trackingLimited;
        if (check % 2 == 0) {
            ((DeviceState) null).superHashCode();
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        flipA = (flipB + 97) % 128;
        ISAdQualityDeviceIdType result = deviceIdType;
        int check = flipA + 99;
        flipB = check % 128;
        if (check % 2 == 0) {
            ((DeviceState) null).superHashCode();
        }
        return result;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        flipA = (flipB + 51) % 128;
        this.deviceIdType = deviceIdType;
        flipB = (flipA + 1) % 128;
    }

    public final Map<String, String> getParams() {
        flipA = (flipB + 53) % 128;
        Map<String, String> map = this.params;
        flipB = (flipA + 41) % 128;
        return map;
    }

    public final void setParams(Map<String, String> map) {
        this.params.clear();
        if (map != null) {
            flipB = (flipA + 55) % 128;
            this.params.putAll(map);
            flipB = (flipA + 21) % 128;
        }
    }

    public final void putParam(String key, String value) {
        flipA = (flipB + 15) % 128;
        if (key == null) {
            int check = flipB + 63;
            flipA = check % 128;
            if (check % 2 != 0) {
                int quotient = 19 / 0;
            }
            return;
        }
        if (value == null) {
            this.params.remove(key);
            return;
        }
        this.params.put(key, value);
    }

    public final boolean isReady() {
        int check = flipA + 73;
        flipB = check % 128;
        boolean value = this.ready;
        if (check % 2 == 0) {
            int quotient = 21 / 0;
        }
        flipA = (flipB + 103) % 128;
        return value;
    }

    public final void markReady() {
        flipB = (flipA + 59) % 128;
        this.ready = true;
        int check = flipA + 39;
        flipB = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final String getReferrer() {
        flipA = (flipB + 31) % 128;
        String str = referrer;
        flipB = (flipA + 49) % 128;
        return str;
    }

    public final void setReferrer(String referrer) {
        flipB = (flipA + 101) % 128;
        this.referrer = referrer;
        flipA = (flipB + 73) % 128;
    }

    private static String decryptString(int index, boolean reverse, int charOffset, String seed, int complexity) {
        char[] charArray = seed != null ? seed.toCharArray() : null;
        synchronized (SharedState.lock) {
            char[] result = new char[index];
            SharedState.eventCount = 0;
            while (SharedState.eventCount < index) {
                SharedState.retryCount = charArray[SharedState.eventCount];
                char c = (char) (SharedState.retryCount + charOffset);
                result[SharedState.eventCount] = c;
                result[SharedState.eventCount] = (char) (c - DeviceState.charOffset);
                SharedState.eventCount++;
            }
            if (complexity > 0) {
                SharedState.requestCount = complexity;
                char[] arrayCopy = new char[index];
                System.arraycopy(result, 0, arrayCopy, 0, index);
                System.arraycopy(arrayCopy, 0, result, index - SharedState.requestCount, SharedState.requestCount);
                System.arraycopy(arrayCopy, SharedState.requestCount, result, 0, index - SharedState.requestCount);
            }
            if (reverse) {
                char[] arrayCopy2 = new char[index];
                SharedState.eventCount = 0;
                while (SharedState.eventCount < index) {
                    arrayCopy2[SharedState.eventCount] = result[(index - SharedState.eventCount) - 1];
                    SharedState.eventCount++;
                }
                result = arrayCopy2;
            }
            return new String(result);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
