/*
 * Finds fields of a class by reflection. A field can be matched by a type-name prefix, or by a
 * ClassFilterConfig that sets the target type (exact or assignable), required and excluded
 * modifier bits, excluded types, a skip count and superclass depth. The single-result finders
 * clear a shared matchedFields list, fill it through collectMatchingFields and return its first
 * entry or null. findAllFields returns a new list instead. The cached list, filter and spec are
 * reused across calls under class-level locks, and every accepted field is made accessible.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReflectionFieldFinder {
    /**
     * Reused across searches. setMatcher resets its skip counter each time, so no count carries
     * over from an earlier search.
     */
    private FieldFilter cachedFilter;
    /**
     * Used only by findFieldByType, which overwrites its target class on every call.
     */
    private ClassFilterConfig cachedSpec;
    /**
     * A scratch list that is cleared at the start of each search and is read only inside the
     * ReflectionFieldFinder.class lock.
     */
    private List<Field> matchedFields;

    public final Field findFieldByTypeName(Class<?> cls, final String typeName) {
        FieldFilter typeNameFilter = new FieldFilter() {
            @Override
            public final boolean accepts(Field field) {
                // A case-insensitive prefix match on the field type's fully qualified name, so
                // "java.util" matches a field of type java.util.List. This filter has no matcher,
                // so only declared fields are scanned and no skip count applies.
                return field.getType().getName().toLowerCase().startsWith(typeName.toLowerCase());
            }
        };
        synchronized (ReflectionFieldFinder.class) {
            if (this.matchedFields == null) {
                this.matchedFields = new ArrayList();
            }
            this.matchedFields.clear();
            collectMatchingFields(cls, typeNameFilter, this.matchedFields);
            if (this.matchedFields.isEmpty()) {
                return null;
            }
            return this.matchedFields.get(0);
        }
    }

    public final <T> Field findFieldByType(Class<?> cls, Class<T> fieldType) {
        Field findFieldByMatcher;
        // The BackgroundExecutor.class lock is held while the nested call takes the
        // ReflectionFieldFinder.class lock. Because of this, the cached spec cannot change between
        // setTargetClass and the search.
        synchronized (BackgroundExecutor.class) {
            if (this.cachedSpec == null) {
                this.cachedSpec = new ClassFilterConfig();
            }
            // Only the target class changes here; every other setting stays as the cached spec
            // already holds it.
            this.cachedSpec.setTargetClass(fieldType);
            findFieldByMatcher = findFieldByMatcher(cls, this.cachedSpec);
        }
        return findFieldByMatcher;
    }

    public final Field findFieldByMatcher(Class<?> cls, ClassFilterConfig fieldSpec) {
        Field field;
        synchronized (ReflectionFieldFinder.class) {
            if (this.matchedFields == null) {
                this.matchedFields = new ArrayList();
            }
            this.matchedFields.clear();
            collectFields(cls, fieldSpec, this.matchedFields);
            // The result is the first accepted field in the order getFieldsOf returns. With a skip
            // count of n, that is the (n+1)th qualifying field.
            if (this.matchedFields.isEmpty()) {
                field = null;
            } else {
                field = this.matchedFields.get(0);
            }
        }
        return field;
    }

    public final List<Field> findAllFields(Class<?> cls, ClassFilterConfig fieldSpec) {
        // A new list each call, so the caller owns it; the cached filter is still used under the
        // lock.
        ArrayList arrayList = new ArrayList();
        collectFields(cls, fieldSpec, arrayList);
        return arrayList;
    }

    private void collectFields(Class<?> cls, ClassFilterConfig fieldSpec, List<Field> list) {
        synchronized (ReflectionFieldFinder.class) {
            if (this.cachedFilter == null) {
                this.cachedFilter = new FieldFilter();
            }
            // fieldSpec must not be null, because setMatcher reads its skip count.
            this.cachedFilter.setMatcher(fieldSpec);
            collectMatchingFields(cls, this.cachedFilter, list);
        }
    }

    public static ClassFilterConfig.Builder newMatcherBuilder() {
        return new ClassFilterConfig.Builder();
    }

    // Collects the fields of the first class accepted by MethodLookup, optionally including superclasses up to the given depth.
    public static Field[] getFieldsWithSuperclasses(Class<?> cls, boolean withSuperclasses, int depth, List<String> classNames) {
        Class<?> first = cls;
        // Walks up from cls until MethodLookup accepts a class. If none is accepted, the result is
        // an empty array.
        while (first != null && !MethodLookup.matchesClass(first, classNames)) {
            first = first.getSuperclass();
        }
        Field[] fieldArr = new Field[0];
        if (first != null) {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];
            try {
                // An Error from reflection leaves that part empty instead of ending the search.
                declaredFields = first.getDeclaredFields();
            } catch (Error unused) {
            }
            try {
                publicFields = first.getFields();
            } catch (Error unused2) {
            }
            // A public field declared on the class is in both arrays, so the result can list it
            // twice.
            fieldArr = MethodLookup.concat(declaredFields, publicFields);
            if (withSuperclasses) {
                int level = 0;
                Class<?> superclass = first.getSuperclass();
                // depth limits how many superclasses are added. 0 adds none, 2 adds the parent and
                // grandparent, and a negative depth never equals level, so the walk runs to the
                // top of the hierarchy.
                while (superclass != null && level != depth) {
                    try {
                        fieldArr = MethodLookup.concat(fieldArr, superclass.getDeclaredFields());
                    } catch (Error unused3) {
                    }
                    try {
                        fieldArr = MethodLookup.concat(fieldArr, superclass.getFields());
                    } catch (Error unused4) {
                    }
                    superclass = superclass.getSuperclass();
                    level++;
                }
            }
        }
        return fieldArr;
    }

    private void collectMatchingFields(Class<?> cls, FieldFilter fieldFilter, List<Field> list) {
        for (Field field : getFieldsOf(cls, fieldFilter.getMatcher())) {
            if (fieldFilter.accepts(field)) {
                // Each accepted field is made accessible, so callers can read private fields too.
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    private static Field[] getFieldsOf(Class<?> cls, ClassFilterConfig fieldSpec) {
        // Without a superclass search, declared fields are used. If that throws an Error, public
        // fields, including inherited ones, are used instead.
        if (fieldSpec == null || !fieldSpec.isSearchSuperclasses()) {
            try {
                return cls.getDeclaredFields();
            } catch (Error unused) {
                return cls.getFields();
            }
        } else {
            return getFieldsWithSuperclasses(cls, fieldSpec.isSearchSuperclasses(), fieldSpec.getSuperclassDepth(), null);
        }
    }

    class FieldFilter {
        private ClassFilterConfig matcher;
        /**
         * How many more matching fields to pass over before one is accepted.
         */
        private int remainingSkips;

        private FieldFilter() {
        }

        public final void setMatcher(ClassFilterConfig fieldSpec) {
            this.matcher = fieldSpec;
            this.remainingSkips = this.matcher.getSkipCount();
        }

        public final ClassFilterConfig getMatcher() {
            return this.matcher;
        }

        public boolean accepts(Field field) {
            // All required modifier bits must be set, no excluded bit may be set, and the type
            // must not be excluded. For example, required STATIC (8) against private static final
            // (26) gives 26 & 8 = 8, which passes.
            if (this.matcher != null && (field.getModifiers() & this.matcher.getRequiredModifiers()) == this.matcher.getRequiredModifiers() && (field.getModifiers() & this.matcher.getExcludedModifiers()) == 0 && !this.matcher.getExcludedTypes().contains(field.getType())) {
                boolean equals;
                // Exact mode needs the same type; otherwise a subclass or implementing type of the
                // target also matches.
                if (this.matcher.isExactType()) {
                    equals = field.getType().equals(this.matcher.getTargetClass());
                } else {
                    equals = this.matcher.getTargetClass().isAssignableFrom(field.getType());
                }
                if (equals) {
                    // With a skip count of 1, the first match lowers the counter to 0 and the
                    // second is accepted. The counter then stays at 0, so every later match is
                    // accepted as well.
                    if (this.remainingSkips == 0) {
                        return true;
                    }
                    this.remainingSkips--;
                }
            }
            return false;
        }
    }
}
