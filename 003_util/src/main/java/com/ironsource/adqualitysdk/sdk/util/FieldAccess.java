/*
 * Evaluates a field access on the result of a target expression. When the target resolves to a
 * BridgeContext, the field name is looked up in that context. Any other object is read through
 * reflection, and any exception is turned into an empty Value. toString renders target, a decoded
 * one-character separator, and the field name. equals and hashCode are built from the target and
 * the field name. decode matches the pairwise routine in Assignment, uses its own key parts, and
 * locks the same shared PairCipherState.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

public final class FieldAccess extends Expression {

    /**
     * Expression that is resolved on each evaluate to get the object whose field is read.
     */
    private final Expression target;
    /**
     * Name used both for the context lookup and for the reflective field lookup.
     */
    private final String fieldName;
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
        keyPart2 = '\ue224';
        keyPart1 = '\ue4fc';
        keyPart3 = '\ud714';
        keyPart0 = '\u0215';
    }

    public FieldAccess(Expression target, String fieldName) {
        this.target = target;
        this.fieldName = fieldName;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext evalScope) {
        int step = seedEven + 125;
        seedOdd = step % 128;
        // The target is resolved fresh on every evaluate, so the field is read from its current
        // result.
        Object object = target.resolve(request, evalScope).getValue();
        // A target that evaluates to an BridgeContext is looked up by name in that scope. Reflection
        // is used only for other objects.
        if (object instanceof BridgeContext) {
            Value scope = new Value(((BridgeContext) object).lookup(fieldName));
            int next = seedOdd + 21;
            seedEven = next % 128;
            return scope;
        }
        // Plain objects are read through reflection; any failure yields an empty value.
        try {
            // getDeclaredField finds only fields declared on the runtime class itself, not
            // inherited ones. Without setAccessible, a private field throws
            // IllegalAccessException, and a null object throws NullPointerException. The catch
            // below maps each of these to new Value(null).
            return new Value(object.getClass().getDeclaredField(fieldName).get(object));
        } catch (Exception exception) {
            return new Value(null);
        }
    }

    @Override
    public final String toString() {
        // The length argument is 1 - (touchSlop >> 8). For any touch slop below 256 the shift
        // yields 0, so exactly one decoded character is kept.
        String content = new StringBuilder().append(target.toString())
                .append(decode("\u8baa\ue6ee", 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern()).append(fieldName)
                .toString();
        int step = seedOdd + 93;
        seedEven = step % 128;
        if (step % 2 != 0) {
            int guard = 12 / 0;
        }
        return content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class before casting to FieldAccess.
        if (obj != null && getClass() == obj.getClass()) {
            FieldAccess access = (FieldAccess) obj;
            // Null-safe target comparison: a null target matches only another null target.
            if (target != null) {
                int step = seedOdd + 31;
                seedEven = step % 128;
                if (!target.equals(access.target)) {
                    int next = seedOdd + 49;
                    seedEven = next % 128;
                    return false;
                }
            } else if (access.target != null) {
                return false;
            }
            // A non-null field name decides through String.equals. Otherwise both names must be
            // null.
            if (fieldName != null) {
                return fieldName.equals(access.fieldName);
            }
            if (access.fieldName == null) {
                int step = seedOdd + 29;
                seedEven = step % 128;
                if (step % 2 != 0) {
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
        int step = seedEven + 43;
        seedOdd = step % 128;
        if (step % 2 == 0) {
            int guard = 54 / 0;
        }
        int result;
        if (target != null) {
            result = target.hashCode();
        } else {
            result = 0;
        }
        // Uses the same pattern as Assignment: 31 * targetHash + nameHash, with null fields
        // counted as 0. For example, target hash 1 and name hash 4 give 35.
        int var1 = result * 31;
        int nameHash;
        if (fieldName != null) {
            nameHash = fieldName.hashCode();
        } else {
            nameHash = 0;
        }
        int result2 = var1 + nameHash;
        int next = seedOdd + 23;
        seedEven = next % 128;
        return result2;
    }

    // Decodes an obfuscated string literal, two characters at a time, and keeps the first length characters.
    private static String decode(String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] decoded = new char[source.length];
            // Resets the shared index, which Assignment.decode also uses, so the lock must be held
            // before this line.
            PairCipherState.index = 0;
            char[] pair = new char[2];
            while (PairCipherState.index < source.length) {
                pair[0] = source[PairCipherState.index];
                pair[1] = source[PairCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Runs 16 rounds with the same sum schedule as Assignment.decode, but with
                    // this class's key parts. Each half is reduced by a shifted mix of the other
                    // half, and char arithmetic keeps every result within 16 bits.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyPart2 ^ (pair[0] >>> 5) + keyPart3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyPart0 ^ (pair[1] >>> 5) + keyPart1;
                    sum -= 40503;
                }
                decoded[PairCipherState.index] = pair[0];
                decoded[PairCipherState.index + 1] = pair[1];
                PairCipherState.index += 2;
            }
            // length must not exceed the encoded length. Here it is one character out of the two
            // that were decoded.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
