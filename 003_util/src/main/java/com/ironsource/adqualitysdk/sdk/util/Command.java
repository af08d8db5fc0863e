package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * A script object whose methods are called by name.
 */
interface Command {
    Object invoke(BridgeContext scope, String method, List<Object> args, BridgeCallback callback, Request request);
}
