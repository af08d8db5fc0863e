/*
 * Base of commands that filter class members. It holds the modifier bits a member must carry and
 * must lack, and whether to search superclasses and how deep; reset sets all four to 0 or false,
 * and the getters only read them.
 */
package com.ironsource.adqualitysdk.sdk.util;

public abstract class MemberFilterBase extends BaseCommand {
    protected boolean searchSuperclasses;
    protected int superclassDepth;
    protected int requiredModifiers;
    protected int excludedModifiers;

    protected void reset() {
        this.requiredModifiers = 0;
        this.excludedModifiers = 0;
        this.searchSuperclasses = false;
        this.superclassDepth = 0;
    }

    public final int getRequiredModifiers() {
        return this.requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return this.excludedModifiers;
    }

    public final boolean isSearchSuperclasses() {
        return this.searchSuperclasses;
    }

    public final int getSuperclassDepth() {
        return this.superclassDepth;
    }

    public static abstract class BaseStateHolder extends BaseCommand {
    }
}
