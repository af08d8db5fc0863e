/*
 * Base class for comparison nodes. evaluate resolves the right value and then the left one, and
 * first tries a numeric comparison by parsing both toString forms as BigDecimal, passing the sign
 * from compareTo to compareOrdering. If parsing throws, or a value is null, it falls back to
 * compareStrings when both values are Strings and to compareObjects otherwise.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends BinaryExpression {
    public ComparisonExpression(Expression right, Expression left) {
        super(right, left);
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        Object value = getRight().resolve(request, scope).getValue();
        Object value2 = getLeft().resolve(request, scope).getValue();
        try {
            // BigDecimal.compareTo ignores scale, so "2.0" and "2" compare as 0; inputs such as
            // "abc" throw NumberFormatException and take the fallback.
            return new Value(compareOrdering(new BigDecimal(value.toString()).compareTo(new BigDecimal(value2.toString()))));
        } catch (Exception e) {
            if ((value instanceof String) && (value2 instanceof String)) {
                return new Value(compareStrings((String) value, (String) value2));
            }
            return new Value(compareObjects(value, value2));
        }
    }

    abstract boolean compareOrdering(int comparison);

    abstract boolean compareStrings(String first, String second);

    abstract boolean compareObjects(Object first, Object second);
}
