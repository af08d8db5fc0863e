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
 * Bridge to the SDK under com.facebook.ads; its functions are the FacebookAdapter$N invokers.
 */
public final class FacebookAdapter extends Adapter {

    public FacebookAdapter(String str) {
        super(str);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new FacebookAdapter$1(this));
        map.put("", new FacebookAdapter$2(this));
        map.put("", new FacebookAdapter$3(this));
        map.put("", new FacebookAdapter$4(this));
        map.put("", new FacebookAdapter$5(this));
        map.put("", new FacebookAdapter$6(this));
        map.put("", new FacebookAdapter$7(this));
        map.put("", new FacebookAdapter$8(this));
        map.put("", new FacebookAdapter$10(this));
        return map;
    }

    static Object access$000(AdView adView) {
        return adView.getPlacementId();
    }

    static Object access$100(Ad ad) {
        return ad.getPlacementId();
    }

    static void access$200(AdView adView, AdListener listener) {
        adView.setListener(listener);
    }

    static Object access$300() {
        return AdSettings.isTestMode();
    }

    static Object access$400() {
        return AdSettings.getTestAdType();
    }

    static void access$500(InterstitialAd ad, InterstitialAdListener listener) {
        ad.setListener(listener);
    }

    static Object access$600() {
        return AdSettings.getMediationService();
    }

    static Object access$700(AdAdapter adAdapter) {
        return adAdapter.getPlacementId();
    }

    // Each listener held in the map is replaced by one that also reports its calls to the callback.
    static Object access$800(FacebookAdapter adapter, WeakHashMap listeners, BridgeCallback callback) {
        for (Object key : listeners.keySet()) {
            listeners.put(key, adapter.wrapListener(listeners.get(key), callback));
        }
        return listeners;
    }
}
