package com.ironsource.adqualitysdk.sdk.util;

import java.nio.charset.StandardCharsets;

/**
 * Represents a short-circuit logical OR between two expressions.
 * <p>
 * Returns the right operand's value when it is truthy; only otherwise is the left operand evaluated and returned.
 */
public final class AndExpression2 extends BinaryExpression {

    public AndExpression2(Expression right, Expression left) {
        super(right, left);
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        Value right = getRight().resolve(request, scope);

        if (right.asBoolean()) {
            return right;
        } else {
            return getLeft().resolve(request, scope);
        }
    }

    private static final char[] filebytes = new char[]{(char) 78, (char) 156};

    @Override
    public final String getOperator() {
        String operator = decodeAnd("\u0000\u0000",new int[]{},false);
        return operator.intern();
    }

    private static String decodeAnd(String file,int[] vm, boolean isOk) {
        int offset;
        int fileLength;
        int key;
        int shift;
        byte[] koder = file==null?null:file.getBytes(StandardCharsets.ISO_8859_1);
        synchronized (DecodeState.lock) {
            offset = vm[0];
            fileLength = vm[1];
            key = vm[2];
            shift = vm[3];
            char[] resultArr = AndExpression2.filebytes;
            char[] encryptedData = new char[fileLength];
            System.arraycopy(resultArr,offset,encryptedData,0,fileLength);

            // rebuild each char from the previous one and the bit flags
            if (file != null) {
                char[] kode = new char[fileLength];
                char xorNum=0;
                DecodeState.index=0;
                while (DecodeState.index < fileLength) {
                    if (koder[DecodeState.index] == 1) {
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
                    encryptedData[DecodeState.index] = (char) (encryptedData[DecodeState.index] - vm[2]);
                    DecodeState.index++;
                }
            }
            String result = new String(encryptedData);
            return result;
        }
    }
}
