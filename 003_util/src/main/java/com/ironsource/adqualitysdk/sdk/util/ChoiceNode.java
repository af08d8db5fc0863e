package com.ironsource.adqualitysdk.sdk.util;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class ChoiceNode extends IndentedStatement {
    private final Statement[] children;

    public ChoiceNode(List<Statement> children, byte depth) {
        super(depth);
        this.children = new Statement[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        Value result = new Value(null);

        Request cloneReq = new Request(request);
        for (Statement statement : children) {
            result = statement.evaluate(cloneReq, scope);
            if (!result.isReturn() &&
                    !result.isBreak() &&
                    !result.isContinue()) {
                request.advance();
            } else {
                break;
            }
        }
        return result;
    }

    @Override
    public final int size(Request request) {
        int result = 0;
        for (int index = 0; index < request.count(); index++) {
            result += children[index].width();
        }
        return result;
    }

    @Override
    public final int width() {
        int result = 2;
        for (Statement child : children) {
            result += child.width();
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode((char) (10257 - (ViewConfiguration.getTouchSlop() >> 8)), "\0\0\0\0", "", "", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern());
        for (Statement child : children) {
            appendIndent(builder);
            builder.append(child.toString());
            builder.append(decode((char) (63990 + (ViewConfiguration.getTapTimeout() >> 16)), "\0\0\0\0", "", "", 1277975540 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        }
        appendOuterIndent(builder);
        long uptimeMillis = SystemClock.uptimeMillis();
        builder.append(decode((char) (19365 - (KeyEvent.getMaxKeyCode() >> 16)), "\0\0\0\0", "", "", 1550485432 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern());

        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChoiceNode that = (ChoiceNode) o;
        return Arrays.equals(children, that.children);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(children);
    }

    private static char cipherKeyChar = '\u0000';
    private static int cipherKeyInt = 1855457386;
    private static long cipherKeyLong = 0;

    // Decodes an obfuscated string literal.
    static private String decode(char keyChar, String feed, String seed, String message, int offset) {
        char[] cipherMessage = message != null ? message.toCharArray() : null;
        char[] cipherProduct = seed != null ? seed.toCharArray() : null;
        char[] cipherUsing = feed != null ? feed.toCharArray() : null;
        synchronized (com.ironsource.adqualitysdk.sdk.util.CharCipher.lock) {
            char[] cipherNew = (char[]) cipherProduct.clone();
            char[] cipherReserve = (char[]) cipherUsing.clone();
            cipherNew[0] ^= keyChar;
            cipherReserve[2] += (char) offset;
            int l = cipherMessage.length;
            char[] c = new char[l];
            com.ironsource.adqualitysdk.sdk.util.CharCipher.index = 0;
            while (com.ironsource.adqualitysdk.sdk.util.CharCipher.index < l) {
                int i2 = (com.ironsource.adqualitysdk.sdk.util.CharCipher.index + 2) % 4;
                int i3 = (com.ironsource.adqualitysdk.sdk.util.CharCipher.index + 3) % 4;
                com.ironsource.adqualitysdk.sdk.util.CharCipher.state = (char) ((cipherNew[com.ironsource.adqualitysdk.sdk.util.CharCipher.index % 4] * 32718 + cipherReserve[i2]) % 65535);
                cipherReserve[i3] = (char) ((cipherNew[i3] * 32718 + cipherReserve[i2]) / 65535);
                cipherNew[i3] = com.ironsource.adqualitysdk.sdk.util.CharCipher.state;
                c[com.ironsource.adqualitysdk.sdk.util.CharCipher.index] = (char) (cipherMessage[com.ironsource.adqualitysdk.sdk.util.CharCipher.index] ^ cipherNew[i3] ^ cipherKeyLong ^ cipherKeyInt ^ cipherKeyChar);
                com.ironsource.adqualitysdk.sdk.util.CharCipher.index += 1;
            }
            message = new String(c);
        }
        return message;
    }

}
