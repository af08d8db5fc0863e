package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;

/**
 * A field met during a reflective search, with the value it held.
 */
public final class Event<T> {
    private final Field field;
    private final T value;

    Event(Field field, T value) {
        this.field = field;
        this.value = value;
    }

    public final Field getField() {
        return field;
    }

    public final T getValue() {
        return value;
    }
}
