/*
 * Device identifier choices for SDK config: NONE or GAID.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
    NONE,
    GAID
}
