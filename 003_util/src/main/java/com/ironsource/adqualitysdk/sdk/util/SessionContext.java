/*
 * Bundles a Task with per-session state: a FieldScopeStack, three HashSets and an active flag that
 * activate() turns on and nothing here turns off. The getters return the sets themselves, so
 * callers that add to them change this context directly.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.HashSet;
import java.util.Set;

public final class SessionContext<T> {

    private Set<SessionListener> listeners;
    private Task config;
    private FieldScopeStack eventBus;
    private Set<Object> objects;
    private boolean active;
    private Set<T> items;

    public SessionContext(Task config) {
        this.config = config;
        eventBus = new FieldScopeStack();
        objects = new HashSet<>();
        items = new HashSet<>();
        listeners = new HashSet<>();
    }

    public final Task getConfig() {
        return config;
    }

    public final FieldScopeStack getEventBus() {
        return eventBus;
    }

    public final Set<Object> getObjects() {
        return objects;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * Returns this so activation can be chained onto construction; no method here clears the flag
     * again.
     */
    public final SessionContext activate() {
        active = true;
        return this;
    }

    /**
     * An item equal by equals and hashCode to one already held is dropped by the HashSet.
     */
    public final void addItem(T item) {
        items.add(item);
    }

    public final Set<T> getItems() {
        return items;
    }

    public final void addListener(SessionListener disposable) {
        listeners.add(disposable);
    }

    public final Set<SessionListener> getListeners() {
        return listeners;
    }
}
