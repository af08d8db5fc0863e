/*
 * Wraps one evaluation result, such as the list built by ExpressionList.evaluate, with flags that
 * control-flow code sets by chaining setReturn, markBreak or markContinue. asBoolean and asNumber
 * convert the wrapped object by its runtime type without parsing strings. toString puts String
 * values between two strings decoded at call time. Every method also advances the static
 * branchSeed and branchState counters, which asBoolean reads for a null value.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Holds one result plus three markers (returning, breaking, continuing); nothing in this class clears
 * breaking or continuing once set.
 */
public final class Value {
    /**
     * Decoding table and offset for decryptString: each output char is a table entry minus
     * EncryptionpublicKeyOffset.
     */
    private static char EncryptionpublicKeyChars[] = {'ì'};;
    private static int EncryptionpublicKeyOffset = 202 - '\0';
    /**
     * Both flags are true and never reassigned in this class, so decryptString always takes its
     * first branch.
     */
    private static boolean EncryptionuseXorEnc = true;
    private static boolean EncryptionuseShiftEnc = true;
    /**
     * Set only by the constructor and may be null, which asBoolean treats as false and asNumber as
     * no number.
     */
    private Object value;
    private boolean returning;
    private boolean breaking;
    private boolean continuing;

    // Counters of the obfuscated control flow: branchSeed stays even, branchState stays odd.
    private static int branchSeed = 0;
    private static int branchState = 1;

    public Value(Object value) {
        this.value = value;
    }

    /**
     * Returns the wrapped object unchanged; Expression.resolve uses it to see whether the result
     * is another Expression to evaluate.
     */
    public final Object getValue() {
        Object object = null;
        int parity = 2 % 2;
        int next = branchSeed + 1;
        branchState = next % 128;
        object = value;
        next = branchSeed + 11;
        branchState = next % 128;
        return object;
    }

