package com.ironsource.adqualitysdk.sdk.util;

/**
 * What a CampaignManager reads of its ad network's integration.
 */
interface AdapterInfo {
    boolean isWebViewInjectionEnabled();

    String getSessionToken();

    String getDeviceId();

    boolean isEnabled();
}
