/*
 * Exposes the com.five_corp.ad SDK to bridge calls made by function name. createHandlers maps each
 * function to an invoker, which casts its list arguments and calls one static helper here. The
 * helpers read the app id from a FiveAdConfig, slot ids from an ad or a custom layout, and
 * creative type, state, title and advertiser name from a FiveAdInterface. Others set the general,
 * load and view event listeners, or return the FiveAd singleton. None of the helpers holds state.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under com.five_corp.ad; its functions are the FiveAd...Invoker classes.
 */
public final class FiveAdAdapter extends Adapter {

    public FiveAdAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        // Eleven invokers are created on each call, all bound to this adapter.
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new FiveAdSetViewEventListenerInvoker(this));
        map.put("", new FiveAdInterfaceSlotIdInvoker(this));
        map.put("", new FiveAdCreativeTypeInvoker(this));
        map.put("", new FiveAdAppIdInvoker(this));
        map.put("", new FiveAdSetLoadListenerInvoker(this));
        map.put("", new FiveAdAdvertiserNameInvoker(this));
        map.put("", new FiveAdStateInvoker(this));
        map.put("", new FiveAdAdTitleInvoker(this));
        map.put("", new FiveAdSetListenerInvoker(this));
        map.put("", new FiveAdSingletonInvoker(this));
        map.put("", new FiveAdCustomLayoutSlotIdInvoker(this));
        return map;
    }

    static Object getAppId(FiveAdConfig config) {
        return config.getAppId();
    }

    /**
     * getSlotId is overloaded, and the invoker's cast, FiveAdInterface or FiveAdCustomLayout,
     * picks which overload runs at compile time.
     */
    static Object getSlotId(FiveAdInterface ad) {
        return ad.getSlotId();
    }

    static Object getCreativeType(FiveAdInterface ad) {
        return ad.getCreativeType();
    }

    static Object getState(FiveAdInterface ad) {
        return ad.getState();
    }

    static Object getAdTitle(FiveAdInterface ad) {
        return ad.getAdTitle();
    }

    static Object getAdvertiserName(FiveAdInterface ad) {
        return ad.getAdvertiserName();
    }

    /**
     * The three setters return nothing, so their invokers pass null back to the bridge.
     */
    static void setListener(FiveAdInterface ad, FiveAdListener listener) {
        ad.setListener(listener);
    }

    static Object getSingleton() {
        return FiveAd.getSingleton();
    }

    static Object getSlotId(FiveAdCustomLayout layout) {
        return layout.getSlotId();
    }

    static void setLoadListener(FiveAdInterface ad, FiveAdLoadListener listener) {
        ad.setLoadListener(listener);
    }

    static void setViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener) {
        ad.setViewEventListener(listener);
    }
}