    public final boolean asBoolean() {
        int parity = 2 % 2;
        int next = branchState + 49;
        branchSeed = next % 128;
        // A null value returns false: branchSeed is even, so branchSeed + 13 is odd; for example,
        // branchSeed 0 gives next 13, and 13 % 2 == 0 is false.
        if (value == null) {
            next = branchSeed + 13;
            branchState = next % 128;
            return next % 2 == 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Integer and Long give false only at zero, so Long 0L gives false and Integer -3 gives
        // true.
        if (value instanceof Integer) {
            return ((Integer) value).intValue() != 0;
        }
        if (value instanceof Long) {
            next = branchState + 125;
            branchSeed = next % 128;
            return ((Long) value).longValue() != 0L;
        }
        if (value instanceof Double) {
            // Both 0.0 and -0.0 compare equal to 0.0 and give false; NaN is not equal to anything,
            // so it gives true.
            if (((Double) value).doubleValue() == 0.0) {
                return false;
            }
            next = branchSeed + 21;
            branchState = next % 128;
            return true;
        }
        if (value instanceof String) {
            // TextUtils.isEmpty is true for an empty string, so "" gives false while " " gives
            // true.
            if (TextUtils.isEmpty((String) value)) {
                return false;
            }
            next = branchSeed + 105;
            branchState = next % 128;
            next = branchState + 109;
            branchSeed = next % 128;
            return true;
        }
        // Any other type, such as a Float or the list from ExpressionList, counts as true, even a
        // Float of zero.
        return true;
    }

    /**
     * Returns the wrapped object only if it is an Integer, Long or Double, keeping its boxed type;
     * strings are not parsed, so "5" or a Float gives null.
     */
    public final Number asNumber() {
        int parity = 2 % 2;
        int next = branchSeed + 51;
        branchState = next % 128;
        if (value instanceof Integer) {
            Integer integer = (Integer) value;
            next = branchSeed + 11;
            branchState = next % 128;
            return integer;
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Double) {
            return (Double) value;
        }
        return null;
    }

    public final boolean isReturn() {
        int parity = 2 % 2;
        int next = branchSeed + 63;
        branchState = next % 128;
        return returning;
    }

    /**
     * Sets or clears the return flag and returns this, so a caller can write new
     * Value(x).setReturn(true).
     */
    public final Value setReturn(boolean returning) {
        int parity = 2 % 2;
        int next = branchSeed + 115;
        branchState = next % 128;
        this.returning = returning;
        next = branchSeed + 115;
        branchState = next % 128;
        return this;
    }

    public final boolean isBreak() {
        int parity = 2 % 2;
        int next = branchState + 25;
        branchSeed = next % 128;
        boolean isBreak = breaking;
        next = branchState + 15;
        branchSeed = next % 128;
        return isBreak;
    }

    /**
     * Nothing clears it, so a breaking value stays breaking.
     */
    public final Value markBreak() {
        int parity = 2 % 2;
        int next = branchSeed + 71;
        branchState = next % 128;
        breaking = true;
        next = branchSeed + 99;
        branchState = next % 128;
        return this;
    }

    public final boolean isContinue() {
        int parity = 2 % 2;
        int next = branchSeed + 59;
        branchState = next % 128;
        boolean isContinue = continuing;
        next = branchSeed + 121;
        branchState = next % 128;
        return isContinue;
    }

    public final Value markContinue() {
        int parity = 2 % 2;
        int next = branchState + 113;
        branchSeed = next % 128;
        continuing = true;
        next = branchState + 9;
        branchSeed = next % 128;
        return this;
    }

    @Override
    public final String toString() {
        int parity = 2 % 2;
        int next = branchState + 1;
        branchSeed = next % 128;
        // Only String values are placed between the two decoded strings; any other value,
        // including null, goes through string concatenation, so null prints as null.
        if (value instanceof String) {
            String string = "" + decryptString(null, 127 + (ViewConfiguration.getScrollBarSize() >> 8), null, "\u0081").intern() + this.value + decryptString(null, 128 + ExpandableListView.getPackedPositionChild(0L), null, "\u0081").intern();
            next = branchSeed + 109;
            branchState = next % 128;
            return string;
        }
        return "" + this.value;
    }

    /**
     * The length of p_Key sets the output length, and position i reads the p_Key byte at length -
     * 1 - i, adds p_Context, looks that index up in the table and subtracts the offset.
     */
    private static String decryptString(String p_Src, int p_Context, int[] p_in_Array, String p_Key) {
        try {
            byte[] p_Key_bytes = ((null) != (p_Key)) ? p_Key.getBytes("ISO-8859-1") : null;
            char[] p_Src_charArray = (p_Src == null) ? null : p_Src.toCharArray();
            // Loop counters live in shared SharedState fields, so the whole decode must hold its
            // lock.
            synchronized (SharedState.lock) {
                char[] table = EncryptionpublicKeyChars;
                int tableOffset = EncryptionpublicKeyOffset;

                if (EncryptionuseShiftEnc) {
                    char[] decoded = new char[SharedState.depth = p_Key_bytes.length];
                    for (SharedState.offset = 0; SharedState.offset < SharedState.depth; SharedState.offset++) {
                        decoded[SharedState.offset] = (char) (table[p_Key_bytes[SharedState.depth - 1 - SharedState.offset] + p_Context] - tableOffset);
                    }
                    return new String(decoded);
                }
                if (EncryptionuseXorEnc) {
                    char[] decoded = new char[SharedState.depth = p_Src_charArray.length];
                    for (SharedState.offset = 0; SharedState.offset < SharedState.depth; SharedState.offset++) {
                        decoded[SharedState.offset] = (char) (table[p_Src_charArray[SharedState.depth - 1 - SharedState.offset] - p_Context] - tableOffset);
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[SharedState.depth = p_in_Array.length];
                for (SharedState.offset = 0; SharedState.offset < SharedState.depth; SharedState.offset++) {
                    decoded[SharedState.offset] = (char) (table[p_in_Array[SharedState.depth - 1 - SharedState.offset] - p_Context] - tableOffset);
                }
                return new String(decoded);
            }
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    /**
     * Casting to T lets a checked Throwable escape without a throws clause; the RuntimeException
     * return type only lets callers write throw rethrow(t), because the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
