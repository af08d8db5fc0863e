/*
 * Defines an exception that wraps a caller-supplied class, method, file and line in a StackFrame
 * and passes it to BaseException with the message and an optional cause; its error message text is
 * built on each call by an XOR pass over a char array under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class RequestException extends BaseException {

    private static long key = 7938959468981786035L;

    public RequestException(String className, String methodName,
                            String fileName, int lineNumber, String message) {
        // Passes a null cause, so both constructors build the frame the same way.
        this(className, methodName, fileName, lineNumber, message, null);
    }

    public RequestException(String className, String methodName, String fileName,
                            int lineNumber, String message, Throwable throwable) {
        super(message, new StackFrame(className, methodName, fileName, lineNumber), throwable);
    }

    @Override
    public final String getErrorMessage() {
        // The mask is 14431 plus the fling velocity shifted right 16 bits, which adds zero for any
        // velocity below 65536.
        return decodeString("", 14431 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
    }

    // Decodes an obfuscated string by XOR with a position-dependent mask.
    private static String decodeString(String input, int mask) {
        char[] buffer;
        String masked = input;
        if (masked != null) {
            buffer = masked.toCharArray();
        } else {
            buffer = null;
        }
        // The loop index and mask are shared static fields, so the lock keeps concurrent callers
        // from overwriting each other's position mid-loop.
        synchronized (IndexXorState.lock) {
            IndexXorState.mask = mask;
            char[] result = new char[buffer.length];
            IndexXorState.index = 0;
            while (IndexXorState.index < buffer.length) {
                // Multiplication binds before XOR, so each char is XORed with index times mask and
                // then with key, keeping the low 16 bits; with mask 3, index 2 is XORed with 6.
                result[IndexXorState.index] = (char) (buffer[IndexXorState.index] ^ IndexXorState.index * IndexXorState.mask ^ key);
                IndexXorState.index++;
            }
            return new String(result);
        }
    }
}
