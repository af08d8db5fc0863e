package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection helpers shared by the SDK.
 */
final class ReflectionManager {
    private static final ReflectionManager INSTANCE = new ReflectionManager();
    private final FieldSearcher fieldSearcher = new FieldSearcher();
    private final ReflectionFieldFinder fieldFinder = new ReflectionFieldFinder();
    private final Resolver resolver = new Resolver();

    static ReflectionManager getInstance() {
        return INSTANCE;
    }

    final ReflectionFieldFinder getFieldFinder() {
        return fieldFinder;
    }

    final FieldSearcher getFieldSearcher() {
        return fieldSearcher;
    }

    final Resolver getResolver() {
        return resolver;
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

    /**
     * Searches an object's fields, and the objects they hold down to a depth, for one a filter accepts.
     */
    static final class FieldSearcher {

        /**
         * Looks at the target's fields (as the provider lists them) first, then, while depth is above 0,
         * goes into each non-static field's value whose class is one of classNames (any class when the list
         * is null). Returns the first field the filter accepts, or null.
         */
        final <T> Event<T> search(Object target, FieldFilter filter, FieldsProvider provider, List<String> classNames, int depth) {
            Field[] fields = provider.getFields(target);
            for (Field field : fields) {
                Event<T> event = read(field, target);
                if (event != null && filter.matches(event)) {
                    return event;
                }
            }
            if (depth > 0) {
                for (Field field : fields) {
                    Event<T> event = read(field, target);
                    if (event != null && event.getValue() != null && !Modifier.isStatic(field.getModifiers())
                            && !field.getType().isPrimitive()
                            && MethodLookup.matchesClass(event.getValue().getClass(), classNames)) {
                        Event<T> found = search(event.getValue(), filter, provider, classNames, depth - 1);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
            return null;
        }

        private static <T> Event<T> read(Field field, Object target) {
            try {
                field.setAccessible(true);
                return new Event<>(field, (T) field.get(target));
            } catch (Throwable e) {
                return null;
            }
        }
    }

    /**
     * Collects the strings an object holds: its fields' String values and, down to a depth, those of
     * the objects its fields hold whose class is one of classNames, as FieldSearcher walks them.
     */
    static final class Resolver {
        final List<String> resolve(Object target, final List classNames, int depth) {
            final List<String> strings = new ArrayList<>();
            INSTANCE.fieldSearcher.search(target, new FieldFilter() {
                @Override
                public boolean matches(Event event) {
                    if (event.getValue() instanceof String) {
                        strings.add((String) event.getValue());
                    }
                    return false;
                }
            }, new FieldsProvider() {
                @Override
                public Field[] getFields(Object object) {
                    return ReflectionFieldFinder.getFieldsWithSuperclasses(object.getClass(), true, -1, classNames);
                }
            }, classNames, depth);
            return strings;
        }
    }
}
