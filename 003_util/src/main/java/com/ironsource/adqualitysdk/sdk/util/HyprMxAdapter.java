package com.ironsource.adqualitysdk.sdk.util;

import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementType;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under com.hyprmx.android.sdk; its functions are the HyprMxAdapter$N invokers.
 */
public final class HyprMxAdapter extends Adapter {

    public HyprMxAdapter(String str) {
        super(str);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new HyprMxAdapter$1(this));
        map.put("", new HyprMxAdapter$2(this));
        map.put("", new HyprMxAdapter$3(this));
        map.put("", new HyprMxAdapter$4(this));
        map.put("", new HyprMxAdapter$5(this));
        map.put("", new HyprMxAdapter$7(this));
        map.put("", new HyprMxAdapter$8(this));
        map.put("", new HyprMxAdapter$9(this));
        map.put("", new HyprMxAdapter$10(this));
        return map;
    }

    static Object access$000(WebTrafficObject webTraffic) {
        return webTraffic.getUrl();
    }

    static Object access$100(OfferCacheEntity entity) {
        return entity.getId();
    }

    static Object access$200(Ad ad) {
        return ad.getId();
    }

    static Object access$300(String name) {
        return PlacementType.valueOf(name);
    }

    static Object access$400() {
        return PlacementType.values();
    }

    static Object access$500(DependencyHolder holder) {
        return holder.getController();
    }

    static Object access$600(HyprMXController controller) {
        return controller.getState();
    }

    static Object access$700(DependencyHolder holder) {
        return holder.getPlacements();
    }

    static Object access$800(PreloadedVastData data) {
        return data.getVastXml();
    }
}
