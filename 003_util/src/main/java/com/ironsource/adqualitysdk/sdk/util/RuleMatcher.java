/*
 * Decides whether an event matches a rule by applying two optional tests in order. The first test
 * compares a target class with the event field's declared type or with the event's value. The
 * second is a function that receives the request, the bridge context, and the arguments with the
 * event put in front. The Builder sets at most one type test, and a later type call replaces an
 * earlier one.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;

public final class RuleMatcher {
    /**
     * When null, every event passes the type step.
     */
    private TypeRule typeRule;
    private UnitFunction extraCheck;

    public final boolean matches(Event event, Request request, BridgeContext scope, List<Object> args) {
        // A failed type test returns false before the extra function is called.
        if (this.typeRule != null && !this.typeRule.test(event)) {
            return false;
        } else {
            if (this.extraCheck != null) {
                ArrayList<Object> arguments;
                (arguments = new ArrayList<>(args)).add(0, event);
                return this.extraCheck.invoke(request, scope, arguments).asBoolean();
            }

            // With neither test set, every event matches.
            return true;
        }
    }

    public static final class Builder {
        /**
         * build returns this same object, so Builder calls made after build still change a matcher
         * that has already been handed out.
         */
        private RuleMatcher rule = new RuleMatcher();

        /**
         * Checks the field's declared type, so Number.class matches a field declared as Integer.
         */
        public final Builder subclassOf(Class<?> type) {
            this.rule.typeRule = new AssignableRule(type);
            return this;
        }

        public final Builder exactType(Class<?> type) {
            this.rule.typeRule = new ExactTypeRule(type);
            return this;
        }

        public final Builder instanceOf(Class<?> type) {
            this.rule.typeRule = new InstanceRule(type);
            return this;
        }

        public final Builder withExtra(UnitFunction check) {
            this.rule.extraCheck = check;
            return this;
        }

        public final RuleMatcher build() {
            return this.rule;
        }
    }

    static final class ExactTypeRule extends TypeRule {
        ExactTypeRule(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean test(Event event) {
            // Requires an identical declared type, so Number.class does not match an Integer
            // field.
            return this.getTargetType().equals(event.getField().getType());
        }
    }

    static final class InstanceRule extends TypeRule {
        InstanceRule(Class<?> type) {
            super(type);
        }

        @Override
        final boolean test(Event event) {
            // Checks the runtime value rather than the field's type, so a null value never
            // matches.
            return this.getTargetType().isInstance(event.getValue());
        }
    }

    static final class AssignableRule extends TypeRule {
        AssignableRule(Class<?> type) {
            super(type);
        }

        @Override
        public final boolean test(Event event) {
            return this.getTargetType().isAssignableFrom(event.getField().getType());
        }
    }

    abstract static class TypeRule {
        private Class<?> targetType;

        TypeRule(Class<?> type) {
            this.targetType = type;
        }

        final Class<?> getTargetType() {
            return this.targetType;
        }

        abstract boolean test(Event event);
    }
}
