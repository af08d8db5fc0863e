package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * Where a script's search of an object looks: into the objects whose class is one of classNames
 * (any class when the list is null), down to depth.
 */
public final class SearchScope {
    private final List<String> classNames;
    private final int depth;

    SearchScope(List<String> classNames, Integer depth) {
        this.classNames = classNames;
        this.depth = depth;
    }

    /**
     * The search, with the call deciding for each field met whether it is the one wanted.
     */
    final Task createTask(Call call) {
        return new Task.Builder().build(call, ReflectionManager.fieldsOf(classNames), classNames, depth);
    }

    /**
     * Runs for each field the search meets; the field is taken when the answer it replies is true
     * by the script's rules.
     */
    abstract static class Call implements FieldFilter {

        Call(SearchScope searchScope, Request frame, BridgeContext scope) {
        }

        protected abstract void perform(Signal message);

        @Override
        public final boolean matches(Event event) {
            Signal message = new Signal();
            perform(message);
            return message.isAccepted();
        }
    }
}
