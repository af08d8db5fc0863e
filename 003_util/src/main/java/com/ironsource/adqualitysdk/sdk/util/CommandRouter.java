package com.ironsource.adqualitysdk.sdk.util;

/**
 * Log context of one ad network's scripts: their errors are logged under its tag.
 */
final class CommandRouter {
    private final String logTag;

    CommandRouter(String logTag) {
        this.logTag = logTag;
    }

    final String getLogTag() {
        return logTag;
    }

    @Override
    public final String toString() {
        return logTag;
    }
}
