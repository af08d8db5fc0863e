/*
 * Evaluates a primary node and, if it throws, resolves a fallback node with the caught Throwable
 * bound under the name taken from errorInfo. On that failure path evaluate pushes the primary and
 * then this handler onto the caller's Request, and size reads that mark back to report 1 instead
 * of the primary's width. equals and hashCode use all three fields null-safely. toString joins the
 * fields with separators from decryptString, which shares the DecodeState cursor with FlagWrapper
 * under the same lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class FallbackHandler extends Statement
{
    private final ChoiceNode primary;
    private final ChoiceNode fallback;
    private final ErrorInfo errorInfo;
    /**
     * Four key chars mixed into every round of decryptString; they are set once in the static
     * block.
     */
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    static {
        key0 = '\u15c7';
        key3 = '\udc1f';
        key1 = '\u8f76';
        key2 = '\ua01a';
    }

    public FallbackHandler(final ChoiceNode primary, final ChoiceNode fallback, final ErrorInfo errorInfo) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorInfo = errorInfo;
    }
    
    @Override
    public final Value evaluate(final Request request, final BridgeContext bridgeContext) {
        Value v;
        try {
            if(primary == null){
                return new Value(null);
            }
            // The primary resolves against a new Request built from the caller's; only the catch
            // path pushes onto the caller's request itself.
            v = primary.resolve(new Request(request), bridgeContext);
        }
        catch (Throwable e) {
            request.push(primary);
            // Without a fallback the failure is swallowed: the primary stays pushed and the result
            // is a Value holding null.
            if (fallback == null) {
                return new Value(null);
            }
            request.push(this);
            // The caught error is handed to the fallback under the error's name
            Map errors = new HashMap<>();
            // With no errorInfo the fallback still runs, but with an empty error map.
            if (errorInfo != null) {
                errors.put(StringInterner.intern(errorInfo.getName()), e);
            }
            v = fallback.resolve(new Request(errors, request), bridgeContext);
        }
        return v;
    }
    
    /**
     * Returns 1 when evaluate has pushed this handler onto the request after a failure, otherwise
     * the primary's width.
     */
    @Override
    public final int size(final Request request) {
        boolean check = false;

        if (request.contains(this)) {
            check = true;
        }
        
        return (!check) ? primary.width() : 1;
    }

    @Override
    public final int width() {
        // Combined width minus one; for example, widths 3 and 2 give 3 + 2 - 1 = 4.
        return primary.width() + fallback.width() - 1;
    }

    @Override
    public final String toString() {
        // Puts a decoded separator before each of primary, errorInfo and fallback; the second
        // argument to decryptString sets each separator's length.
        return new StringBuilder()
                .append(decryptString("", 4 + (android.os.Process.myPid() >> 22)).intern()).append(primary)
                .append(decryptString("", 8 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()).append(errorInfo)
                .append(decryptString("", -46 + AndroidCharacter.getMirror('0')).intern()).append(fallback)
                .toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final FallbackHandler fallbackHandler = (FallbackHandler)o;
        // Each field is compared null-safely: two nulls match, one null does not.
        if (primary != null) {
            if (!primary.equals(fallbackHandler.primary)) {
                return false;
            }
        }
        else if (fallbackHandler.primary != null) {
            return false;
        }
        if (fallback != null) {
            if (!fallback.equals(fallbackHandler.fallback)) {
                return false;
            }
        }
        else if (fallbackHandler.fallback != null) {
            return false;
        }
        if (errorInfo != null) {
            return errorInfo.equals(fallbackHandler.errorInfo);
        }
        return fallbackHandler.errorInfo == null;
    }
    
    @Override
    public final int hashCode() {
        int errorInfoNumeric = 0;
        int fallbackNumeric = 0;
        final int primaryNumeric = (primary != null?primary.hashCode():0);
        if(fallback != null){
            fallbackNumeric = fallback.hashCode();}
        if(errorInfo != null){
            errorInfoNumeric = errorInfo.hashCode();}
        // Mixes the three hashes with multiplier 31, nulls counting as 0; hashes 1, 2 and 3 give
        // (1*31 + 2)*31 + 3 = 1026.
        return (primaryNumeric * 31 + fallbackNumeric) * 31 + errorInfoNumeric;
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
        // The lock serializes callers because DecodeState.index is a shared static cursor, also
        // used by FlagWrapper.
        synchronized (DecodeState.lock) {
            final char[] array2 = new char[array.length];
            DecodeState.index = 0;
            final char[] array3 = new char[2];
            // Input is consumed two chars at a time; each pair goes through 16 rounds that
            // subtract key-mixed values from alternate halves, while i falls by 40503 each round.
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
                DecodeState.index += 2;
            }
            // Only the first n decoded chars form the result.
            return new String(array2, 0, n);
        }
    }
}
