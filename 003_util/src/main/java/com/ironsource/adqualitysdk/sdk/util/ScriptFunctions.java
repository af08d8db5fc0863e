/*
 * Static helpers take a list of script arguments, pull typed values out with getArg, and turn them
 * into reflective calls through MethodLookup or into simple conversions. invokeMethod hands a
 * class, an argument list and optional parameter types to MethodLookup.newInstance, logs any
 * failure and returns null. decrypt builds the text of that log message from the byte table,
 * holding a shared lock because its working state lives in static DecodeState2 fields.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ScriptFunctions extends BaseCommand {

    /**
     * Argument 1 is optional and defaults to an empty list; argument 2 is optional and, when
     * present, selects the overload that takes explicit parameter types.
     */
    public static Object invokeMethod(BridgeContext scope, List<Object> args) {
        Class type = getArg(args, 0, Class.class);
        List methodArgs = new ArrayList();
        if (args.size() > 1) {
            methodArgs = getArg(args, 1, List.class);
        }
        List methodSignature = null;
        if (args.size() > 2) {
            methodSignature = getArg(args, 2, List.class);
        }
        try {
            if (methodSignature == null) return MethodLookup.newInstance(type, methodArgs);
            Class[] types = new Class[methodSignature.size()];
            // A signature element that is not a Class makes toArray throw ArrayStoreException,
            // which the catch below logs like any other failure.
            methodSignature.toArray(types);
            return MethodLookup.newInstance(type, methodArgs, types);
        } catch (Exception e) {
            // The signature part of the message is added only when a signature list was supplied.
            ErrorLogger.log(scope.getRouter().getLogTag(), decrypt((short) (ViewConfiguration.getTouchSlop() >> 8), -1455264430 + TextUtils.indexOf("", ""), -64 + TextUtils.indexOf("", "", 0), 2015728715 + ImageFormat.getBitsPerPixel(0), (byte) (android.os.Process.myTid() >> 22)).intern() + type.getName() + decrypt((short) (ViewConfiguration.getPressedStateDuration() >> 16), -1455264466 + TextUtils.lastIndexOf("", '0'), -72 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 2015728733 + TextUtils.lastIndexOf("", '0'), (byte) KeyEvent.keyCodeFromString("")).intern() + methodArgs + (methodSignature != null ? decrypt((short) TextUtils.getTrimmedLength(""), -1455264466 + TextUtils.indexOf("", '0'), -70 - KeyEvent.keyCodeFromString(""), 2015728742 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) (-48 + AndroidCharacter.getMirror('0'))).intern() + methodSignature : ""), e);
        }
        // Reached only after a caught exception, so callers cannot tell a failed call from a null
        // result.
        return null;
    }

    public static char toChar(List<Object> args) {
        // The number is truncated to int and then keeps only its low 16 bits, so both 65 and 65601
        // (65536 + 65) give 'A'.
        return (char) getArg(args, 0, Number.class).intValue();
    }

    public static Class getArrayClass(List<Object> args) {
        // A zero-length array is created only to get its class, for example String.class gives
        // String[].class.
        return Array.newInstance(getArg(args, 0, Class.class), 0).getClass();
    }

    public static boolean canInvoke(List<Object> args) {
        // Arguments are the target object, the method name and the argument list; true means
        // findMethod returned a non-null match.
        return MethodLookup.findMethod(getArg(args, 0, Object.class), getArg(args, 1, String.class), getArg(args, 2, List.class)) != null;
    }

    /**
     * decrypt reads this table only when byteData is null.
     */
    private static short[] shortData;
    private static byte[] byteData = {(byte)0xa9, 0x12, (byte)0xf7, 0x4e
                                    , (byte)0xb9, (byte)0xf9, 0x05, (byte)0xf5
                                    , 0x13, (byte)0xfc, (byte)0xf3, 0x0f
                                    , 0x43, (byte)0xae, 0x03, (byte)0xfd
                                    , 0x00, 0x2d, (byte)0xad, 0x0c
                                    , (byte)0xf5, 0x11, 0x41, (byte)0xb8
                                    , (byte)0xf4, 0x0b, (byte)0xf2, 0x57
                                    , (byte)0xad, 0x0e, (byte)0xf2, 0x00
                                    , 0x12, (byte)0xf5, 0x09, 0x43
                                    , (byte)0xbc, (byte)0xf6, 0x0d, 0x41
                                    , 0x00, 0x00, 0x00};

    /**
     * decrypt adds offset to its len argument to index the table, adds shift to shortOffset to get
     * the length, and adds key4 to byteKey to get the first character.
     */
    private static int offset = -2015728714;
    private static int shift = 83;
    private static int key4 = 1455264499;

    // Decodes an obfuscated string from the data table, reading it backwards.
    private static String decrypt(short byteOffset, int byteKey, int shortOffset, int len, byte shortKey) {
        synchronized (DecodeState2.lock) {
            StringBuilder sb = new StringBuilder();
            int size = shortOffset + shift;
            // A computed length of -1 means the length is instead read from the table entry at len
            // + offset.
            boolean shortMode = size == -1;
            if (shortMode) {
                if (byteData != null) {
                    size = (byte) (byteData[len + offset] + shift);
                } else {
                    size = (short) (shortData[len + offset] + shift);
                }
            }

            // A length of zero or less yields an empty string.
            if (size > 0) {
                // The index starts at the last entry of the run and decreases, so the table is
                // read backwards.
                DecodeState2.index = len + size - 2
                        + offset
                        + (shortMode ? 1 : 0);
                DecodeState2.key = shortKey;
                DecodeState2.current = (char) (byteKey + key4);

                sb.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                DecodeState2.count = 1;

                while (DecodeState2.count < size) {
                    if (byteData != null) {
                        // Each character is the previous one plus a delta: for example, previous
                        // 97, entry 3, byteOffset 0 and key 0 give 100.
                        DecodeState2.current = (char) (DecodeState2.previous + (((byte)(byteData[DecodeState2.index--] + byteOffset)) ^ DecodeState2.key));
                    } else {
                        DecodeState2.current = (char) (DecodeState2.previous + (((short)(shortData[DecodeState2.index--] + byteOffset)) ^ DecodeState2.key));
                    }

                    sb.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                    DecodeState2.count++;
                }
            }
            return sb.toString();
        }
    }
}
