/*
 * Builds a reported call trace for one class and method. It first adds frames from the calls of a
 * Request, or one fallback frame when there is no request. It then adds frames from the live Java
 * stack, down to the nearest UnitFunction frame. All frames go through FrameBase.addFrame in that
 * order. The string pieces come from decode, a 16-round routine on char pairs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StackTraceReporter extends FrameBase {
    /**
     * These are the four 16-bit key words for decode: key2 and key3 mix into the second char of a
     * pair, and key0 and key1 into the first.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    private static int flowSeed = 0;
    private static int flowState = 1;

    static {
        key2 = '\uf9df';
        key1 = '\u9c33';
        key3 = '\u4a3d';
        key0 = '\u3928';
    }

    public StackTraceReporter(String className, String methodName, Request request) {
        super(className, methodName);
        // Frames are added during construction, so the live part shows the stack as it stood when
        // the object was created.
        addFrames(className, methodName, request);
    }

    private void addFrames(String className, String methodName, Request request) {
        int i = 2 % 2;
        // The FrameBase tag becomes the file name of every frame built from the request.
        String tag = getTag();
        if (request != null) {
            Iterator iterator = request.getCalls().iterator();
            int state = flowSeed + 97;
            flowState = state % 128;
            if (state % 2 == 0) {
                int i2 = 3 % 5;
            } else {
                int i2 = 2 % 2;
            }
            while (iterator.hasNext()) {
                Request call = (Request) iterator.next();
                // The path is the same on every pass, so request frames differ only in target name
                // and line number; an empty call list adds no request frames.
                String path = new StringBuilder().append(className)
                        .append(decode("", 1 + (android.os.Process.myPid() >> 22)).intern()).append(methodName)
                        .toString();
                addFrame(new StackFrame(path, call.getTarget().getName(), tag, call.getLine()));
            }
        } else {
            // With no request, a single frame with line number 0 is added, and its file name is
            // className plus a decoded suffix.
            addFrame(new StackFrame(className, methodName,
                    new StringBuilder().append(className)
                    .append(decode("",
                    16 + ImageFormat.getBitsPerPixel(0)).intern()).toString()));
            int i1 = 2 % 2;
        }
        // A new Exception captures the current thread's stack, with index 0 being the innermost
        // frame, this method.
        StackTraceElement[] stackTrace = new Exception().getStackTrace();
        List<StackTraceElement> list = new ArrayList<>();
        String name = UnitFunction.class.getName();
        // Collects the outermost frames up to the first UnitFunction frame.
        int index = stackTrace.length - 1;
        // The walk starts at the outermost index and inserts each element at the front, so the
        // list keeps the stack's innermost-first order. For a 10-element trace with UnitFunction
        // at index 3, the list holds indices 4 to 9. If no UnitFunction frame exists, the whole
        // stack is kept, including this method.
        while (index >= 0) {
            int state = flowSeed + 73;
            flowState = state % 128;
            StackTraceElement element = stackTrace[index];
            if (state % 2 == 0) {
                boolean equals = element.getClassName().equals(name);
                ((StackTraceReporter) null).superHashCode();
                int marker = !equals ? 61 : 84;
                if (marker == 84) {
                    break;
                }
            } else if (element.getClassName().equals(name)) {
                break;
            }
            list.add(0, element);
            index--;
            int i3 = 2 % 2;
        }
        // The live frames follow the request frames and keep their real file names and line
        // numbers.
        for (StackTraceElement element : list) {
            addFrame(new StackFrame(element.getClassName(), element.getMethodName(), element.getFileName(),
                    element.getLineNumber()));
        }
    }

    // TEA-style block decryption, two chars per block.
    private static String decode(String source, int length) {
        if (source.isEmpty()) return "";
        char[] input = source != null ? source.toCharArray() : null;
        String result;
        // CipherKeys.index is a shared static, so the lock keeps concurrent decodes from moving
        // each other's position.
        synchronized (CipherKeys.LOCK) {
            char[] output = new char[input.length];
            CipherKeys.index = 0;
            char[] block = new char[2];
            // The input is read in pairs, so an odd length would read past the end of the array.
            while (CipherKeys.index < input.length) {
                block[0] = input[CipherKeys.index];
                block[1] = input[CipherKeys.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, this is (b0 + sum) ^ ((b0 << 4) + key2) ^ ((b0
                    // >>> 5) + key3), and the compound assignment to char wraps the result to 16
                    // bits.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[CipherKeys.index] = block[0];
                output[CipherKeys.index + 1] = block[1];
                CipherKeys.index += 2;
            }
            // Only the first length chars are kept, so length can be shorter than the input but
            // not longer.
            result = new String(output, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
