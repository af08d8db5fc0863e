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
 * Bridge to the SDK under com.five_corp.ad; its functions are the FiveAdAdapter$N invokers.
 */
public final class FiveAdAdapter extends Adapter {

    public FiveAdAdapter(String str) {
        super(str);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new FiveAdAdapter$1(this));
        map.put("", new FiveAdAdapter$2(this));
        map.put("", new FiveAdAdapter$3(this));
        map.put("", new FiveAdAdapter$4(this));
        map.put("", new FiveAdAdapter$5(this));
        map.put("", new FiveAdAdapter$6(this));
        map.put("", new FiveAdAdapter$7(this));
        map.put("", new FiveAdAdapter$8(this));
        map.put("", new FiveAdAdapter$9(this));
        map.put("", new FiveAdAdapter$10(this));
        map.put("", new FiveAdAdapter$11(this));
        return map;
    }

    static Object access$000(FiveAdConfig config) {
        return config.getAppId();
    }

    static Object access$100(FiveAdInterface ad) {
        return ad.getSlotId();
    }

    static Object access$200(FiveAdInterface ad) {
        return ad.getCreativeType();
    }

    static Object access$300(FiveAdInterface ad) {
        return ad.getState();
    }

    static Object access$400(FiveAdInterface ad) {
        return ad.getAdTitle();
    }

    static Object access$500(FiveAdInterface ad) {
        return ad.getAdvertiserName();
    }

    static void access$600(FiveAdInterface ad, FiveAdListener listener) {
        ad.setListener(listener);
    }

    static Object access$700() {
        return FiveAd.getSingleton();
    }

    static Object access$800(FiveAdCustomLayout layout) {
        return layout.getSlotId();
    }

    static void access$900(FiveAdInterface ad, FiveAdLoadListener listener) {
        ad.setLoadListener(listener);
    }

    static void access$1000(FiveAdInterface ad, FiveAdViewEventListener listener) {
        ad.setViewEventListener(listener);
    }
}
