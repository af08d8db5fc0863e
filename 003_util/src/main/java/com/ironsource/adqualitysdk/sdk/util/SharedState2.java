package com.ironsource.adqualitysdk.sdk.util;

public final class SharedState2 {

    public static final Object lock = new Object();
    public static int offset;
    public static int depth;
}
