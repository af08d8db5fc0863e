package com.ironsource.adqualitysdk.sdk.util;

import java.io.UnsupportedEncodingException;

/** Called once when the config that was asked for has arrived. */
interface ResultCallback {
    void onResult() throws UnsupportedEncodingException;
}
