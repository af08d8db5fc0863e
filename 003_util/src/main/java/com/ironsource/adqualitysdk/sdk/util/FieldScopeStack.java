/*
 * Keeps a stack of field lists, starting with one base scope at depth 0. pushScope opens a new
 * innermost list and popScope discards it, while addField and removeField act only on the
 * innermost list; getScopes exposes the live list, outermost first.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {
    private List<List<Field>> scopes;
    private int depth;

    public FieldScopeStack() {
        this.scopes = new ArrayList();
        this.depth = -1;
        ++this.depth;
        this.scopes.add(this.depth, new ArrayList());
    }

    final void pushScope() {
        ++this.depth;
        this.scopes.add(this.depth, new ArrayList());
    }

    final void popScope() {
        this.scopes.remove(this.depth);
        --this.depth;
    }

    final void addField(Field field) {
        this.scopes.get(this.depth).add(field);
    }

    final void removeField(Field field) {
        this.scopes.get(this.depth).remove(field);
    }

    final List<List<Field>> getScopes() {
        return this.scopes;
    }
}
