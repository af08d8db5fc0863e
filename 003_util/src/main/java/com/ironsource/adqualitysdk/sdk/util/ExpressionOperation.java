package com.ironsource.adqualitysdk.sdk.util;

/**
 * Arithmetic on two operands: both are resolved, first operand first, and passed as numbers.
 */
public abstract class ExpressionOperation extends BinaryExpression {
    public ExpressionOperation(Expression right, Expression left) {
        super(right, left);
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        Number first = getRight().resolve(request, scope).asNumber();
        Number second = getLeft().resolve(request, scope).asNumber();
        return new Value(calculate(first, second));
    }

    public abstract Number calculate(Number first, Number second);
}
