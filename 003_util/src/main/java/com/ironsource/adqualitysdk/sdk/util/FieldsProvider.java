package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;

/**
 * Lists the fields of an object that a reflective search looks at.
 */
public interface FieldsProvider {

    Field[] getFields(Object target);
}
