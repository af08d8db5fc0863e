package com.ironsource.adqualitysdk.sdk.util;

/**
 * Element type of a search session's listeners; no member of it is used.
 */
interface SessionListener {
}
