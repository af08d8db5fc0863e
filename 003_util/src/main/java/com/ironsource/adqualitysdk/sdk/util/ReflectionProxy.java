/*
 * Builds dynamic proxies for an interface: each call is first passed to a Handler, then forwarded
 * to the wrapped target if there is one. Without a target, the proxy returns a default value.
 * Every proxy also implements TargetHolder, which lets isProxy recognise it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Proxies of an interface that report each call to a handler and then pass it on to the object
 * they stand in front of, if any.
 */
final class ReflectionProxy {
    interface Handler {
        void onProxyCall(Object proxy, Method method, Object[] args);
    }

    static Object newProxy(Class type, final Object target, final Handler handler) {
        // TargetHolder is added to the proxy's interfaces so that isProxy works and TargetHolder's
        // methods can hand back the wrapped target.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type, TargetHolder.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == TargetHolder.class) {
                    return target;
                }
                handler.onProxyCall(proxy, method, args);
                if (target != null) {
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the target's own exception rather than the reflective wrapper,
                        // so callers see what the real object threw.
                        throw e.getCause();
                    }
                }
                Class<?> result = method.getReturnType();
                // With no target, returns the type's zero value from a fresh one-element array.
                // For example, an int method gives 0 and a boolean method gives false, while void
                // and object methods give null.
                return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
            }
        });
    }

    static boolean isProxy(Object object) {
        return object instanceof TargetHolder;
    }
}
