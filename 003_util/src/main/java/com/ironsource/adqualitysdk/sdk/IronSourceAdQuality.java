/*
 * Exposes one shared object whose methods pass initialization, user id, consent, segment and
 * custom revenue calls unchanged to AdQualityController's shared instance, plus a static version
 * lookup.
 */
package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.util.AdQualityController;

/**
 * The SDK's public entry point. Every call hands on to the SDK core.
 */
public class IronSourceAdQuality {

    private static final String SDK_VERSION = "1.0.0";

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final IronSourceAdQuality instance = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return instance;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Both initializers share one controller call: the final flag is false here and true in
     * initializeWithGameId, which passes a game id where this passes the app key.
     */
    public void initialize(Activity activity, String appKey, ISAdQualityConfig config) {
        AdQualityController.getInstance().initialize(activity, appKey, config, false);
    }

    public void initializeWithGameId(Activity activity, String gameId, ISAdQualityConfig config) {
        AdQualityController.getInstance().initialize(activity, gameId, config, true);
    }

    public void changeUserId(String userId) {
        AdQualityController.getInstance().changeUserId(userId);
    }

    public void setUserConsent(boolean userConsent) {
        AdQualityController.getInstance().setUserConsent(userConsent);
    }

    public void setSegment(ISAdQualitySegment segment) {
        AdQualityController.getInstance().setSegment(segment);
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        AdQualityController.getInstance().sendCustomMediationRevenue(revenue);
    }
}
