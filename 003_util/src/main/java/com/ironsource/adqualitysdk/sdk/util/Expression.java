package com.ironsource.adqualitysdk.sdk.util;

public abstract class Expression {

    private static int branchSeed = 0;
    private static int branchState = 1;

    private static char[] ActivityTracker$DecodeStateH = {'\026', '&', '\021'};

    public abstract Value evaluate(Request request, BridgeContext bridgeContext);

    static String join(Object[] objectArray) {
        int parity = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (Object object : objectArray) {
            if (!first) {
                stringBuilder.append(decryptString("\000\000", new int[] {0, 2, 0, 1}, true).intern());
            }
            if (object instanceof String) {
                int next = branchState + 87;
                branchSeed = next % 128;
                stringBuilder.append(decryptString("\000", new int[] {2, 1, 0, 0}, false).intern());
                stringBuilder.append(object);
                stringBuilder.append(decryptString("\000", new int[] {2, 1, 0, 0}, false).intern());
            } else {
                stringBuilder.append(object);
                int next = branchState + 101;
                branchSeed = next % 128;
            }
            first = false;
            int next = branchSeed + 9;
            branchState = next % 128;
        }
        return stringBuilder.toString();
    }

    public final Value resolve(Request request, BridgeContext bridgeContext) {
        Value value;
        int parity = 2 % 2;
        Expression expression = this;
        while (true) {
            value = expression.evaluate(request, bridgeContext);
            if (value == null) break;
            int next = branchState + 39;
            branchSeed = next % 128;
            if (!(value.getValue() instanceof Expression)) break;
            next = branchState + 83;
            branchSeed = next % 128;
            expression = (Expression) value.getValue();
            next = branchState + 65;
            branchSeed = next % 128;
        }
        return value;
    }

    private static String decryptString(String bits, int[] params, boolean reverse) {
        String result;
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
            synchronized (DecodeStateH.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = ActivityTracker$DecodeStateH;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    char previous = '\u0000';
                    for (DecodeStateH.index = 0; DecodeStateH.index < length; DecodeStateH.index++) {
                        if (bitBytes[DecodeStateH.index] == 1) {
                            decoded[DecodeStateH.index] = (char) ((chars[DecodeStateH.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeStateH.index] = (char) ((chars[DecodeStateH.index] << 1) - previous);
                        }
                        previous = decoded[DecodeStateH.index];
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (DecodeStateH.index = 0; DecodeStateH.index < length; DecodeStateH.index++) {
                        reversed[DecodeStateH.index] = chars[length - DecodeStateH.index - 1];
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    for (DecodeStateH.index = 0; DecodeStateH.index < length; DecodeStateH.index++) {
                        chars[DecodeStateH.index] = (char) (chars[DecodeStateH.index] - params[2]);
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
