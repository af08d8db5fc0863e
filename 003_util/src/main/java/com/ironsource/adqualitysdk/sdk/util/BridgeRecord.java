package com.ironsource.adqualitysdk.sdk.util;

/**
 * A record a script creates and passes on; scripts use none of its members.
 */
final class BridgeRecord {
}
