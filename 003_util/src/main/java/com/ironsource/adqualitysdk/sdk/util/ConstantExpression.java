/*
 * Wraps a fixed value as an expression leaf. Each evaluate call returns a new Value around it, and
 * equality and hashing follow the held value, with null allowed.
 */
package com.ironsource.adqualitysdk.sdk.util;

public class ConstantExpression<T> extends Expression {

    private final T value;

    public ConstantExpression(T constant) {
        this.value = constant;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        return new Value(value);
    }

    @Override
    public String toString() {
        return "" + value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // ConstantExpression.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ConstantExpression<?> that = (ConstantExpression<?>) o;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
