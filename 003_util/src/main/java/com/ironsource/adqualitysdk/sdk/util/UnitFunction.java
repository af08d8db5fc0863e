package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A script function of an ad unit. Its JSON object holds one member, [parameter names, body]; the
 * body and every node in it is an array [node class, constructor arguments...] read node by node
 * into the node classes as their constructors take them. A call binds the arguments to the
 * parameters in a frame of its own, chained to the caller's.
 */
public final class UnitFunction {
    private final String name;
    private final UnitFunction previous;
    private final List<String> parameters = new ArrayList<>();
    private final ChoiceNode body;

    public UnitFunction(String type, String unitKey, String name, JSONObject definition, UnitFunction previous) {
        this.name = name;
        this.previous = previous;
        JSONArray function = definition.optJSONArray(definition.keys().next());
        JSONArray names = function.optJSONArray(0);
        for (int i = 0; i < names.length(); i++) {
            parameters.add(StringInterner.intern(names.optString(i)));
        }
        try {
            this.body = (ChoiceNode) build(function.opt(1), 0);
        } catch (Exception e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    private static Object build(Object node, int depth) throws Exception {
        if (!(node instanceof JSONArray)) {
            return null;
        }
        JSONArray array = (JSONArray) node;
        Class<? extends Expression> type = Class.forName(UnitFunction.class.getPackage().getName() + '.' + array.getString(0)).asSubclass(Expression.class);
        if (type == NullExpression.class) {
            return NullExpression.getInstance();
        }
        // A block indents its statements one level deeper than itself.
        int level = type == ChoiceNode.class ? depth + 1 : depth;
        Constructor<?> constructor = type.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        int index = 1;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == byte.class) {
                args[i] = (byte) level;
            } else if (types[i] == List.class) {
                JSONArray items = array.getJSONArray(index++);
                List<Object> list = new ArrayList<>();
                for (int j = 0; j < items.length(); j++) {
                    list.add(build(items.get(j), level));
                }
                args[i] = list;
            } else if (Expression.class.isAssignableFrom(types[i])) {
                args[i] = build(array.opt(index++), level);
            } else {
                Object value = array.opt(index++);
                args[i] = JSONObject.NULL.equals(value) ? null : value;
            }
        }
        return constructor.newInstance(args);
    }

    /**
     * Runs the function with the arguments bound to its parameters. A failure is reported with
     * the script's stack trace and the call gives a null value.
     */
    public final Value invoke(Request caller, BridgeContext scope, List<Object> args) {
        Map<String, Object> variables = new HashMap<>();
        for (int i = 0; i < parameters.size(); i++) {
            variables.put(parameters.get(i), i < args.size() ? args.get(i) : null);
        }
        Request request = new Request(this, variables, caller);
        try {
            return body.resolve(request, scope).setReturn(false);
        } catch (Throwable t) {
            new ResponseException(scope, request, String.valueOf(t), t).execute(scope.getRouter());
            return new Value(null);
        }
    }

    public final String getName() {
        return name;
    }

    /**
     * First line of the function in its unit's printed source: the functions follow each other.
     */
    final int getLine() {
        return previous == null ? 1 : previous.getLine() + previous.body.width();
    }

    final int getLine(Request request) {
        return getLine() + body.size(request);
    }

    @Override
    public final String toString() {
        return String.valueOf(body);
    }
}
