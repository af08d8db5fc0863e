package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * General purpose device info collector. All data collected can be dumped to the JSONObject provided.
 */
public final class DeviceInfoCollector {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void putCacheState(JSONObject dst) {
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            dst.put(decodeString("", 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                    getCachedJson());
        } catch (JSONException ignored) {}
    }

    public static boolean isWithinLimits(int width, int height) {
        if (width < 0 || height < 0) {
            return false;
        }

        return width <= getCachedWidthLimit() && height <= getCachedHeightLimit();
    }

    private static int getCachedWidthLimit() {
        return getCachedJson().optInt(decodeStringArgs("", new int[]{}, true).intern());
    }

    private static int getCachedHeightLimit() {
        return getCachedJson().optInt(decodeString("", 1 + TextUtils.indexOf("", "")).intern());
    }

    private static synchronized JSONObject getCachedJson() {
        return JsonUtils.copy(getOrCreateCache());
    }

    private static JSONObject screenSize;    
    private static synchronized JSONObject getOrCreateCache() {
        if (screenSize == null) {
            screenSize = new JSONObject();
            try {
                screenSize.put(decodeStringArgs("", new int[]{}, true).intern(), -1);
                screenSize.put(decodeString("", 1 - TextUtils.getTrimmedLength("")).intern(), -1);
            } catch (JSONException ignored) {}
        }
        return screenSize;
    }

    /**
     * Fill device characteristics that can be read from an Activity instance.
     * @param activity Activity instance to use; ignored when null.
     */
    public static synchronized void initFromActivity(Activity activity) {
        if (activity != null) {
            fillScreenMetrics(activity.getApplicationContext());
        }
    }
    
    /**
     * Fill device characteristics that can be read from an Application instance.
     * @param application Application instance to use; ignored when null.
     */
    public static void initFromApplication(Application application) {
        if (application != null) {
            fillScreenMetrics(application.getApplicationContext());
        }
    }

