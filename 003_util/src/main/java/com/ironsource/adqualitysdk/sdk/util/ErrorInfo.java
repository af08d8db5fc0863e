/*
 * An expression whose value wraps what the request holds under one name; equality and hash depend
 * only on that name.
 */
package com.ironsource.adqualitysdk.sdk.util;

/**
 * A variable of the frame, read by name.
 */
public final class ErrorInfo extends Expression {
    private final String name;

    public ErrorInfo(String name) {
        this.name = StringInterner.intern(name);
    }

    public final String getName() {
        return name;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        // Only the request is read; the scope goes unused.
        return new Value(request.get(name));
    }

    @Override
    public final String toString() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof ErrorInfo && name.equals(((ErrorInfo) o).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
