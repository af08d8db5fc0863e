package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;

/**
 * Reflection helpers shared by the SDK (only what the bridges use).
 */
final class ReflectionManager {
    private static final ReflectionManager INSTANCE = new ReflectionManager();

    static ReflectionManager getInstance() {
        return INSTANCE;
    }

    ReflectionManager getReflector() {
        return this;
    }

    /**
     * Reads a static field, whatever its access.
     */
    <T> T getField(Class cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(null);
    }
}
