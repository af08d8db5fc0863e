package com.ironsource.adqualitysdk.sdk.util;

public final class PostDecrementOperation extends Expression {
    private final ErrorInfo operand;

    public PostDecrementOperation(ErrorInfo operand) {
        this.operand = operand;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        Value value = operand.resolve(request, scope);
        Number number = value.asNumber();
        // Stores a value of the variable's width. The value read before the store is returned.
        request.put(operand.getName(), number instanceof Double ? (Object) (number.doubleValue() - 1)
                : number instanceof Long ? (Object) (number.longValue() - 1) : (Object) (number.intValue() - 1));
        return value;
    }
}
