package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridges built by MIntegralProviders's two providers; the code base gives them no functions of their own.
 */
final class AdConfigs {

    static final class MIntegralConfig extends Adapter {

        MIntegralConfig(String str) {
            super(str);
        }
    }

    static final class MBridgeConfig extends Adapter {

        MBridgeConfig(String str) {
            super(str);
        }
    }
}
