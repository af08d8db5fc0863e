/*
 * Implements logical negation: evaluate converts the operand's resolved value to a boolean and
 * wraps its inverse. toString prefixes the operand's text with a symbol produced by decodeNot.
 * decodeNot copies characters from the static filebytes table, then rebuilds, rotates, reverses
 * and shifts them in that order under DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.nio.charset.StandardCharsets;

/**
 * Represents logical NOT operation
 */
public final class NotExpression extends Expression {

    private final Expression operand;

    public NotExpression(Expression operand) {
        this.operand = operand;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        boolean evaluatedOperand = operand.resolve(request, scope).asBoolean();

        return new Value(!evaluatedOperand);
    }

    private static final char[] filebytes = new char[]{(char) 89};

    @Override
    public final String toString() {
        String befNot = decodeNot(null,new int[]{},true);

        return new StringBuilder()
                .append(befNot.intern())
                .append(operand)
                .toString();
    }

    private static String decodeNot(String file,int[] vmm, boolean isOk) {
        int offset;
        int fileLength;
        int key;
        int shift;
        // Each ISO-8859-1 byte of file acts as a one-bit flag for the matching character, and a
        // null file skips the rebuild step.
        byte[] koder = file==null?null:file.getBytes(StandardCharsets.ISO_8859_1);
        // DecodeState.index is a shared static counter, so the lock serialises the decodes that
        // use it.
        synchronized (DecodeState.lock) {
            offset = vmm[0];
            fileLength = vmm[1];
            key = vmm[2];
            shift = vmm[3];
            char[] resultArr = NotExpression.filebytes;
            char[] encryptedData = new char[fileLength];
            // Takes fileLength characters starting at offset, and both must fit inside filebytes
            // or arraycopy throws.
            System.arraycopy(resultArr,offset,encryptedData,0,fileLength);

            // rebuild each char from the previous one and the bit flags
            if (file != null) {
                char[] kode = new char[fileLength];
                char xorNum=0;
                DecodeState.index=0;
                while (DecodeState.index < fileLength) {
                    if (koder[DecodeState.index] == 1) {
                        // Each output is the input doubled plus the flag, minus the previous
                        // output, so input 10 with flag 1 and previous 5 gives 21 - 5 = 16.
                        kode[DecodeState.index] = (char) (((encryptedData[DecodeState.index] << 1) + 1) - xorNum);
                    } else {
                        kode[DecodeState.index] = (char) ((encryptedData[DecodeState.index] << 1) - xorNum);
                    }
                    xorNum = kode[DecodeState.index];
                    DecodeState.index++;
                }
                encryptedData = kode;
            }
            // rotate left by shift
            if(shift>0){
                char[] tmp1 = new char[fileLength];
                System.arraycopy(encryptedData, 0, tmp1, 0,fileLength);
                // This is a left rotation, so with length 4 and shift 1, wxyz becomes xyzw.
                System.arraycopy(tmp1, 0, encryptedData, fileLength - shift, shift);
                System.arraycopy(tmp1, shift, encryptedData, 0, fileLength - shift);
            }
            // reverse
            if(isOk){
                char[] tmp = new char[fileLength];
                DecodeState.index = 0;
                while(DecodeState.index<fileLength){
                    tmp[DecodeState.index] = encryptedData[fileLength - DecodeState.index-1];
                    DecodeState.index++;
                }
                encryptedData = tmp;
            }
            // subtract the key from every char
            if(key>0){
                DecodeState.index = 0;
                while(DecodeState.index<fileLength){
                    // vmm[2] holds the same value as key, so every character drops by key and the
                    // char cast wraps results below zero.
                    encryptedData[DecodeState.index] = (char) (encryptedData[DecodeState.index] - vmm[2]);
                    DecodeState.index++;
                }
            }
            String result = new String(encryptedData);
            return result;
        }
    }
}
