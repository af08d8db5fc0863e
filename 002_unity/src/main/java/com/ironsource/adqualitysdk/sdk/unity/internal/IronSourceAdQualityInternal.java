/*
 * Turns primitive and string arguments from Unity into the native ad-quality SDK's builder objects
 * and passes them to the SDK singleton, together with UnityPlayer's current activity. One eagerly
 * created instance holds the only mutable state, the Unity init listener.
 * setUnityISAdQualityInitListener writes that listener, and the anonymous SDK init listeners read
 * it only when a result arrives. Segment data comes in as a JSON string; known keys map to typed
 * builder setters, and every other key becomes custom data.
 */
package com.ironsource.adqualitysdk.sdk.unity.internal;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class IronSourceAdQualityInternal {

    private static final String TAG = "IronSource AdQuality";

    // IronSourceAdQualityInternal is a singleton, the instance will be store here
    private static final IronSourceAdQualityInternal mInstance = new IronSourceAdQualityInternal();

    /**
     * Stays null until Unity registers a listener; init results that arrive while it is null are
     * dropped.
     */
    private UnityISAdQualityInitListener mISAdQualityInitListener = null;

    /**
     * JSON keys that setSegment maps to typed segment fields; any key not listed here is sent as
     * custom data.
     */
    private static final String SEGMENT_NAME = "name";
    private static final String SEGMENT_AGE = "age";
    private static final String SEGMENT_GENDER = "gender";
    private static final String SEGMENT_LEVEL = "level";
    private static final String SEGMENT_IN_APP_PURCHASES_TOTAL = "iapt";
    private static final String SEGMENT_PAYING = "isPaying";
    private static final String SEGMENT_CREATION_DATE = "userCreationDate";

    /**
     * Returns the instance created at class load, so it is never null.
     */
    private static synchronized IronSourceAdQualityInternal getInstance() {
        return mInstance;
    }

    /**
     * Builds an ISAdQualityConfig from the Unity arguments and starts the SDK with the app key and
     * the current Unity activity.
     */
    public static void initialize(String appKey, String userId, boolean userIdSet,
                           boolean testMode, ISAdQualityLogLevel logLevel,
                           String initializationSource, boolean coppa, ISAdQualityDeviceIdType deviceIdType, boolean isInitCallbackSet) {
        Activity currentActivity = getUnityActivity();
        ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder()
                .setTestMode(testMode)
                .setLogLevel(logLevel);

        // A null source skips the setter and leaves whatever the builder has by default.
        if (initializationSource != null) {
            builder.setInitializationSource(initializationSource);
        }

        builder.setCoppa(coppa);

        builder.setDeviceIdType(deviceIdType);

        // Without this flag, no SDK listener is attached, so a registered Unity listener never
        // hears about the init result.
        if (isInitCallbackSet) {
            builder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    // The listener is looked up when the callback fires, not when initialize runs,
                    // so one registered in between still receives the result.
                    UnityISAdQualityInitListener callback = getUnityISAdQualityInitListener();
                    if (callback != null) {
                        callback.adQualitySdkInitSuccess();
                    }
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError isAdQualityInitError, String errorMessage) {
                    UnityISAdQualityInitListener callback = getUnityISAdQualityInitListener();
                    if (callback != null) {
                        // The error enum is passed to Unity as its integer value from getValue.
                        callback.adQualitySdkInitFailed(isAdQualityInitError.getValue(), errorMessage);
                    }
                }
            });
        }

        // userIdSet is separate from userId so that Unity can leave the user id unset; when the
        // flag is false, userId is ignored even if it is non-null.
        if (userIdSet) {
            builder.setUserId(userId);
        }

        IronSourceAdQuality.getInstance().initialize(currentActivity, appKey, builder.build());
    }

    /**
     * Mirrors initialize step for step, but ends in initializeWithGameId with the game id instead
     * of an app key.
     */
    public static void initializeWithGameId(String gameId, String userId, boolean userIdSet,
                           boolean testMode, ISAdQualityLogLevel logLevel,
                           String initializationSource, boolean coppa, ISAdQualityDeviceIdType deviceIdType, boolean isInitCallbackSet) {
        Activity currentActivity = getUnityActivity();
        ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder()
                .setTestMode(testMode)
                .setLogLevel(logLevel);

        if (initializationSource != null) {
            builder.setInitializationSource(initializationSource);
        }

        builder.setCoppa(coppa);

        builder.setDeviceIdType(deviceIdType);

        if (isInitCallbackSet) {
            builder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    UnityISAdQualityInitListener callback = getUnityISAdQualityInitListener();
                    if (callback != null) {
                        callback.adQualitySdkInitSuccess();
                    }
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError isAdQualityInitError, String errorMessage) {
                    UnityISAdQualityInitListener callback = getUnityISAdQualityInitListener();
                    if (callback != null) {
                        callback.adQualitySdkInitFailed(isAdQualityInitError.getValue(), errorMessage);
                    }
                }
            });
        }

        if (userIdSet) {
            builder.setUserId(userId);
        }

        IronSourceAdQuality.getInstance().initializeWithGameId(currentActivity, gameId, builder.build());
    }

    public static void changeUserId(String userId) {
        IronSourceAdQuality.getInstance().changeUserId(userId);
    }

    public static void setUserConsent(boolean userConsent) {
        IronSourceAdQuality.getInstance().setUserConsent(userConsent);
    }

    public static void sendCustomMediationRevenue(int mediationNetwork, int adType, String placement, double revenue)
    {
        // For example, codes 1 and 2 become ISAdQualityMediationNetwork.fromInt(1) and
        // ISAdQualityAdType.fromInt(2); placement and revenue pass through unchanged.
        ISAdQualityCustomMediationRevenue.Builder builder = new ISAdQualityCustomMediationRevenue.Builder()
                .setMediationNetwork(ISAdQualityMediationNetwork.fromInt(mediationNetwork))
                .setAdType(ISAdQualityAdType.fromInt(adType))
                .setPlacement(placement)
                .setRevenue(revenue);

        IronSourceAdQuality.getInstance().sendCustomMediationRevenue(builder.build());
    }

    /**
     * Example: {"age":25,"isPaying":1,"tier":"gold"} leads to setAge(25), setIsPaying(true) and
     * setCustomData("tier","gold"). Keys are applied in the iteration order of JSONObject.
     */
    public static void setSegment(String segmentJson) {
        try {
            ISAdQualitySegment.Builder builder = new ISAdQualitySegment.Builder();
            JSONObject jsonObject = new JSONObject(segmentJson);
            Iterator<?> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Each key is checked against the known names in turn, and the last branch sends
                // any unmatched key to setCustomData as a string.
                if (key.equals(SEGMENT_NAME)) {
                    builder.setSegmentName(jsonObject.optString(key));
                } else if (key.equals(SEGMENT_AGE)) {
                    // optInt gives 0 when the value cannot be read as an int, and the same
                    // fallback applies to level below.
                    builder.setAge(jsonObject.optInt(key));
                } else if (key.equals(SEGMENT_GENDER)) {
                    builder.setGender(jsonObject.optString(key));
                } else if (key.equals(SEGMENT_LEVEL)) {
                    builder.setLevel(jsonObject.optInt(key));
                } else if (key.equals(SEGMENT_IN_APP_PURCHASES_TOTAL)) {
                    // A value that is not numeric gives -1 instead of 0.
                    builder.setInAppPurchasesTotal(jsonObject.optDouble(key, -1));
                } else if (key.equals(SEGMENT_PAYING)) {
                    // A non-zero integer means paying; 0 or a value that cannot be read as an int
                    // means not paying.
                    builder.setIsPaying(jsonObject.optInt(key) != 0);
                } else if (key.equals(SEGMENT_CREATION_DATE)) {
                    builder.setUserCreationDate(jsonObject.optLong(key));
                } else
                    builder.setCustomData(key, jsonObject.optString(key));
            }

            // Reached only when parsing and every setter succeed. Any exception, such as from
            // malformed JSON, is printed and no segment is sent, so the update is all or nothing.
            IronSourceAdQuality.getInstance().setSegment(builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUnityISAdQualityInitListener(UnityISAdQualityInitListener listener) {
        // Replaces any earlier listener; passing null stops init results from being forwarded.
        IronSourceAdQualityInternal.getInstance().mISAdQualityInitListener = listener;
    }

    private static UnityISAdQualityInitListener getUnityISAdQualityInitListener() {
        return IronSourceAdQualityInternal.getInstance().mISAdQualityInitListener;
    }

    private static Activity getUnityActivity() {
        // Whatever activity UnityPlayer has at the time of the call is passed to the SDK.
        return UnityPlayer.currentActivity;
    }
}
