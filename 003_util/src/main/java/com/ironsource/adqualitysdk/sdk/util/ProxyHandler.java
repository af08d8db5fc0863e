/*
 * Handles calls made on a reflection proxy from createProxy by forwarding them to the bridge as
 * named events. onProxyCall builds the event name from prefix, a separator and the method name.
 * Its argument list starts with the proxy, seen as a TargetHolder, followed by the call's
 * arguments, nested in one list when wrapArgs is set. It then calls the bridge's invoke.
 * Exceptions are logged with the method name and prefix and are not rethrown. decryptString builds
 * those fixed message parts from its input and the four hashKey chars.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ProxyHandler implements ReflectionProxy.Handler {
    private static int slotIndex = 0;
    private static int slotCounter = 1;
    private ListenerBindings bindings;

    /**
     * Event name prefix, taken from createProxy's name argument or the proxied class's simple
     * name.
     */
    private String prefix;

    // true: the arguments are sent as one nested list
    private boolean wrapArgs;

    /**
     * Four key chars used by every round of decryptString.
     */
    private static char hashKeyA = '\ubaa2';
    private static char hashKeyD = '\u93bc';
    private static char hashKeyB = '\ub866';
    private static char hashKeyC = '\u7cf1';

    private BridgeContext bridgeContext;

    ProxyHandler(ListenerBindings bindings, String prefix, boolean wrapArgs, BridgeContext bridgeContext)
    {
        this.bindings = bindings;
        this.prefix = prefix;
        this.wrapArgs = wrapArgs;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onProxyCall(Object proxy, Method method, Object[] callArgs)
    {
        slotCounter = (slotIndex + 35) % 128;
        try
        {
            if (slotCounter % 2 == 0)
            {
                ((ProxyHandler) null).hashCode();
            }
            if (method != null)
            {
                // Example: prefix "Foo" and method "bar" give "Foo", then the separator, then
                // "bar".
                String event = prefix + decryptString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()
                        + method.getName();
                // The proxy must be a TargetHolder; any other object fails here and the call is
                // only logged.
                TargetHolder holder = (TargetHolder) proxy;

                // A call with no arguments can arrive as a null array, which becomes an empty
                // list.
                List args = (callArgs != null) ? Arrays.asList(callArgs) : new ArrayList();

                List argsWithProxy = ListenerBindings.buildArgs(args, new Object[]{holder});

                List eventArgs = new ArrayList();
                if (wrapArgs)
                {
                    // Example: call arguments (x, y) give [[holder, x, y]] when wrapped and
                    // [holder, x, y] when not.
                    eventArgs.add(argsWithProxy);
                }
                else
                {
                    eventArgs = argsWithProxy;
                }

                // The proxied method returns nothing to its caller, because this handler returns
                // void.
                bridgeContext.getBridge().invoke(event, eventArgs);
            }
        }
        catch (Exception e)
        {
            // The log message joins fixed text, the method name and the prefix.
            ErrorLogger.log(bridgeContext.getTag(),
                    decryptString("", 15 - ExpandableListView.getPackedPositionType(0L)).intern() + method.getName()
                            + decryptString("", 10 - TextUtils.lastIndexOf("", '0', 0, 0)).intern() + prefix
                            + decryptString("", 9 - TextUtils.getTrimmedLength("")).intern(), e);
            return;
        }
        slotIndex = (slotCounter + 53) % 128;
        if (slotIndex % 2 != 0)
        {
            int trap = 19 / 0;
        }
    }

    /**
     * Decodes the input two chars at a time with 16 rounds over the four hashKey chars, stepping
     * sum down by 40503 from 58224 each round, so the input length must be even. Only the first
     * length chars are kept. BlockDecoder.index is a shared static, so the loop holds
     * BlockDecoder.lock.
     */
    private static String decryptString(String str, int length)
    {
        char[] inputChars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (BlockDecoder.lock) {
            char[] chlist = new char[inputChars.length];
            BlockDecoder.index = 0;
            char[] data = new char[2];
            while (BlockDecoder.index < inputChars.length) {
                data[0] = inputChars[BlockDecoder.index];
                data[1] = inputChars[BlockDecoder.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    data[1] -= data[0] + sum ^ (data[0] << 4) + hashKeyA ^ (data[0] >>> 5) + hashKeyB;
                    data[0] -= data[1] + sum ^ (data[1] << 4) + hashKeyC ^ (data[1] >>> 5) + hashKeyD;
                    sum -= 40503;
                }
                chlist[BlockDecoder.index] = data[0];
                chlist[BlockDecoder.index + 1] = data[1];
                BlockDecoder.index += 2;
            }
            result = new String(chlist, 0, length);
        }
        return result;
    }
}
