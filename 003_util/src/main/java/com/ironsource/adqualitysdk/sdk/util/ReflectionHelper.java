/*
 * Calls methods through reflection, using method and class names that decodeName builds at runtime
 * by XOR-ing each char of an input string. callStaticWithContext resolves a class through
 * getTargetClass, looks up a method there with MethodLookup.findMethod for the given Context, and
 * invokes it with a null receiver. registerReceiver and unregisterReceiver look up a method on an
 * object the caller supplies and pass it the BroadcastReceiver and, when registering, the
 * IntentFilter. IllegalAccessException and InvocationTargetException are caught, so a failed call
 * ends in a null return or a silent return. The static counters seed and state are shared by all
 * methods and stepped on each call, so which branch a call takes depends on the calls made before
 * it.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectionHelper {

    /**
     * Set once in the static block and XOR-ed into every decoded char. Because the result is cast
     * to int and then to char, only its low 16 bits affect the output.
     */
    private static long xorKey;
    // Counters stepped on every call; their parity picks the branch taken
    private static int seed = 0;
    private static int state = 1;

    static {
        xorKey = -3927734697160398019L;
    }

    /**
     * The Context is passed both to findMethod as the argument list and to invoke. The null
     * receiver means the resolved method has to be static.
     */
    public static Object callStaticWithContext(Context context) {
        int i1 = 2 % 2;
        int i2 = seed + 49;
        // Taking the remainder by 128 keeps state in 0..127, so the counters cannot overflow
        // however many calls are made.
        state = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                return MethodLookup.findMethod(getTargetClass(),
                        decodeName("", 5701 + TextUtils.getOffsetBefore("", 0)).intern(),
                        Arrays.asList(new Object[]{context})).invoke(null, context);
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
        } else {
            try {
                Method method = MethodLookup.findMethod(getTargetClass(),
                        decodeName("", 25488 / TextUtils.getOffsetBefore("", 1)).intern(),
                        Arrays.asList(new Object[]{context}));
                Object[] args = new Object[1];
                args[1] = context;
                return method.invoke(null, args);
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
        }
        int i3 = state + 55;
        seed = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * The receiver and filter that findMethod is given are the same two objects later passed to
     * invoke, so the lookup and the call use one argument list.
     */
    public static void registerReceiver(Object targetObject, BroadcastReceiver receiver, IntentFilter intentFilter) {
        int i1 = 2 % 2;
        int i2 = seed + 69;
        state = i2 % 128;
        if (i2 % 2 == 0) {}
        try {
            // The name key is 22229 minus the long-press timeout shifted right by 16. Any timeout
            // below 65536 ms shifts to 0, which leaves the key at 22229.
            Method registerReceiverMethod =
                    MethodLookup.findMethod(
                            targetObject,
                            decodeName("", 22229 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                            Arrays.asList(new Object[]{receiver, intentFilter})
                    );
            registerReceiverMethod.invoke(targetObject, receiver, intentFilter);
        } catch (IllegalAccessException e) {
            return;
        } catch (InvocationTargetException e) {
            return;
        }
        int i3 = state + 51;
        seed = i3 % 128;
        if (i3 % 2 != 0) {}
    }

    public static void unregisterReceiver(Object targetObject, BroadcastReceiver receiver) {
        int i1 = 2 % 2;
        int i2 = seed + 115;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                String name = decodeName("",
                        32868 % (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1)).intern();
                Object[] args = new Object[0];
                args[1] = receiver;
                MethodLookup.findMethod(targetObject, name, Arrays.asList(args)).invoke(targetObject, receiver);
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
            return;
        }
        try {
            // The timeout's sign is folded into -1, 0 or 1 and added to 32868. A positive timeout
            // gives 32868 + 1 = 32869 as the name key.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Method unregisterReceiverMethod =
                    MethodLookup.findMethod(
                            targetObject,
                            decodeName("",
                                    32868 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                            Arrays.asList(new Object[]{receiver})
                    );
            // The method is invoked on the same object it was looked up on, with only the receiver
            // as its argument.
            unregisterReceiverMethod.invoke(targetObject, receiver);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * Resolves the class that callStaticWithContext invokes on, from a name decoded on each call.
     * The result is not cached.
     */
    public static Class getTargetClass() {
        int i1 = 2 % 2;
        int i2 = state + 27;
        seed = i2 % 128;
        if (i2 % 2 != 0) {}
        // KeyEvent.getMaxKeyCode() shifted right by 16 is 0 for any max key code below 65536, so
        // the name key stays 24113.
        Class targetClass = MethodLookup.findClass(
                decodeName("", 24113 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                false
        );
        int i3 = state + 53;
        seed = i3 % 128;
        if (i3 % 2 != 0) {}
        return targetClass;
    }

    // XORs each char with its position times the given key and with xorKey.
    private static String decodeName(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and key live in the shared static fields of XorDecodeState. Holding its
        // lock stops concurrent calls from overwriting each other's index partway through a
        // string.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] decoded = new char[chars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < chars.length) {
                decoded[XorDecodeState.index] =
                        (char) (int) (chars[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
                XorDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
