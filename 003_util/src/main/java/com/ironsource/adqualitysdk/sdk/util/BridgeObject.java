package com.ironsource.adqualitysdk.sdk.util;

/**
 * An object a script creates and passes on; scripts use none of its members.
 */
final class BridgeObject {
}
