package com.ironsource.adqualitysdk.sdk.util;

/**
 * Whether the ad-network SDKs are probed through their class literals rather than looked up by name.
 */
final class ClassProbe {

    static boolean isActive() {
        return true;
    }
}
