package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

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
     * A static field's value, whatever its access.
     */
    final <T> T readField(Class cls, String name) {
        try {
            return getField(cls, name);
        } catch (Exception e) {
            throw new IllegalStateException(name, e);
        }
    }

    /**
     * The methods of cls the filter accepts.
     */
    final List<Object> collect(Class cls, Object target, ClassFilterConfig filter) {
        return new ArrayList<Object>(ClassDescriptor.findMethods(cls, filter));
    }

    /**
     * The first field the task's search meets that its filter accepts.
     */
    final <T> Event<T> fetchOne(Object target, Task task) {
        return fieldSearcher.search(target, task.getFilter(), task.getFieldsProvider(), task.getClassNames(), task.getSearchDepth());
    }

    /**
     * Calls the method the filter finds on cls (on target, or statically when target is null),
     * passing arg when the method takes a parameter.
     */
    final Object invoke(Class cls, Object target, ClassFilterConfig filter, Object arg) {
        Method method = ClassDescriptor.findMethod(cls, filter);
        try {
            method.setAccessible(true);
            return method.getParameterTypes().length == 0 ? method.invoke(target) : method.invoke(target, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method.getName(), e);
        }
    }

    /**
     * Renders the fields a search of target meets, as name=value pairs.
     */
    final String format(Object target, List classNames, int depth) {
        final StringBuilder text = new StringBuilder();
        fieldSearcher.search(target, new FieldFilter() {
            @Override
            public boolean matches(Event event) {
                text.append(text.length() == 0 ? "" : ", ").append(event.getField().getName()).append('=').append(event.getValue());
                return false;
            }
        }, fieldsOf(classNames), classNames, depth);
        return text.toString();
    }

    /**
     * Every field the task's search meets that its filter accepts.
     */
    final List<Event> fetchAll(Object target, final Task task) {
        final List<Event> events = new ArrayList<>();
        fieldSearcher.search(target, new FieldFilter() {
            @Override
            public boolean matches(Event event) {
                if (task.getFilter().matches(event)) {
                    events.add(event);
                }
                return false;
            }
        }, task.getFieldsProvider(), task.getClassNames(), task.getSearchDepth());
        return events;
    }

    /**
     * The value of target's field of that name, declared by its class or a superclass; null when
     * there is none.
     */
    final <T> T readField(Object target, final String name) {
        Event<T> event = fieldSearcher.search(target, new FieldFilter() {
            @Override
            public boolean matches(Event event) {
                return event.getField().getName().equals(name);
            }
        }, fieldsOf(null), null, 0);
        return event != null ? event.getValue() : null;
    }

    /**
     * Follows the path of field names from target and gives the last one's value.
     */
    final <T> T readField(Object target, JSONArray path) {
        for (int i = 0; i < path.length() && target != null; i++) {
            target = readField(target, path.optString(i));
        }
        return (T) target;
    }

    /**
     * An object's fields and its superclasses', from its first class that is one of classNames.
     */
    static FieldsProvider fieldsOf(final List classNames) {
        return new FieldsProvider() {
            @Override
            public Field[] getFields(Object object) {
                return ReflectionFieldFinder.getFieldsWithSuperclasses(object.getClass(), true, -1, classNames);
            }
        };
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
