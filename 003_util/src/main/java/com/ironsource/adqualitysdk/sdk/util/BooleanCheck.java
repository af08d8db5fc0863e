package com.ironsource.adqualitysdk.sdk.util;

/**
 * Ordering comparison: numbers as the base class compares them, strings by their natural order;
 * other objects have no order, so the check is false.
 */
public abstract class BooleanCheck extends ComparisonExpression {
    public BooleanCheck(Expression right, Expression left) {
        super(right, left);
    }

    @Override
    final boolean compareStrings(String first, String second) {
        return compareOrdering(first.compareTo(second));
    }

    @Override
    final boolean compareObjects(Object first, Object second) {
        return false;
    }
}
