package com.ironsource.adqualitysdk.sdk.util;

/**
 * Bridge built by ChartboostAdapterInfo; the code base gives it no functions of its own.
 */
public final class ChartboostAdapter extends Adapter {

    public ChartboostAdapter(String str) {
        super(str);
    }
}
