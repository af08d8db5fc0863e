package com.ironsource.adqualitysdk.sdk.util;

/**
 * Implemented by every proxy of ReflectionProxy: the object it stands in front of.
 */
interface TargetHolder {
    Object getValue();
}
