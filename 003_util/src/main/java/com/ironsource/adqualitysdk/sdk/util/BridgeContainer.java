package com.ironsource.adqualitysdk.sdk.util;

/**
 * A container a script creates and passes on; scripts use none of its members.
 */
final class BridgeContainer {
}
