/*
 * Implements a post-increment over a named variable: evaluate reads the variable through the
 * ErrorInfo operand, writes the value plus one back into the Request under the operand's name, and
 * returns the old value. toString rebuilds the expression text as the operand's text followed by a
 * suffix decoded from two ints by a 16-round keyed block routine under the IntTableUtils lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.widget.ExpandableListView;

/**
 * An Expression which increments the value of the specified variable by 1 and yields
 * its previous value.
 */
public final class IncrementOperation extends Expression {
    public IncrementOperation(ErrorInfo operand) {
        this.operand = operand;
    }

    private ErrorInfo operand;
    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        // Resolved before the write, so this is the value the caller sees: for x = 4 the request
        // ends with 5 and 4 is returned.
        Value value = operand.resolve(request, scope);
        Number number = value.asNumber();
        // Writes a value of the variable's width, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        // The value read before the write is returned.
        request.put(operand.getName(), number instanceof Double ? (Object) (number.doubleValue() + 1)
                : number instanceof Long ? (Object) (number.longValue() + 1) : (Object) (number.intValue() + 1));
        return value;
    }

    @Override
    public final String toString() {
        return operand.toString() + decodeKeyedString(new int[]{1434514374, -525193839}, 2 - ExpandableListView.getPackedPositionType(0L)).intern();
    }

    private static int[] roundKeys = {-1714963948, 474887842, -78687186, -411686627, 1869695202, -258090639,
            -1683639541, 1988691961, -227722451, -676888897, 1045490908, 184116841, 1505269328,
            -69759961, -1713389253, -826280666, 1765738073, -1645437719};

    // Decodes an obfuscated string constant, two ints per block.
    private static String decodeKeyedString(int[] encryptedData, int length) {
        synchronized (IntTableUtils.LOCK) {
            final char[] block = new char[4];
            // Each int yields two chars, so the buffer holds twice the input count; the length
            // argument then trims the returned string.
            final char[] resultChars = new char[encryptedData.length << 1];
            // A clone, so reversing it never touches the shared roundKeys table.
            int[] key = (int[]) roundKeys.clone();

            IntTableUtils.reserved1 = 0;
            // Steps two ints at a time and also reads index + 1, so the input needs an even count.
            while (IntTableUtils.reserved1 < encryptedData.length) {
                block[0] = (char) (encryptedData[IntTableUtils.reserved1] >> 16);
                block[1] = (char) (encryptedData[IntTableUtils.reserved1]);
                block[2] = (char) (encryptedData[IntTableUtils.reserved1 + 1] >> 16);
                block[3] = (char) (encryptedData[IntTableUtils.reserved1 + 1]);
                IntTableUtils.reserved2 = (block[0] << 16) + block[1];
                IntTableUtils.reserved3 = (block[2] << 16) + block[3];
                // Reversed before each block and reversed back after it, so every block is
                // processed with the round keys in reverse order.
                IntTableUtils.reverseInPlace(key);
                int round = 0;

                while (round < 16) {

                    // One round: mix a key into the left half, feed it through the lookup into the
                    // right half, then swap the halves.
                    IntTableUtils.reserved2 = IntTableUtils.reserved2 ^ key[round];
                    IntTableUtils.reserved3 = IntTableUtils.tableLookup(IntTableUtils.reserved2) ^ IntTableUtils.reserved3;

                    int temp = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = temp;

                    ++round;
                }
                // Reuses round as a temporary to undo the swap made by the last round before the
                // two final key XORs.
                round = IntTableUtils.reserved2;
                IntTableUtils.reserved2 = IntTableUtils.reserved3;
                IntTableUtils.reserved3 = round;
                IntTableUtils.reserved3 ^= key[16];
                IntTableUtils.reserved2 ^= key[16 + 1];
                int[] encoded = new int[]{IntTableUtils.reserved2, IntTableUtils.reserved3};
                // The unsigned shift by 16 takes the high half of each int; the char cast on the
                // next line takes the low half.
                block[0] = (char) (encoded[0] >>>
                        32 - 16);
                block[1] = (char) (encoded[0]);
                block[2] = (char) (encoded[1] >>>
                        32 - 16);
                block[3] = (char) (encoded[1]);
                IntTableUtils.reverseInPlace(key);
                resultChars[IntTableUtils.reserved1 << 1] = block[0];
                resultChars[(IntTableUtils.reserved1 << 1) + 1] = block[1];
                resultChars[(IntTableUtils.reserved1 << 1) + 2] = block[2];
                resultChars[(IntTableUtils.reserved1 << 1) + 3] = block[3];

                IntTableUtils.reserved1 += 2;
            }
            return new String(resultChars, 0, length);
        }
    }
}
