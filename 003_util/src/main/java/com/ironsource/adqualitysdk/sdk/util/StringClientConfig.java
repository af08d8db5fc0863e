package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under com.vungle.warren; its functions are the StringClientConfig$N invokers.
 */
public final class StringClientConfig extends Adapter {

    public StringClientConfig(String str) {
        super(str);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new StringClientConfig$1(this));
        map.put("", new StringClientConfig$2(this));
        map.put("", new StringClientConfig$3(this));
        map.put("", new StringClientConfig$4(this));
        map.put("", new StringClientConfig$5(this));
        return map;
    }

    static Object getCreativeId(Advertisement advertisement) {
        return advertisement.getCreativeId();
    }

    static Object isValidReferenceId(Placement placement) {
        return placement.isValid();
    }

    static Object getAppId(Advertisement advertisement) {
        return advertisement.getAppId();
    }

    static Object getPlacementID(Advertisement advertisement) {
        return advertisement.getPlacementId();
    }

    static Object deleteAndSaveIfSucceed(Repository repository, String id) {
        return repository.deleteAndSaveIfSucceed(id);
    }
}
