package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExpressionList extends Expression {
    private final Expression[] items;

    private static long EncryptionpublicKey = -6687582292312828947L;
    private static int EncryptionpublicKeyOffset = 0;
    private static char EncryptionuseXorEnc = '\u0000';

    private static int branchSeed = 0;
    private static int branchState = 1;

    public ExpressionList(List<Expression> list) {
        this.items = new Expression[list.size()];
        list.toArray(this.items);
    }

    @Override
    public final Value evaluate(Request request, BridgeContext bridgeContext) {
        int parity = 2 % 2;
        ArrayList<Object> arrayList = new ArrayList<Object>();
        for (Expression expression : this.items) {
            int next = branchSeed + 71;
            branchState = next % 128;
            arrayList.add(expression.resolve(request, bridgeContext).getValue());
            next = branchState + 99;
            branchSeed = next % 128;
        }
        return new Value(arrayList);
    }

    @Override
    public final String toString() {
        int parity = 2 % 2;
        String string = "" + decryptString((char) (11240 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), "\u53ED\u6480\uEF56\uA330", "\uA941\uC7F3\uE8AC\u602B", "\u4C8F", -1396182103 - KeyEvent.getDeadChar(0, 0)).intern() + ExpressionList.join(this.items) + decryptString((char) (46207 + KeyEvent.normalizeMetaState(0)), "\u53ED\u6480\uEF56\uA330", "\uAA81\u684A\u7F54\uC4B4", "\u686D", 1416121002 - Drawable.resolveOpacity(0, 0)).intern();
        int next = branchState + 81;
        branchSeed = next % 128;
        return string;
    }

    @Override
    public final boolean equals(Object object) {
        int parity = 2 % 2;
        int next = branchSeed + 27;
        branchState = next % 128;
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        next = branchState + 121;
        branchSeed = next % 128;
        if (this.getClass() != object.getClass()) {
            return false;
        }
        ExpressionList expressionList = (ExpressionList) object;
        return Arrays.equals(this.items, expressionList.items);
    }

    @Override
    public final int hashCode() {
        int parity = 2 % 2;
        int next = branchState + 63;
        branchSeed = next % 128;
        int hash = Arrays.hashCode(this.items);
        next = branchSeed + 89;
        branchState = next % 128;
        return hash;
    }

    private static String decryptString(char seed, String carryChars, String keyChars, String data, int offset) {
        char[] dataArray = data != null ? data.toCharArray() : null;
        char[] keyArray = keyChars != null ? keyChars.toCharArray() : null;
        char[] carryArray = carryChars != null ? carryChars.toCharArray() : null;
        synchronized (CharCipher.lock) {
            char[] key = (char[]) keyArray.clone();
            char[] carry = (char[]) carryArray.clone();
            key[0] ^= seed;
            carry[2] += (char) offset;
            int length;
            char[] decoded = new char[length = dataArray.length];
            for (CharCipher.index = 0; CharCipher.index < length; CharCipher.index++) {
                int carryIndex = (CharCipher.index + 2) % 4;
                int keyIndex = (CharCipher.index + 3) % 4;
                CharCipher.charValue = (char) ((key[CharCipher.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[keyIndex] = (char) ((key[keyIndex] * 32718 + carry[carryIndex]) / 65535);
                key[keyIndex] = CharCipher.charValue;
                decoded[CharCipher.index] = (char) (int) (dataArray[CharCipher.index] ^ key[keyIndex] ^ EncryptionpublicKey ^ EncryptionpublicKeyOffset ^ EncryptionuseXorEnc);
            }
            return new String(decoded);
        }
    }
}
