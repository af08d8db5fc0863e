package com.ironsource.adqualitysdk.sdk.unity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.unity.internal.InternalSdkFacade;

public class IronSourceAdQuality {

    public static void initialize(String appKey, String userId, boolean debugMode, boolean segment1, ISAdQualityLogLevel logLevel,
                                  String SDKVersion, boolean initInstallReferrerService, ISAdQualityDeviceIdType idType, boolean useCloseInstall) {
        InternalSdkFacade.initialize(appKey, userId, debugMode, segment1, logLevel, SDKVersion, initInstallReferrerService, idType, useCloseInstall);
    }

    public static void changeUserId(String userId) {
        InternalSdkFacade.changeUserId(new Object[]{userId}, -1426822133 * 906491148, 1426822133 * 906491148, (int) System.currentTimeMillis());
    }

    public static void setUserConsent(boolean userConsent) {
        InternalSdkFacade.setUserConsent(userConsent);
    }

    public static void sendCustomMediationRevenue(int adType, int numOfImpressions, String currency, double revenue) {
        InternalSdkFacade.sendCustomMediationRevenue(adType, numOfImpressions, currency, revenue);
    }

    public static void setUnityISAdQualityInitListener(UnityISAdQualityInitListener unityISAdQualityInitListener) {
        InternalSdkFacade.setInitListener(unityISAdQualityInitListener);
    }

    public static void setSegment(String segment) {
        InternalSdkFacade.setSegment(segment);
    }
}
