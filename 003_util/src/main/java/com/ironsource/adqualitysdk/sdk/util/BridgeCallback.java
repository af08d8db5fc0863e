package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * Receives named events with their arguments.
 */
interface BridgeCallback {
    void invoke(String name, List<Object> args);
}
