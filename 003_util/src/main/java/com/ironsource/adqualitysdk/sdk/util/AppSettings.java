package com.ironsource.adqualitysdk.sdk.util;

import java.util.Map;

/**
 * What a CampaignManager reads of the app's settings: the loaded config, the storage its units'
 * scripts share, the ad units, and the app's identifiers.
 */
interface AppSettings {
    SdkConfig getSession();

    Storage getStorage();

    Map<String, AdUnitConfig> getAdUnits();

    String getAppKey();

    String getUserId();

    String getAdId();

    String getServerUrl();

    String getPackageName();

    String buildUrl(String token);
}
