/*
 * Supplies an Adapter whose isEnabled returns true, whose resolveClass yields null and whose
 * createHandlers returns a new empty map; getSdkVersion XORs a fixed char string with key and a
 * per-index factor in xorDecode. Each call moves the shared static counters cursorA and cursorB by
 * a constant modulo 128, and in isVisible the parity of that step decides the answer.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class DefaultComponentBridge extends Adapter {
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static long key = 8179498684762241624L;

    public DefaultComponentBridge(String name) {
        super(name);
    }

    @Override
    public final boolean isEnabled() {
        int parity = 2 % 2;
        int step = cursorA + 89;
        cursorB = step % 128;
        int nextStep = cursorB + 19;
        cursorA = nextStep % 128;
        switch (nextStep % 2 != 0 ? 0 : 1) {
            case 0:
                int trap = 3 / 0;
                return true;
            default:
                return true;
        }
    }

    @Override
    public final boolean isVisible() {
        int parity = 2 % 2;
        // An odd step gives true and an even one gives false: with cursorA at 0 the step is 95,
        // odd, so isVisible returns true.
        int step = cursorA + 95;
        cursorB = step % 128;
        boolean visible;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                visible = true;
                break;
            default:
                visible = false;
                break;
        }
        return visible;
    }

    @Override
    final Class resolveClass(String name) {
        int parity = 2 % 2;
        int step = cursorB + 113;
        cursorA = step % 128;
        Class result;
        switch (step % 2 != 0 ? 0 : 1) {
            case 0:
                result = null;
                ((DefaultComponentBridge) null).superHashCode();
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    @Override
    public final String getSdkVersion() {
        int parity = 2 % 2;
        int step = cursorA + 61;
        cursorB = step % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is never negative, so the factor is 26152 at time zero and 26153 after
        // that.
        String intern = xorDecode("\u3a1d\u5c3f\uf64b\u0861\ua2b0\uc4d0\u5eea", 26152 + (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))).intern();
        int nextStep = cursorA + 93;
        cursorB = nextStep % 128;
        return intern;
    }

    private static String xorDecode(String text, int factor) {
        Object source = (text != null ? text.toCharArray() : null);
        char data[] = (char[])source;
        int value = factor;

        String s;
        // index and factor sit in CipherState2's static fields, so the lock covers the whole loop
        // to keep concurrent decodes apart.
        synchronized (CipherState2.lock) {
            CipherState2.factor = value;
            char[] out = new char[data.length];
            CipherState2.index = 0;
            while (CipherState2.index < data.length) {
                // Each char is XORed with index times factor and with key, and the result is cut
                // to its low 16 bits; index 0 is XORed with key alone, and text must not be null.
                out[CipherState2.index] = (char)(int)(data[CipherState2.index]
                        ^ (long)(CipherState2.index * CipherState2.factor) ^ key);
                CipherState2.index++;
            }
            s = new String(out);
        }
        return s;
    }

    @Override
    final Map<String, Invoker> createHandlers() {
        int parity = 2 % 2;
        HashMap<String, Invoker> map = new HashMap<>();
        int step = cursorA + 111;
        cursorB = step % 128;
        return map;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
