package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge to one ad-network SDK: the functions the scripts call on it by name, and the SDK classes they
 * resolve by name.
 */
public abstract class Adapter implements Command {
    private final String name;
    private String text;
    private Map<String, Invoker> handlers;

    /**
     * One named function of a bridge: it gets the script's arguments and a callback for the events it
     * reports back.
     */
    public interface Invoker {
        Object invoke(List<Object> args, BridgeCallback callback);
    }

    public Adapter(String name) {
        this.name = name;
    }

    /**
     * The SDK class that scripts name by the given string, or null.
     */
    Class resolveClass(String name) {
        return null;
    }

    /**
     * The bridge's own functions by name.
     */
    Map<String, Invoker> createHandlers() {
        return new HashMap<>();
    }

    /**
     * The string the bridge was built with.
     */
    public final String getDeviceId() {
        return name;
    }

    public String getSdkVersion() {
        return null;
    }

    public String parseVersion() {
        return getSdkVersion();
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isVisible() {
        return false;
    }

    final void setText(String text) {
        this.text = text;
    }

    /**
     * Runs the function registered under the given name. The subclass's functions are added after the
     * base's own, so one registered under the same name replaces the base's.
     */
    public final Object invoke(String function, List<Object> args, BridgeCallback callback) {
        if (this.handlers == null) {
            Map<String, Invoker> map = new HashMap<>();
            // The names are hidden strings, as in the subclasses ("" in this build).
            map.put("", new AdapterSetTextInvoker(this));
            map.put("", new AdapterResolveClassInvoker(this));
            map.putAll(createHandlers());
            this.handlers = map;
        }
        return this.handlers.get(function).invoke(args, callback);
    }

    /**
     * A script's call on the bridge: the function of that name, with the script's arguments.
     */
    @Override
    public final Object invoke(BridgeContext scope, String method, List<Object> args, BridgeCallback callback, Request frame) {
        return invoke(method, args, callback);
    }

    /**
     * Wraps an SDK listener so that each call on it is reported to the callback, under the method's
     * name, before it reaches the listener.
     */
    final Object wrapListener(final Object listener, final BridgeCallback callback) {
        return Proxy.newProxyInstance(listener.getClass().getClassLoader(), listener.getClass().getInterfaces(),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() != Object.class) {
                            callback.invoke(method.getName(),
                                    args != null ? Arrays.asList(args) : new ArrayList<Object>());
                        }
                        return method.invoke(listener, args);
                    }
                });
    }

    static Object getArg(List<Object> args, Class cls) {
        return BaseCommand.getArg(args, 0, cls);
    }

    static Object getText(Adapter adapter) {
        return adapter.text;
    }
}
