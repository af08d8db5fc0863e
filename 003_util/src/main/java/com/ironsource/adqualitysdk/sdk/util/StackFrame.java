/*
 * Holds one frame of a reported call path: class, method, file name and line number. toString
 * joins these with separator pieces that decode produces. decode works on static counters in
 * CharPermuter, and it holds that class's lock for the whole loop, so concurrent calls run one at
 * a time.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class StackFrame {
    private final String className;
    private final String methodName;
    private final String fileName;
    private final int lineNumber;
    /**
     * key feeds both CharPermuter.shuffle and the per-position XOR in decode.
     */
    private static long key;
    private static int flowSeed = 0;
    private static int flowState = 1;

    static {
        key = 9029573360206146788L;
    }

    /**
     * This form records line number 0 for frames that have no known line.
     */
    public StackFrame(String className, String methodName, String fileName) {
        this(className, methodName, fileName, 0);
    }

    public StackFrame(String className, String methodName, String fileName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.lineNumber = lineNumber;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        // The fields are appended as class, method, file and line, each followed by a decoded
        // piece, and lineNumber is written as a decimal int.
        String text = new StringBuilder().append(className)
                .append(decode("", TextUtils.getOffsetBefore("", 0)).intern()).append(methodName)
                .append(decode("", Color.green(0)).intern()).append(fileName)
                .append(decode("", ExpandableListView.getPackedPositionGroup(0L)).intern())
                .append(lineNumber)
                .append(decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16)
                .intern()).toString();
        int state = flowSeed + 93;
        flowState = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return text;
    }

    // XOR decoding after the first four chars, which serve as the running key.
    private static String decode(String source, int seed) {
        if (source.isEmpty()) return "";
        char[] input = source != null ? source.toCharArray() : null;
        String result;
        // CharPermuter.index and count are shared static fields, so the lock keeps two decodes
        // from moving each other's position.
        synchronized (CharPermuter.LOCK) {
            char[] chars = CharPermuter.shuffle(key, input, seed);
            CharPermuter.index = 4;
            while (CharPermuter.index < chars.length) {
                CharPermuter.count = CharPermuter.index - 4;
                // Each char from position 4 onward is XORed with one of the four leading chars,
                // cycling by index % 4, and with (index - 4) * key cut to 16 bits. At index 6, for
                // example, it uses chars[2] and 2 * key.
                chars[CharPermuter.index] = (char) (int) (chars[CharPermuter.index] ^ chars[CharPermuter.index % 4] ^ CharPermuter.count * key);
                CharPermuter.index++;
            }
            // The four leading chars serve only as key material and are left out of the result.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
