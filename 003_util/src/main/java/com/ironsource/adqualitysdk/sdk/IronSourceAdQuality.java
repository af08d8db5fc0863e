package com.ironsource.adqualitysdk.sdk;

/**
 * The SDK's public entry point; here only as the class the core bridges name as their SDK class.
 */
public final class IronSourceAdQuality {
}
