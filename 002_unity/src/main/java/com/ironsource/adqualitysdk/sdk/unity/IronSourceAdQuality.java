/*
 * Static entry point that Unity calls to drive the ad-quality SDK. Each method forwards its
 * arguments unchanged to IronSourceAdQualityInternal, which builds the SDK's configuration objects
 * and holds the init listener.
 */
package com.ironsource.adqualitysdk.sdk.unity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.unity.internal.IronSourceAdQualityInternal;

public class IronSourceAdQuality {

    /**
     * Starts the SDK with an app key. The user id is applied only when userIdSet is true, and init
     * results reach Unity only when isInitCallbackSet is true and a listener has been registered.
     */
    public static void initialize(String appKey, String userId, boolean userIdSet,
                                  boolean testMode, ISAdQualityLogLevel logLevel, String initializationSource, boolean coppa, ISAdQualityDeviceIdType deviceIdType, boolean isInitCallbackSet) {
        IronSourceAdQualityInternal.initialize(appKey, userId, userIdSet, testMode, logLevel, initializationSource, coppa, deviceIdType, isInitCallbackSet);
    }

    /**
     * Same as initialize, but identifies the app by a game id instead of an app key.
     */
    public static void initializeWithGameId(String gameId, String userId, boolean userIdSet,
                                  boolean testMode, ISAdQualityLogLevel logLevel, String initializationSource, boolean coppa, ISAdQualityDeviceIdType deviceIdType, boolean isInitCallbackSet) {
        IronSourceAdQualityInternal.initializeWithGameId(gameId, userId, userIdSet, testMode, logLevel, initializationSource, coppa, deviceIdType, isInitCallbackSet);
    }

    public static void changeUserId(String userId) {
        IronSourceAdQualityInternal.changeUserId(userId);
    }

    public static void setUserConsent(boolean userConsent) {
        IronSourceAdQualityInternal.setUserConsent(userConsent);
    }

    /**
     * mediationNetwork and adType are integer codes, turned into SDK enums by their fromInt
     * methods.
     */
    public static void sendCustomMediationRevenue(int mediationNetwork, int adType, String placement, double revenue) {
        IronSourceAdQualityInternal.sendCustomMediationRevenue(mediationNetwork, adType, placement, revenue);
    }

    /**
     * The listener is read when an init callback fires, so it may be registered before or after
     * initialize, as long as it is set before the result arrives.
     */
    public static void setUnityISAdQualityInitListener(UnityISAdQualityInitListener listener) {
        IronSourceAdQualityInternal.setUnityISAdQualityInitListener(listener);
    }

    /**
     * Takes the segment as a JSON object string; see the internal setSegment for which keys are
     * recognised.
     */
    public static void setSegment(String segmentJson) {
        IronSourceAdQualityInternal.setSegment(segmentJson);
    }
}
