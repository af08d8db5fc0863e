package com.ironsource.adqualitysdk.sdk.util;

/**
 * Describes one ad-network SDK: the marker class that shows it is present, and the bridge built for it.
 */
public abstract class BaseAdapter {

    /**
     * Name of the SDK's marker class, looked up by name.
     */
    public abstract String getAdapterName();

    /**
     * The same marker class, as a class literal.
     */
    public abstract Class getSdkClass();

    /**
     * Builds the bridge of this SDK.
     */
    public abstract Adapter createAdapter();

    /**
     * The string handed to the bridge when it is built.
     */
    public abstract String getSdkVersion();
}