    private static synchronized void fillScreenMetrics(Context context) {
        if (context == null) {
            return;
        }

        try {
            WindowManager windowManager = 
                (WindowManager)context.getSystemService(decodeString("", 6 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Prefer the current window bounds, fall back to the resources' DisplayMetrics
                try {
                    Rect rect = windowManager.getCurrentWindowMetrics().getBounds();
                    if (rect != null) {
                        recordSample(rect.height(), rect.width());
                        return;
                    }
                } catch (Throwable t) {
                    LevelLogger.logError(decodeStringArgs("", new int[]{}, false).intern(),
                            decodeStringArgs("", new int[]{}, true).intern(), t);
                }
            }

            Resources resources = context.getResources();
            if (resources != null) {
                fillDisplayMetrics(resources.getDisplayMetrics());
            }
        } catch(Throwable t) {
            LevelLogger.logError(decodeStringArgs("", new int[]{}, false).intern(),
                    decodeString("", 44 + TextUtils.indexOf("", "", 0)).intern(), t);
        }
    }
    
    private static void fillDisplayMetrics(DisplayMetrics displayMetrics) {
        if (displayMetrics != null) {
            recordSample(displayMetrics.heightPixels, displayMetrics.widthPixels);
        }
    }

    private static void recordSample(int height, int width) {
        if (height > 0 && width > 0) {
            try {
                JSONObject json = getOrCreateCache();
                json.put(decodeStringArgs("", new int[]{}, true).intern(), width);
                long uptimeMillis = SystemClock.uptimeMillis();
                json.put(decodeString("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern(), height);
            } catch (Throwable t) {
                LevelLogger.logError(decodeStringArgs("", new int[]{}, false).intern(),
                        decodeStringArgs("", new int[]{}, true).intern(), t);
            }
        }
    }
    
    /**
     * This method extracts memory information (available, threshold, low-memory flag and total) and dumps it to the destination parameter.
     * @param context Context instance to use for ActivityManager instantiation.
     * @param dst JSONObject to accept extracted information.
     */
    public static void putMemoryInfo(Context context, JSONObject dst) {
        try {
            ActivityManager activityManager = (ActivityManager)context.getSystemService
                    (decodeString("", 9 + TextUtils.indexOf("", '0', 0, 0)).intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            dst.put(decodeStringArgs("", new int[]{}, true).intern(), memoryInfo.availMem / (1024 * 1024));
            dst.put(decodeStringArgs("", new int[]{}, false).intern(), memoryInfo.threshold / (1024 * 1024));
            if (memoryInfo.lowMemory) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                dst.put(decodeString("", 3 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                        memoryInfo.lowMemory);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                dst.put(decodeString("", 4 + Gravity.getAbsoluteGravity(0, 0)).intern(), memoryInfo.totalMem / (1024 * 1024));
            }
        } catch (Throwable t) {
            LevelLogger.logMessage(decodeStringArgs("", new int[]{}, false).intern(),
                    decodeStringArgs("", new int[]{}, false).intern() + t.getLocalizedMessage());
        }
    }

    /**
     * Estimates the receive rate and reports it, together with the total received bytes, to the destination parameter.
     * @param dst JSONObject to accept data.
     */
    public static void putTrafficInfo(JSONObject dst) {
        try {
            long bytes0 = TrafficStats.getTotalRxBytes();
            long time0 = System.currentTimeMillis();
            if (bytes0 != TrafficStats.UNSUPPORTED) {
                // The rate is sampled over a short interval.
                SystemClock.sleep(100);
                long time1 = System.currentTimeMillis();
                long bytes1 = TrafficStats.getTotalRxBytes();
                int bytesPerSecond = Math.round((bytes1 - bytes0) * (1000.0F / (time1 - time0)));
                dst.put(decodeStringArgs("", new int[]{}, true).intern(), bytesPerSecond);
                dst.put(decodeStringArgs("", new int[]{}, false).intern(), bytes1);
            }
        } catch (Throwable t) {
            LevelLogger.logError(decodeStringArgs("", new int[]{}, false).intern(),
                    decodeString("", 35 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), t);
        }
    }   

    public static void mergeCachedInfo(JSONObject dst) {
        JSONObject info = getInfoJson();
        if (info != null) {
            JsonUtils.merge(dst, info);
        }
    }

    public static void putNetworkInfo(Context context, JSONObject dst, boolean includeSimInfo) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(decodeStringArgs("", new int[]{}, false).intern());
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(decodeStringArgs("", new int[]{}, false).intern());
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                dst.put(decodeString("", 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
                        networkInfo.getState());
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    dst.put(decodeStringArgs("", new int[]{}, true).intern(), networkInfo.getType());
                    dst.put(decodeStringArgs("", new int[]{}, false).intern(), networkInfo.getTypeName());
                    dst.put(decodeString("", -16777211 - Color.rgb(0, 0, 0)).intern(), networkInfo.getSubtype());
                    dst.put(decodeStringArgs("", new int[]{}, true).intern(), networkInfo.getSubtypeName());
                    dst.put(decodeString("", 3 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), telephonyManager.getNetworkOperator());
                    dst.put(decodeStringArgs("", new int[]{}, false).intern(), telephonyManager.getNetworkOperatorName());
                    dst.put(decodeStringArgs("", new int[]{}, true).intern(), telephonyManager.getNetworkCountryIso());
                    if (includeSimInfo) {
                        dst.put(decodeStringArgs("", new int[]{}, false).intern(), telephonyManager.getSimOperator());
                        dst.put(decodeStringArgs("", new int[]{}, true).intern(), telephonyManager.getSimOperatorName());
                    }
                }
            }
        } catch (Throwable t) {
            LevelLogger.logError(decodeStringArgs("", new int[]{}, false).intern(),
                    decodeString("", 33 + View.combineMeasuredStates(0, 0)).intern(), t);
        }
    }

    public static void putWifiInfo(Context context, JSONObject dst) {
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (PermissionHelper.hasPermission(
                    context,
                    decodeString("", 37 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                WifiManager wifiManager = (WifiManager)context.getSystemService(decodeStringArgs("", new int[]{}, true).intern());
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                dst.put(decodeString("", 3 - ExpandableListView.getPackedPositionChild(0L)).intern(), wifiInfo.getSupplicantState());
                if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    dst.put(decodeStringArgs(null, new int[]{}, true).intern(), wifiInfo.getRssi());
                    dst.put(decodeString("", 4 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), wifiInfo.getLinkSpeed());
                }
            }
        } catch (Throwable t) {
            LevelLogger.logError(decodeStringArgs("", new int[]{}, false).intern(),
                    decodeString("", 32 + ExpandableListView.getPackedPositionChild(0L)).intern(), t);
        }
    } 

    public static void putBatteryInfo(Intent batteryIntent) {
        JSONObject infoJson = new JSONObject();
        try {
            if (batteryIntent != null) {
                int status = -1;
                int level = -1;
                int scale = -1;
                if (batteryIntent.hasExtra(decodeStringArgs("", new int[]{}, true).intern())) {
                    status = batteryIntent.getIntExtra(decodeStringArgs("", new int[]{}, true).intern(), -1);
                }
                infoJson.put(decodeStringArgs("", new int[]{}, false).intern(), status);
                if (batteryIntent.hasExtra(decodeStringArgs("\u0001\u0001\u0001\u0001\u0001", new int[]{}, false).intern())) {
                    level = batteryIntent.getIntExtra(decodeStringArgs("\u0001\u0001\u0001\u0001\u0001", new int[]{}, false).intern(), -1);
                }
                if (batteryIntent.hasExtra(decodeString("", 6 + (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    scale = batteryIntent.getIntExtra(decodeString("", 5 + (ViewConfiguration.getTouchSlop() >> 8)).intern(), -1);
                }
                // Battery level as a percentage of the scale
                infoJson.put(decodeString("", 4 + Color.blue(0)).intern(), Math.round(level * 100.0F / scale));
            }
        } catch (Throwable t) {
            LevelLogger.logMessage(decodeStringArgs("", new int[]{}, false).intern(),
                    decodeString("", 16777253 + Color.rgb(0, 0, 0)).intern() + t.getLocalizedMessage());
        }
        setInfoCache(infoJson);
    }

    private static JSONObject getInfoJson() {
        return JsonUtils.copy(getInfoCache());
    }

    private static JSONObject infoCache;

    private static synchronized JSONObject getInfoCache() {
        return infoCache;
    }
    private static synchronized void setInfoCache(JSONObject infoCache) {
        DeviceInfoCollector.infoCache = infoCache;
    }

    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;

    private static char[] encodedTable;

    private static final int DELTA_CONST = 40503;
    private static final int ROUNDS_COUNT = 16;

    static {
        initKeys();
        screenSize = null;
    }

    private static String decodeString(String input, int length) {
        if ("".equals(input)) return "";
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] output = new char[inputChars.length];

            DecodeState.index = 0;
            while (DecodeState.index < inputChars.length) {
                char yValue  = inputChars[DecodeState.index];
                char zValue  = inputChars[DecodeState.index + 1];
                int sumValue = 58224;

                for (int round = 0; round < ROUNDS_COUNT; round++) {
                    zValue -= yValue + sumValue ^ (yValue << 4) + cipherKeyC ^ (yValue >>> 5) + cipherKeyD;
                    yValue -= zValue + sumValue ^ (zValue << 4) + cipherKeyA ^ (zValue >>> 5) + cipherKeyB;
                    sumValue -= DELTA_CONST;
                }
                output[DecodeState.index]     = yValue;
                output[DecodeState.index + 1] = zValue;
                DecodeState.index += 2;
            }

            return new String(output, 0, length);
        }
    }

    private static String decodeStringArgs(String input, int[] params, boolean param) {
        if (params.length == 0) return "";
        byte[] mask = null;
        if (input != null) {
            try {
                mask = input.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }

        synchronized(DecodeStateH.lock) {
            int startIndex = params[0];
            int endIndex = params[1];
            int symbolCount = params[2];
            int shiftAmount = params[3];

            char[] decoded = new char[endIndex];
            System.arraycopy(encodedTable, startIndex, decoded, 0, endIndex);
            // apply the mask, if present
            if (mask != null) {
                char[] masked = new char[endIndex];
                char prevChar = '\0';
                for (DecodeStateH.index = 0; DecodeStateH.index < endIndex; DecodeStateH.index++) {
                    masked[DecodeStateH.index] = mask[DecodeStateH.index] == 1
                            ? (char)(2 * decoded[DecodeStateH.index] + 1 - prevChar)
                            : (char)(2 * decoded[DecodeStateH.index] - prevChar);
                    prevChar = masked[DecodeStateH.index];
                }
                decoded = masked;
            } 

            // block shuffling
            if (shiftAmount > 0) {
                char[] temp = new char[endIndex];
                System.arraycopy(decoded, 0, temp, 0, endIndex);
                System.arraycopy(temp, 0, decoded, endIndex - shiftAmount, shiftAmount);
                System.arraycopy(temp, shiftAmount, decoded, 0, endIndex - shiftAmount);
            } 

            // optional symbol reversal
            if (param) {
                char[] reversed = new char[endIndex];
                for (DecodeStateH.index = 0; DecodeStateH.index < endIndex; DecodeStateH.index++) {
                    reversed[DecodeStateH.index] = decoded[endIndex - DecodeStateH.index - 1];
                }
                decoded = reversed;
            } 

            // delta-decryption
            if (symbolCount > 0) {
                for (DecodeStateH.index = 0; DecodeStateH.index < endIndex; DecodeStateH.index++) {
                    decoded[DecodeStateH.index] = (char)(decoded[DecodeStateH.index] - params[2]);
                }
            } 
            return new String(decoded);
        } 
    }

    static void initKeys() {
        cipherKeyC = '\u26de';
        cipherKeyB = '\u4ab9';
        cipherKeyD = '\u3c22';
        cipherKeyA = '\u3a38';

        encodedTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
