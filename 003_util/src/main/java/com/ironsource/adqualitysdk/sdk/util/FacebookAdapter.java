/*
 * Exposes the com.facebook.ads SDK to bridge calls made by function name. createHandlers builds
 * one invoker per function, and each invoker casts its list arguments and calls one of the static
 * helpers below. The helpers read placement ids from an AdView, Ad or AdAdapter, read test and
 * mediation settings from AdSettings, set listeners on ad views and interstitials, or wrap a map
 * of listeners. None of them keeps state: the SDK objects are passed in on every call.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bridge to the SDK under com.facebook.ads; its functions are the Facebook...Invoker classes.
 */
public final class FacebookAdapter extends Adapter {

    /**
     * The version string goes unchanged to Adapter.
     */
    public FacebookAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        // A new HashMap is built on every call, and each invoker is bound to this adapter.
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new FacebookAdPlacementIdInvoker(this));
        map.put("", new FacebookTestAdTypeInvoker(this));
        map.put("", new FacebookAdViewSetListenerInvoker(this));
        map.put("", new FacebookIsTestModeInvoker(this));
        map.put("", new FacebookAdViewPlacementIdInvoker(this));
        map.put("", new FacebookWrapListenersInvoker(this));
        map.put("", new FacebookAdAdapterPlacementIdInvoker(this));
        map.put("", new FacebookInterstitialAdSetListenerInvoker(this));
        map.put("", new FacebookMediationServiceInvoker(this));
        return map;
    }

    static Object getPlacementId(AdView adView) {
        return adView.getPlacementId();
    }

    static Object getPlacementId(Ad ad) {
        return ad.getPlacementId();
    }

    static void setListener(AdView adView, AdListener listener) {
        adView.setListener(listener);
    }

    static Object isTestMode() {
        return AdSettings.isTestMode();
    }

    static Object getTestAdType() {
        return AdSettings.getTestAdType();
    }

    static void setListener(InterstitialAd ad, InterstitialAdListener listener) {
        ad.setListener(listener);
    }

    static Object getMediationService() {
        return AdSettings.getMediationService();
    }

    static Object getPlacementId(AdAdapter adAdapter) {
        return adAdapter.getPlacementId();
    }

    // Each listener held in the map is replaced by one that also reports its calls to the callback.
    static Object wrapListeners(FacebookAdapter adapter, WeakHashMap listeners, BridgeCallback callback) {
        // Each value is put back under a key that is already in the map, so values change but no
        // keys are added. The same map instance is returned, changed in place.
        for (Object key : listeners.keySet()) {
            listeners.put(key, adapter.wrapListener(listeners.get(key), callback));
        }
        return listeners;
    }
}
