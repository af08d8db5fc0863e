/*
 * A Statement that hands evaluation to a single Expression, passing the caller's Request through
 * unchanged, and yields a Value holding null when there is no delegate. Equality and hashing
 * depend only on the delegate and the exact class, so a FlagWrapper never equals a plain Wrapper2
 * with the same delegate. toString appends a decoded suffix to the delegate's text, or returns a
 * decoded placeholder, using a table-driven decryptString that keeps its cursor in DecryptState.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class Wrapper2 extends Statement
{
    private final Expression delegate;
    /**
     * tableOffset shifts table positions, lengthBias adjusts lengths and charOffset shifts the
     * first char; all three feed decryptString.
     */
    private static int tableOffset;
    private static int lengthBias;
    private static int charOffset;
    private static byte[] byteTable;
    /**
     * Read only when byteTable is null; byteTable is used whenever it is set.
     */
    private static short[] shortTable;

    static {
        tableOffset = -1760077769;
        lengthBias = 98;
        charOffset = 116114876;
        byteTable = new byte[]{0};
    }

    public Wrapper2(final Expression delegate) {
        this.delegate = delegate;
    }

    final Expression getDelegate() {
        return delegate;
    }

    @Override
    public Value evaluate(final Request request, final BridgeContext bridgeContext) {
        if (this.delegate == null) {
            return new Value(null);
        }
        return this.delegate.resolve(request, bridgeContext);
    }

    @Override
    public String toString() {
        if (this.delegate != null) {
            return new StringBuilder().append(this.delegate)
                    .append(decryptString((short) View.MeasureSpec.getSize(0), -116114817 + Color.alpha(0),
                    -97 - TextUtils.getOffsetAfter("", 0), 1760077769 + (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    (byte) (48 + TextUtils.indexOf("", '0', 0))).intern()).toString();
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        return decryptString((short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                -116114816 + TextUtils.lastIndexOf("", '0', 0, 0), -98 - (byte) KeyEvent.getModifierMetaStateMask(),
                1760077770 + TextUtils.indexOf("", '0', 0, 0), (byte) (46 - TextUtils.lastIndexOf("", '0', 0, 0)))
                .intern();
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        boolean b2 = true;
        if (this == o) {
            return true;
        }
        // Same class with a delegate compares the delegates; same class without one matches only
        // another null delegate; anything else is false.
        if (o != null && this.getClass() == o.getClass()) {
            if (this.delegate != null) {
                return this.delegate.equals(((Wrapper2)o).delegate);
            }
        }
        else {
            b2 = false;
        }
        if (!b2) {
            return false;
        }
        final Wrapper2 wrapper2 = (Wrapper2)o;
        if (wrapper2.delegate != null) {
            b = false;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // The delegate's hash, or 0 without one, which agrees with equals because equals also
        // looks only at the delegate.
        int n;
        if (this.delegate != null) {
            n = this.delegate.hashCode();
        }
        else {
            n = 0;
        }
        return n;
    }

    // Decodes an obfuscated string literal from the lookup tables.
    private static String decryptString(short delta, int first, int length, int position, byte mask) {
        synchronized (DecryptState.lock) {
            StringBuilder builder = new StringBuilder();
            // A biased length of -1 means the real length is stored in the table at the given
            // position, also biased.
            int count = length + lengthBias;
            boolean fromTable = count == -1;
            if (fromTable) {
                if (byteTable != null) {
                    count = (byte) (byteTable[position + tableOffset] + lengthBias);
                } else {
                    count = (short) (shortTable[position + tableOffset] + lengthBias);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // The cursor starts at the run's last entry and moves down, skipping the length
                // entry when one was read; for example, count 3 without a table length starts at
                // position + tableOffset + 1 and reads that entry and the one below it.
                DecryptState.index = position + count - 2 + tableOffset + (fromTable ? 1 : 0);
                DecryptState.mode = mask;
                // The first char comes straight from first + charOffset; each later char is the
                // previous one plus the table value, shifted by delta and XORed with mask, so with
                // previous 'a' and an adjusted value of 1 the next char is 'b'.
                DecryptState.current = (char) (first + charOffset);
                builder.append(DecryptState.current);
                DecryptState.previous = DecryptState.current;
                DecryptState.step = 1;
                while (DecryptState.step < count) {
                    if (byteTable != null) {
                        byte value = byteTable[DecryptState.index--];
                        DecryptState.current = (char) (DecryptState.previous + ((byte) (value + delta) ^ DecryptState.mode));
                    } else {
                        short value = shortTable[DecryptState.index--];
                        DecryptState.current = (char) (DecryptState.previous + ((short) (value + delta) ^ DecryptState.mode));
                    }
                    builder.append(DecryptState.current);
                    DecryptState.previous = DecryptState.current;
                    DecryptState.step++;
                }
            }
            return builder.toString();
        }
    }
}
