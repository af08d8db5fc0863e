package com.ironsource.adqualitysdk.sdk.util;

/**
 * Accepts or rejects a field met during a reflective search.
 */
public interface FieldFilter {

    boolean matches(Event event);
}
