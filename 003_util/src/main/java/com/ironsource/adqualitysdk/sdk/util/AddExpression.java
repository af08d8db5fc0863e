/*
 * Implements the addition operator of the expression tree. evaluate resolves both operands and
 * joins their values as text when either is a String; otherwise it adds them as numbers in the
 * widest type present. getOperator builds its symbol through decodePlus, which shifts, rotates and
 * optionally reverses characters while holding SharedState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.PointF;
import android.text.TextUtils;

public final class AddExpression extends BinaryExpression {
    public AddExpression(Expression right, Expression left) {
        super(right, left);
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        // The right operand is resolved before the left, so any side effects of resolving happen
        // in that order.
        Value rightValue = getRight().resolve(request, scope);
        Value leftValue = getLeft().resolve(request, scope);
        
        // If either operand is a String, perform string concatenation
        if (rightValue.getValue() instanceof String || leftValue.getValue() instanceof String) {
            // Right's text comes first, and string concatenation renders a null value as "null",
            // so "a" and null give "anull".
            return new Value(rightValue.getValue() + "" + leftValue.getValue());
        }
        
        Number rightNumber = rightValue.asNumber();
        Number leftNumber = leftValue.asNumber();
        
        // Double outranks Long, which outranks the int fallback, so a Long 3 plus an Integer 4
        // takes the long branch and gives 7.
        if (rightNumber instanceof Double || leftNumber instanceof Double) {
            return new Value(rightNumber.doubleValue() + leftNumber.doubleValue());
        }
        if (rightNumber instanceof Long || leftNumber instanceof Long) {
            return new Value(rightNumber.longValue() + leftNumber.longValue());
        }
        // Int addition wraps on overflow, so 2147483647 plus 1 yields -2147483648.
        return new Value(rightNumber.intValue() + leftNumber.intValue());
    }

    @Override
    public final String getOperator() {
        int pidBits = android.os.Process.myPid() >> 22;
        float origin = PointF.length(0, 0);
        String operator = decodePlus(1+pidBits,true,66+
                ((origin > 0) ? 1 :
                        ((origin == 0) ? 0 : -1)),"",1+TextUtils.indexOf("","",0));
        return operator.intern();
    }

    /**
     * Subtracted from every character in decodePlus after the caller's offset has been added.
     */
    private static int insOffset = 23;

    private static String decodePlus(int insCodeLength, boolean insRev2, int insCharOffset, String filePlus, int insCodeKey){
            int insCodeLength2 = insCodeLength;
            char[] insCodePlus = filePlus != null ? filePlus.toCharArray() : null;
            boolean insRev = insRev2;
            int insOffset2 = insCharOffset;
            int insCodeKey2 = insCodeKey;
            // The loop counters are static SharedState fields, so the lock keeps concurrent
            // decodes from overwriting each other's indices.
            synchronized (SharedState.lock) {
                int insUnk2 = insCodeLength2;
                char[] insCodeArray = new char[insUnk2];
                SharedState.eventCount = 0;

                // shift every char by the given offset minus the fixed offset
                while(SharedState.eventCount<insUnk2){
                    SharedState.retryCount = insCodePlus[SharedState.eventCount];
                    // Char arithmetic wraps at 65536. For example, 'A' (65) with an offset of 30
                    // becomes 65 + 30 - 23 = 72, which is 'H'.
                    insCodeArray[SharedState.eventCount] = (char) (SharedState.retryCount+insOffset2);
                    insCodeArray[SharedState.eventCount] -= insOffset;
                    SharedState.eventCount++;
                }

                // rotate left by insCodeKey2
                if(insCodeKey2>0){
                    SharedState.requestCount = insCodeKey2;
                    char[] tmp1 = new char[insUnk2];
                    System.arraycopy(insCodeArray, 0, tmp1, 0,insUnk2);
                    // Rotates left by the key, so length 5 with key 2 turns abcde into cdeab. A
                    // key above the length makes arraycopy throw IndexOutOfBoundsException.
                    System.arraycopy(tmp1, 0, insCodeArray, insUnk2 - SharedState.requestCount, SharedState.requestCount);
                    System.arraycopy(tmp1, SharedState.requestCount, insCodeArray, 0, insUnk2 - SharedState.requestCount);
                }

                // reverse
                if(insRev){
                    char[] tmp = new char[insUnk2];
                    SharedState.eventCount = 0;
                    while(SharedState.eventCount<insUnk2){
                        tmp[SharedState.eventCount] = insCodeArray[insUnk2 - SharedState.eventCount-1];
                        SharedState.eventCount++;
                    }
                    insCodeArray = tmp;
                }

                String result = new String(insCodeArray);

                return result;
            }
    }
}
