/*
 * Evaluates an assignment. The value expression is resolved against the request and scope, and the
 * resolved payload is stored in the request under the name that the key reports. The same Value is
 * then returned to the caller. toString joins the key, a separator produced by decode, and the
 * value. equals and hashCode both depend only on key and value, so the two stay consistent. decode
 * works under the lock of the PairCipherState that it shares with FieldAccess.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

public final class Assignment extends Expression {

    /**
     * Target of the assignment: evaluate stores under its getName(), and equality and hashing
     * compare it.
     */
    private final ErrorInfo key;
    /**
     * Expression that evaluate resolves again on every call, so its result can differ from one
     * evaluation to the next.
     */
    private final Expression value;
    // Key parts used by decode().
    private static char keyPart0;
    private static char keyPart1;
    private static char keyPart2;
    private static char keyPart3;
    // Branch counters: seedEven always holds an even value and seedOdd an odd one,
    // so the branches guarded by the opposite parity are never taken.
    private static int seedEven = 0;
    private static int seedOdd = 1;

    static {
        keyPart2 = '\uf99a';
        keyPart1 = '\ud7ac';
        keyPart3 = '\u905b';
        keyPart0 = '\ud00d';
    }

    public Assignment(ErrorInfo key, Expression value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        int step = seedEven + 7;
        seedOdd = step % 128;
        // The value is resolved before anything is stored, so a failure during resolve leaves the
        // request unchanged. The returned Value wraps the same object that is stored.
        Value result = value.resolve(request, scope);
        request.put(key.getName(), result.getValue());
        int next = seedOdd + 41;
        seedEven = next % 128;
        return result;
    }

    @Override
    public final String toString() {
        // The separator is decoded on every call. TextUtils.indexOf on an empty range finds
        // nothing and returns -1, so 4 + -1 keeps 3 of the 4 decoded characters.
        String content = new StringBuilder().append(key)
                .append(decode("\uc2d7\u3e39\ud2c4\uda65", 4 + TextUtils.indexOf("", '0', 0, 0)).intern()).append(value)
                .toString();
        int step = seedEven + 121;
        seedOdd = step % 128;
        return content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int step = seedOdd + 103;
            seedEven = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
            return true;
        }
        // Requires the exact same class before casting, so the cast below cannot fail.
        if (obj != null && getClass() == obj.getClass()) {
            Assignment assignment = (Assignment) obj;
            // Null-safe key comparison: two null keys count as equal, and one null key does not
            // match a non-null one.
            if (key != null ? !key.equals(assignment.key) : assignment.key != null) {
                int step = seedOdd + 67;
                seedEven = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                }
                return false;
            }
            // A non-null value decides the result through its own equals. Otherwise both values
            // must be null.
            if (value != null) {
                return value.equals(assignment.value);
            }
            if (assignment.value == null) {
                int step = seedEven + 109;
                seedOdd = step % 128;
                if (step % 2 == 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int keyHash;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        // Combines the two fields as 31 * keyHash + valueHash, with a null field counted as 0. For
        // example, key hash 2 and value hash 5 give 62 + 5 = 67.
        int result = keyHash * 31;
        int valueHash;
        if (value != null) {
            int step = seedEven + 59;
            seedOdd = step % 128;
            valueHash = value.hashCode();
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
            int next = seedEven + 77;
            seedOdd = next % 128;
            return result + valueHash;
        }
        valueHash = 0;
        return result + valueHash;
    }

    public final ErrorInfo getKey() {
        int step = seedEven + 83;
        seedOdd = step % 128;
        ErrorInfo result = key;
        int next = seedOdd + 1;
        seedEven = next % 128;
        if (next % 2 != 0) {
            int guard = ((Object[]) null).length;
        }
        return result;
    }

    // Decodes an obfuscated string literal, two characters at a time, and keeps the first length characters.
    private static String decode(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // PairCipherState.index is static and shared with FieldAccess.decode, and it is reset to 0
        // on each call, so the lock keeps concurrent decodes from moving each other's position.
        synchronized (PairCipherState.lock) {
            char[] decoded = new char[source.length];
            PairCipherState.index = 0;
            char[] pair = new char[2];
            // Consumes two characters per pass, so the encoded string needs an even length or the
            // read at index + 1 goes past the end.
            while (PairCipherState.index < source.length) {
                pair[0] = source[PairCipherState.index];
                pair[1] = source[PairCipherState.index + 1];
                // Each pair runs 16 rounds. sum starts at 58224 and drops by 40503 per round. Each
                // half is reduced by a mix of the other half, shifted left 4 and right 5, plus two
                // key parts, and char arithmetic wraps every result to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyPart2 ^ (pair[0] >>> 5) + keyPart3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyPart0 ^ (pair[1] >>> 5) + keyPart1;
                    sum -= 40503;
                }
                decoded[PairCipherState.index] = pair[0];
                decoded[PairCipherState.index + 1] = pair[1];
                PairCipherState.index += 2;
            }
            // Only the first length characters are kept, so length must not exceed the encoded
            // length.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
