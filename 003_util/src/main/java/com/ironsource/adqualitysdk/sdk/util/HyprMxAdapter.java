/*
 * Exposes a fixed set of HyprMX SDK reads to the adapter framework. createHandlers builds one
 * invoker per read. Each invoker calls one static getter here; all of them except the
 * placement-types one first cast their first list argument. Each getter makes one call on the SDK
 * object it is given and returns the result as Object. The getters keep no state, and a null
 * object argument fails with NullPointerException inside the getter.
 */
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
 * Bridge to the SDK under com.hyprmx.android.sdk; its functions are the HyprMx...Invoker classes.
 */
public final class HyprMxAdapter extends Adapter {

    public HyprMxAdapter(String sdkVersion) {
        super(sdkVersion);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new HyprMxPlacementTypeInvoker(this));
        map.put("", new HyprMxPlacementTypesInvoker(this));
        map.put("", new HyprMxAdIdInvoker(this));
        map.put("", new HyprMxOfferCacheEntityIdInvoker(this));
        map.put("", new HyprMxUrlInvoker(this));
        map.put("", new HyprMxStateInvoker(this));
        map.put("", new HyprMxVastXmlInvoker(this));
        map.put("", new HyprMxPlacementsInvoker(this));
        map.put("", new HyprMxControllerInvoker(this));
        return map;
    }

    static Object getUrl(WebTrafficObject webTraffic) {
        return webTraffic.getUrl();
    }

    static Object getId(OfferCacheEntity entity) {
        return entity.getId();
    }

    static Object getId(Ad ad) {
        return ad.getId();
    }

    static Object getPlacementType(String name) {
        // Enum.valueOf needs the exact constant name: an unknown name throws
        // IllegalArgumentException, and null throws NullPointerException.
        return PlacementType.valueOf(name);
    }

    static Object getPlacementTypes() {
        // Enum values() returns a new array in declaration order on each call, so a caller may
        // change it without affecting later calls.
        return PlacementType.values();
    }

    static Object getController(DependencyHolder holder) {
        return holder.getController();
    }

    static Object getState(HyprMXController controller) {
        return controller.getState();
    }

    static Object getPlacements(DependencyHolder holder) {
        return holder.getPlacements();
    }

    static Object getVastXml(PreloadedVastData data) {
        return data.getVastXml();
    }
}
