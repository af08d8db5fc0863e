package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * Receives the events a bridge function reports back to the script side.
 */
public interface BridgeCallback {
    void invoke(String name, List<Object> args);
}
