package com.ironsource.adqualitysdk.sdk.util;

/**
 * Holds the app's own listener that an SDK listener wrapper calls after its dispatcher.
 */
public abstract class ListenerWrapperBase<T> {
    private final T listener;

    protected ListenerWrapperBase(T listener) {
        this.listener = listener;
    }

    public final T getListener() {
        return listener;
    }
}
