/*
 * Maps function names to invoker objects that unpack call arguments and forward them to the static
 * methods here. Each static method makes one call on a Vungle model or repository object and
 * returns the result as an Object.
 */
package com.ironsource.adqualitysdk.sdk.util;

import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.persistence.Repository;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge to the SDK under com.vungle.warren; its functions are the Vungle...Invoker classes.
 */
public final class VungleAdapterConfig extends Adapter {

    public VungleAdapterConfig(String str) {
        super(str);
    }

    // The function names are hidden strings, as in the sibling bridges ("" in this build).
    @Override
    final Map<String, Invoker> createHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        map.put("", new VungleCreativeIdInvoker(this));
        map.put("", new VungleIsValidInvoker(this));
        map.put("", new VungleAppIdInvoker(this));
        map.put("", new VunglePlacementIdInvoker(this));
        map.put("", new VungleDeleteAndSaveIfSucceedInvoker(this));
        return map;
    }

    /**
     * A null advertisement throws NullPointerException; the invoker passes args[0] through without
     * a check.
     */
    static Object getCreativeId(Advertisement advertisement) {
        return advertisement.getCreativeId();
    }

    static Object isValid(Placement placement) {
        return placement.isValid();
    }

    static Object getAppId(Advertisement advertisement) {
        return advertisement.getAppId();
    }

    static Object getPlacementId(Advertisement advertisement) {
        return advertisement.getPlacementId();
    }

    /**
     * The id is forwarded unchanged, and the repository's result is returned as is.
     */
    static Object deleteAndSaveIfSucceed(Repository repository, String id) {
        return repository.deleteAndSaveIfSucceed(id);
    }
}
