/*
 * Searches a class's methods by reflection for those that meet a ClassFilterConfig, and also
 * models a chain of descriptors, each wrapping an AdUnitConfig and pointing to a parent.
 * findMethod and findMethods build a fresh MethodFilter and gather candidate methods: the declared
 * ones only, or declared plus public ones across superclasses when the criteria ask for it. They
 * keep those the filter accepts, in iteration order. The instance methods merge or look up data
 * along the parent chain, with the nearer descriptor's entries coming first or winning.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ClassDescriptor {
    private AdUnitConfig info;
    private ClassDescriptor parent;

    /**
     * Returns the first accepted method, or null when none pass; because the filter already
     * discarded the skipped matches, this is the match right after them.
     */
    public static Method findMethod(Class clazz, ClassFilterConfig criteria) {
        List<Method> results = new ArrayList();
        collectMatching(clazz, criteria, results);
        return !results.isEmpty() ? results.get(0) : null;
    }

    /**
     * Once remaining reaches zero every later match is accepted, so the list holds the first
     * unskipped match and all that follow; for example, a skip count of 1 with matches A, B, C
     * yields [B, C].
     */
    public static List<Method> findMethods(Class clazz, ClassFilterConfig criteria) {
        List<Method> results = new ArrayList();
        collectMatching(clazz, criteria, results);
        return results;
    }

    /**
     * A fresh filter per call, so every search counts its skips afresh.
     */
    private static void collectMatching(Class clazz, ClassFilterConfig criteria, List<Method> results) {
        MethodFilter filter = new MethodFilter();
        filter.reset(criteria);
        collectMatchingWith(clazz, filter, results);
    }

    private static void collectMatchingWith(Class clazz, MethodFilter filter, List<Method> results) {
        MemberFilterBase criteria = filter.getCriteria();
        List<Method> allMethods;
        // Without the superclass flag only the class's own declared methods, of any access, are
        // tested.
        if (criteria != null && criteria.isSearchSuperclasses()) {
            boolean includeSuperclasses = criteria.isSearchSuperclasses();
            int maxDepth = criteria.getSuperclassDepth();
            allMethods = getHierarchyMethods(clazz, includeSuperclasses, maxDepth);
        } else {
            allMethods = Arrays.asList(clazz.getDeclaredMethods());
        }

        // Methods are tested in reflection order, which the platform does not fix, so the match a
        // skip count selects can vary.
        Iterator iterator = allMethods.iterator();

        while(iterator.hasNext()) {
            Method currentMethod = (Method)iterator.next();
            if (filter.matches(currentMethod)) {
                results.add(currentMethod);
            }
        }

    }

    /**
     * Returns an empty list for a null class.
     */
    private static List<Method> getHierarchyMethods(Class cls, boolean includeSuperclasses, int maxDepth) {
        Method[] collected = new Method[0];
        Class current;
        if (cls != null) {
            Method[] declaredAndPublicMethods = (Method[])MethodLookup.concat(cls.getDeclaredMethods(), cls.getMethods());
            if (!includeSuperclasses) {
                return Arrays.asList(declaredAndPublicMethods);
            }

            int level = 0;
            current = cls.getSuperclass();

            // Walks up the superclass chain until maxDepth levels have been added
            for(collected = declaredAndPublicMethods; current != null && level != maxDepth; ++level) {
                Method[] parentLevel = (Method[])MethodLookup.concat(collected, current.getDeclaredMethods());
                collected = (Method[])MethodLookup.concat(parentLevel, current.getMethods());
                current = current.getSuperclass();
            }
        }

        return Arrays.asList(collected);
    }

    public ClassDescriptor(AdUnitConfig info, ClassDescriptor parent) {
        this.info = info;
        this.parent = parent;
    }

    /**
     * Leaves info and parent null, while the instance methods below read info without a check, so
     * they need a descriptor built with the two-argument constructor.
     */
    public ClassDescriptor() {
    }

    public final String getName() {
        return this.info.getKey();
    }

    public final ClassDescriptor getParent() {
        return this.parent;
    }

    /**
     * Own tags come first, then each ancestor's in order up the chain, and duplicates are kept; a
     * new list is built at each level, so callers may modify the result.
     */
    public final List<String> getFieldNames() {
        List<String> allTags = new ArrayList(this.info.getTags());
        if (this.parent != null) {
            allTags.addAll(this.parent.getFieldNames());
        }

        return allTags;
    }

    /**
     * Same ordering as getFieldNames: own items first, then the parent's, recursively.
     */
    public final List<AdUnitItem> getMethods() {
        List<AdUnitItem> methods = new ArrayList(this.info.getItems());
        if (this.parent != null) {
            methods.addAll(this.parent.getMethods());
        }

        return methods;
    }

    /**
     * Looks the key up in this descriptor's settings and then in each ancestor's, returning the
     * first non-null hit, so a child entry shadows a parent's; returns null if no level has it,
     * and a key mapped to null also falls through to the parent.
     */
    public final AdUnitSetting findField(String key) {
        AdUnitSetting result = null;

        for(ClassDescriptor current = this; result == null; current = current.parent) {
            result = current.info.getSettings().get(key);
            if (current.parent == null) {
                break;
            }
        }

        return result;
    }

    /**
     * Same lookup as findField, but over the entries map instead of settings.
     */
    public final UnitFunction findMethodInfo(String key) {
        UnitFunction result = null;

        for(ClassDescriptor current = this; result == null; current = current.parent) {
            result = current.info.getEntries().get(key);
            if (current.parent == null) {
                break;
            }
        }

        return result;
    }

    /**
     * Stateful: remaining falls as matches are seen, so one instance serves a single search pass.
     */
    static final class MethodFilter {
        private ClassFilterConfig criteria;
        // Number of matching methods still to skip before one is accepted
        private int remaining;

        public final void reset(ClassFilterConfig newCriteria) {
            this.criteria = newCriteria;
            // A skip count of 2 means the first two matching methods are skipped and the third is accepted.
            this.remaining = this.criteria.getSkipCount();
        }

        public final ClassFilterConfig getCriteria() {
            return this.criteria;
        }

        /**
         * Any failed check returns false without touching remaining. All required modifiers must
         * be present: with required PUBLIC|STATIC (9), a public static final method gives
         * modifiers & 9 == 9 and passes.
         */
        public final boolean matches(Method method) {
            if (this.criteria == null) {
                return false;
            } else if ((method.getModifiers() & this.criteria.getRequiredModifiers()) != this.criteria.getRequiredModifiers()) {
                return false;
            } else if ((method.getModifiers() & this.criteria.getExcludedModifiers()) != 0) {
                return false;
            } else if (this.criteria.getExcludedTypes().contains(method.getReturnType())) {
                return false;
            } else {
                Class[] paramTypes = method.getParameterTypes();
                // A parameter count of -1 accepts any count.
                if (this.criteria.getParameterCount() != -1 && this.criteria.getParameterCount() != paramTypes.length) {
                    return false;
                } else {
                    List parameterTypes = this.criteria.getParameterTypes();
                    if (parameterTypes != null) {
                        // When explicit parameter types are given, the count and each position
                        // must match by class equality, so a subclass parameter does not match.
                        if (parameterTypes.size() != paramTypes.length) {
                            return false;
                        }

                        for(int i = 0; i < parameterTypes.size(); ++i) {
                            if (!((Class)parameterTypes.get(i)).equals(paramTypes[i])) {
                                return false;
                            }
                        }
                    }

                    boolean typeMatch = true;
                    // With no target class any return type passes this step; isExactType chooses
                    // equality over assignability, so a target of Number accepts an Integer return
                    // only when not exact.
                    if (this.criteria.getTargetClass() != null) {
                        if (this.criteria.isExactType()) {
                            typeMatch = method.getReturnType().equals(this.criteria.getTargetClass());
                        } else {
                            typeMatch = this.criteria.getTargetClass().isAssignableFrom(method.getReturnType());
                        }
                    }

                    // Only a method that passes every check spends a skip.
                    if (typeMatch) {
                        if (this.remaining == 0) {
                            return true;
                        }

                        --this.remaining;
                    }

                    return false;
                }
            }
        }

        private MethodFilter() {
        }
    }
}
