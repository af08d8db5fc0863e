package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Call frame of a script: the variables of one block or call, chained to the frame it was opened
 * from. A function call's frame holds the function (target); the statements completed in a block
 * and the branches taken are kept for the line a stack trace shows.
 */
public final class Request {
    private final Request parent;
    private final UnitFunction target;
    private final Map<String, Object> variables;
    private final Set<Object> taken = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private int count;

    public Request(Request parent) {
        this(null, new HashMap<String, Object>(), parent);
    }

    public Request(Map<String, Object> variables, Request parent) {
        this(null, variables, parent);
    }

    Request(UnitFunction target, Map<String, Object> variables, Request parent) {
        this.target = target;
        this.variables = variables;
        this.parent = parent;
    }

    /**
     * Assigns the variable in the nearest frame that defines it, else defines it in this frame.
     */
    public final void put(String name, Object value) {
        for (Request request = this; request != null; request = request.parent) {
            if (request.variables.containsKey(name)) {
                request.variables.put(name, value);
                return;
            }
        }
        variables.put(name, value);
    }

    public final Object get(String name) {
        for (Request request = this; request != null; request = request.parent) {
            if (request.variables.containsKey(name)) {
                return request.variables.get(name);
            }
        }
        return null;
    }

    public final void advance() {
        count++;
    }

    public final int count() {
        return count;
    }

    public final void push(Object node) {
        taken.add(node);
    }

    public final boolean contains(Object node) {
        return taken.contains(node);
    }

    /**
     * The frames of the function calls this frame runs in, innermost first.
     */
    public final Collection<Request> getCalls() {
        List<Request> calls = new ArrayList<>();
        for (Request request = this; request != null; request = request.parent) {
            if (request.target != null) {
                calls.add(request);
            }
        }
        return calls;
    }

    public final UnitFunction getTarget() {
        return target;
    }

    /**
     * The line reached in the target function.
     */
    public final int getLine() {
        return target.getLine(this);
    }
}
