package com.ironsource.adqualitysdk.sdk.util;

/**
 * Work that FrameDispatcher runs on the main thread once per frame while it is registered.
 */
public interface FrameListener {

    void onFrame();
}
