/*
 * Wraps an expression like Wrapper2 but marks every evaluation result as a return by calling
 * setReturn(true), including the null Value produced when there is no delegate. toString shows a
 * decoded prefix before the delegate's text, or a decoded placeholder alone when the delegate is
 * null. Its decryptString is the same pair-based routine as FallbackHandler's, keyed by this
 * class's own four chars and sharing DecodeState under its lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

public final class FlagWrapper extends Wrapper2
{
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    static {
        // These keys differ from FallbackHandler's, so the same input decodes differently in each
        // class.
        key0 = '\u7d5b';
        key3 = '\ued88';
        key1 = '\u3a9f';
        key2 = '\ud7e0';
    }

    public FlagWrapper(final Expression expression) {
        super(expression);
    }
    
    @Override
    public final Value evaluate(final Request request, final BridgeContext bridgeContext) {
        final Value value = super.evaluate(request, bridgeContext);
        // The flag is set on the Value returned by Wrapper2.evaluate, so callers receive that
        // marked object itself.
        value.setReturn(true);
        return value;
    }
    
    @Override
    public final String toString() {
        if (getDelegate() == null) {
            return decryptString("", 7 + Drawable.resolveOpacity(0, 0)).intern();
        }
        return new StringBuilder().append
            (decryptString("", 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())
            .append(super.toString()).toString();
    }

    // Decodes an obfuscated string literal.
    private static String decryptString(final String encryptedString, final int n) {
        char[] a;
        if (encryptedString == null) {
            a = null;
        }
        else {
            a = encryptedString.toCharArray();
        }
        final char[] array = a;
        synchronized (DecodeState.lock) {
            final char[] array2 = new char[array.length];
            DecodeState.index = 0;
            final char[] array3 = new char[2];
            while (DecodeState.index < array.length) {
                array3[0] = array[DecodeState.index];
                array3[1] = array[DecodeState.index + 1];
                int i = 58224;
                int n2 = 0;
                while (n2 < 16) {
                    array3[1] -= array3[0] + i ^ (array3[0] << 4) + key0 ^ (array3[0] >>> 5) + key1;
                    array3[0] -= array3[1] + i ^ (array3[1] << 4) + key2 ^ (array3[1] >>> 5) + key3;
                    i -= 40503;
                    ++n2;
                }
                array2[DecodeState.index] = array3[0];
                array2[DecodeState.index + 1] = array3[1];
                // Advancing by two keeps pairs aligned; because the cursor is shared, the lock is
                // held for the whole loop.
                DecodeState.index += 2;
            }
            return new String(array2, 0, n);
        }
    }
}
