package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;

/**
 * One result of an object-graph search: the value found and the field it was read from.
 */
interface Result<T> {
    T get();

    Field getField();
}
