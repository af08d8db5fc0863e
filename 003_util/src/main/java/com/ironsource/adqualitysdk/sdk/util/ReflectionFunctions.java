/*
 * Static helpers that take a positional argument list, read typed arguments from it with getArg,
 * and pass field lookups to the field finder held by the ReflectionManager singleton. The type of
 * the first argument, and sometimes the second, selects the lookup. A Class is searched directly,
 * and any other object is searched through its runtime class. No state is kept between calls.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionFunctions extends BaseCommand {

    public static Field getField(List<Object> list) {
        Class<?> cls = getArg(list, 0, Class.class);
        ClassFilterConfig fieldSpec = getArg(list, 1, ClassFilterConfig.class);
        return ReflectionManager.getInstance().getFieldFinder().findFieldByMatcher(cls, fieldSpec);
    }

    /**
     * Takes one of two shapes. A Class plus a filter config returns every matching field, but a
     * lone Class returns an empty list. Any other object is scanned through its runtime class, and
     * an optional Boolean second argument (default false) is passed as the superclass flag. An
     * empty list makes list.get(0) throw IndexOutOfBoundsException.
     */
    public static List<Field> getFields(List<Object> list) {
        if (list.get(0) instanceof Class) {
            if (list.size() > 1) {
                Class<?> cls = getArg(list, 0, Class.class);
                ClassFilterConfig fieldSpec = getArg(list, 1, ClassFilterConfig.class);
                return ReflectionManager.getInstance().getFieldFinder().findAllFields(cls, fieldSpec);
            }
        } else {
            Object arg = getArg(list, 0, Object.class);
            boolean withSuperclasses = false;
            if (list.size() > 1) {
                withSuperclasses = getArg(list, 1, Boolean.class).booleanValue();
            }
            Field[] fieldsWithSuperclasses = ReflectionFieldFinder.getFieldsWithSuperclasses(arg.getClass(), withSuperclasses, -1, null);
            // A null array from the finder becomes an empty list, so callers never receive null
            // from this branch.
            if (fieldsWithSuperclasses != null) {
                return Arrays.asList(fieldsWithSuperclasses);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Needs at least two arguments. For a Class target, a Class second argument looks the field up
     * by type, and anything else is read as a filter config. For an instance, the second argument
     * must be a Class, and the search runs on the instance's runtime class.
     */
    public static Field resolveField(List<Object> list) {
        if (list.get(0) instanceof Class) {
            Class<?> cls = getArg(list, 0, Class.class);
            if (list.get(1) instanceof Class) {
                Class<?> fieldType = getArg(list, 1, Class.class);
                return ReflectionManager.getInstance().getFieldFinder().findFieldByType(cls, fieldType);
            }
            ClassFilterConfig fieldSpec = getArg(list, 1, ClassFilterConfig.class);
            return ReflectionManager.getInstance().getFieldFinder().findFieldByMatcher(cls, fieldSpec);
        }
        Object arg = getArg(list, 0, Object.class);
        Class<?> fieldType = getArg(list, 1, Class.class);
        ReflectionFieldFinder fieldFinder = ReflectionManager.getInstance().getFieldFinder();
        return fieldFinder.findFieldByType(arg.getClass(), fieldType);
    }

    public static Field getFieldByName(List<Object> list) {
        Class<?> cls = getArg(list, 0, Class.class);
        String name = getArg(list, 1, String.class);
        // The string argument is passed to findFieldByTypeName, so the lookup is done by the
        // finder's name matching.
        return ReflectionManager.getInstance().getFieldFinder().findFieldByTypeName(cls, name);
    }

    /**
     * The returned builder comes from ReflectionFieldFinder and has the same type family as the
     * config accepted as the second argument of getField and resolveField.
     */
    public static ClassFilterConfig.Builder getFieldInfo() {
        return ReflectionFieldFinder.newMatcherBuilder();
    }
}
