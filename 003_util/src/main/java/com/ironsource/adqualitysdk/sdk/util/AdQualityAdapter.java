package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class AdQualityAdapter extends Adapter {
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int offset = 85;

    public AdQualityAdapter(String name) {
        super(name);
    }

    @Override
    final Class resolveClass(String name) {
        int parity = 2 % 2;
        int step = cursorB + 13;
        cursorA = step % 128;
        Class result;
        switch (step % 2 != 0 ? 52 : 39) {
            case 52:
                result = null;
                int trap = 40 / 0;
                break;
            default:
                result = null;
                break;
        }
        int nextStep = cursorA + 33;
        cursorB = nextStep % 128;
        return result;
    }

    @Override
    public final boolean isEnabled() {
        int parity = 2 % 2;
        int step = cursorA + 49;
        cursorB = step % 128;
        boolean enabled;
        switch (step % 2 == 0 ? 74 : 49) {
            case 74:
                enabled = false;
                break;
            default:
                enabled = true;
                break;
        }
        int nextStep = cursorB + 81;
        cursorA = nextStep % 128;
        switch (nextStep % 2 != 0 ? 1 : 0) {
            case 1:
                int length = ((Object[]) null).length;
                return enabled;
            default:
                return enabled;
        }
    }

    @Override
    public final String getSdkVersion() {
        int parity = 2 % 2;
        int step = cursorA + 41;
        cursorB = step % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        String intern = decodeString(6 + (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), true, 155 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "\ufffb\b\uffff\ufffe\uffff\u0006\ufffc", 3 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        int nextStep = cursorA + 65;
        cursorB = nextStep % 128;
        switch (nextStep % 2 == 0 ? 0 : 1) {
            case 0:
                int trap = 41 / 0;
                return intern;
            default:
                return intern;
        }
    }

    // Shifts each character, rotates the result and optionally reverses it.
    private static String decodeString(int length, boolean reverse, int shift, String text, int rotation) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (SharedState.lock) {
            char[] out = new char[length];
            SharedState.eventCount = 0;
            while (SharedState.eventCount < length) {
                SharedState.retryCount = chars[SharedState.eventCount];
                out[SharedState.eventCount] = (char) (shift + SharedState.retryCount);
                out[SharedState.eventCount] -= offset;
                SharedState.eventCount++;
            }
            if (rotation > 0) {
                SharedState.requestCount = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - SharedState.requestCount, SharedState.requestCount);
                System.arraycopy(copy, SharedState.requestCount, out, 0, length - SharedState.requestCount);
            }
            if (reverse) {
                char[] reversed = new char[length];
                SharedState.eventCount = 0;
                while (SharedState.eventCount < length) {
                    reversed[SharedState.eventCount] = out[length - SharedState.eventCount - 1];
                    SharedState.eventCount++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }

    @Override
    final Map<String, Invoker> createHandlers() {
        int parity = 2 % 2;
        HashMap<String, Invoker> map = new HashMap<>();
        int step = cursorA + 9;
        cursorB = step % 128;
        return map;
    }
}
