package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * A call by name with its arguments: on the object the target evaluates to, which is called as a
 * Command, or without a target on the unit's runtime, which reaches the built-in functions.
 */
public final class CallExpression extends Expression {
    private final Expression target;
    private final String name;
    private final ExpressionList arguments;

    public CallExpression(Expression target, String name, ExpressionList arguments) {
        this.target = target;
        this.name = StringInterner.intern(name);
        this.arguments = arguments;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        Object object = target == null ? scope : target.resolve(request, scope).getValue();
        List<Object> args = (List<Object>) arguments.resolve(request, scope).getValue();
        return new Value(((Command) object).invoke(scope, name, args, scope.getBridge(), request));
    }

    @Override
    public final String toString() {
        return (target == null ? "" : target.toString()) + name + arguments;
    }
}
