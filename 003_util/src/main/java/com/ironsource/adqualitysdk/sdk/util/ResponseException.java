/*
 * Defines an exception built from a bridge context and a request. The constructors read the
 * descriptor name and the router's log tag into a StackTraceReporter, which BaseException receives
 * with the message and an optional cause. The error message is rebuilt on each call by a table
 * lookup that walks its input from the last element to the first. Two static flags, checked in
 * order, choose the input: bytes from an ISO-8859-1 string, then chars, then an int array. One
 * lock guards the shared index and length in ReverseTableState.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

import java.io.UnsupportedEncodingException;

public class ResponseException extends BaseException {

    public ResponseException(BridgeContext bridgeContext, Request request, String message) {
        this(bridgeContext, request, message, null);
    }

    public ResponseException(BridgeContext bridgeContext, Request request, String message, Throwable throwable) {
        // bridgeContext, its descriptor and its router are all dereferenced before super runs, so
        // none of them may be null.
        super(message, new StackTraceReporter(bridgeContext.getDescriptor().getName(), bridgeContext.getRouter().getLogTag(), request), throwable);
    }

    @Override
    public String getErrorMessage() {
        // The size bits of a zero measure spec are zero, so lookups use an offset of 127.
        return decodeString(null, 127 + View.MeasureSpec.getSize(0), null, "").intern();
    }

    // Decodes an obfuscated string by reading the key table in reverse order of the input.
    private static String decodeString(String dataString, int offset, int[] dataArray, String stateString) {
        byte[] stateArray;
        char[] dataChars;
        if (stateString != null) {
            try {
                // ISO-8859-1 maps each char below 256 to one byte, so byte positions match char
                // positions; the checked exception is rethrown unchecked because every Java
                // platform must support this charset.
                stateArray = stateString.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        } else {
            stateArray = null;
        }
        if (dataString != null) {
            dataChars = dataString.toCharArray();
        } else {
            dataChars = null;
        }
        // Index and length are static and shared, so the lock keeps one decode from disturbing
        // another's loop.
        synchronized (ReverseTableState.lock) {
            char[] keyArray = keyChars;
            int mask = keyOffset;
            if (useByteKeys) {
                char[] output = new char[ReverseTableState.length = stateArray.length];
                ReverseTableState.index = 0;
                while (ReverseTableState.index < ReverseTableState.length) {
                    // The input is read backwards: with length 3, output 0 takes input 2. The byte
                    // plus the offset picks a table entry, and keyOffset is then subtracted from
                    // it.
                    output[ReverseTableState.index] = (char) (keyArray[stateArray[ReverseTableState.length - 1 - ReverseTableState.index] + offset] - mask);
                    ReverseTableState.index++;
                }
                return new String(output);
            }
            if (useCharKeys) {
                char[] output = new char[ReverseTableState.length = dataChars.length];
                ReverseTableState.index = 0;
                while (ReverseTableState.index < ReverseTableState.length) {
                    // Unlike the byte path, the char and int paths subtract the offset before
                    // indexing.
                    output[ReverseTableState.index] = (char) (keyArray[dataChars[ReverseTableState.length - 1 - ReverseTableState.index] - offset] - mask);
                    ReverseTableState.index++;
                }
                return new String(output);
            }
            char[] output = new char[ReverseTableState.length = dataArray.length];
            ReverseTableState.index = 0;
            while (ReverseTableState.index < ReverseTableState.length) {
                output[ReverseTableState.index] = (char) (keyArray[dataArray[ReverseTableState.length - 1 - ReverseTableState.index] - offset] - mask);
                ReverseTableState.index++;
            }
            return new String(output);
        }
    }

    /**
     * Checked first; while it is true, the byte path returns before useCharKeys is read.
     */
    private static boolean useByteKeys = true;
    /**
     * Subtracted from every table entry that is read.
     */
    private static int keyOffset = 264;
    private static char[] keyChars = {};
    private static boolean useCharKeys = true;
}
