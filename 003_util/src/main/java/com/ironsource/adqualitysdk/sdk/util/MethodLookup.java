package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Reflection helpers of the built-in functions: methods and constructors are chosen by name and by
 * the arguments they are to take.
 */
final class MethodLookup {
    static <T> T[] concat(T[] first, T[] second) {
        T[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /**
     * The method of that name taking the arguments, on the class itself when a Class is given,
     * else on the object's class; searched up the superclasses. Null when there is none.
     */
    static Method findMethod(Object target, String name, List<Object> args) {
        for (Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    static Object newInstance(Class<?> type, List<Object> args) throws Exception {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                constructor.setAccessible(true);
                return constructor.newInstance(args.toArray());
            }
        }
        throw new NoSuchMethodException(type.getName());
    }

    static Object newInstance(Class<?> type, List<Object> args, Class<?>[] types) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(args.toArray());
    }

    static Class<?> findClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, MethodLookup.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * True for any class when no names are given, else when the class's name is one of them.
     */
    static boolean matchesClass(Class<?> type, List<String> names) {
        return names == null || names.contains(type.getName());
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            if (arg == null ? types[i].isPrimitive() : !box(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return Array.get(Array.newInstance(type, 1), 0).getClass();
    }
}
