/*
 * Reports two activity events to the bridge, but only when BridgeContext.hasPermissions accepts
 * the activity together with the permission list given at construction. Each event decodes its own
 * suffix and passes it to dispatchIfPermitted. dispatchIfPermitted prepends a decoded prefix,
 * dispatches the command at once and queues a PermissionGrantedAction that sends it again through
 * TaskExecutor. In both dispatches the activity is the only argument. Decoding moves static cursor
 * fields in DecodeState2 and is serialized on DecodeState2.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class PermissionChecker implements ActivityCallback {

    /**
     * Stored as the caller passed it and read on every event.
     */
    private List<String> permissions;
    /**
     * Package-visible so that PermissionGrantedAction reaches the same bridge when its queued task
     * runs.
     */
    final BridgeContext bridgeContext;

    // Parameters of the string decoder
    private static int indexOffset;
    private static int lengthOffset;
    private static int charOffset;
    private static byte[] byteTable;
    private static short[] shortTable;

    // Branch counters: parityEven always stays even, parityOdd always stays odd
    private static int parityEven = 0;
    private static int parityOdd = 1;

    static {
        indexOffset = -1315880136;
        lengthOffset = 95;
        charOffset = -187770579;
        byteTable = new byte[]{};
    }

    PermissionChecker(BridgeContext bridgeContext, List<String> permissions) {
        this.bridgeContext = bridgeContext;
        this.permissions = permissions;
    }

    @Override
    public final void onActivityIdle(Activity activity) {
        int b = 2 % 2;
        int step = parityOdd + 111;
        parityEven = step % 128;
        if (step % 2 != 0) {
        }
        // The decoded suffix is the only thing that tells this event apart from
        // onActivityReturned, since both go through dispatchIfPermitted.
        dispatchIfPermitted(decodeString((short) TextUtils.getCapsMode("", 0, 0), 187770690 - (ViewConfiguration.getScrollBarSize() >> 8), -84 - TextUtils.indexOf("", "", 0), 1315880135 - MotionEvent.axisFromString(""), (byte) (14 - TextUtils.indexOf("", '0'))).intern(), activity, this.permissions);
        int next = parityEven + 79;
        parityOdd = next % 128;
        if (next % 2 == 0) {
            int trap = 42 / 0;
        }
    }

    @Override
    public final void onActivityReturned(Activity activity) {
        int b = 2 % 2;
        int step = parityEven + 55;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }
        // The seed, charBase, length base, table start and XOR key are each computed from a
        // platform reading plus a fixed base.
        short seed = (short) View.resolveSizeAndState(0, 0, 0);
        int charBase = 187770690 + (ViewConfiguration.getJumpTapTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        dispatchIfPermitted(decodeString(
                seed,
                charBase,
                -79 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                1315880146 + (ViewConfiguration.getScrollBarSize() >> 8),
                (byte) (-113 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), activity, this.permissions);
        int next = parityEven + 31;
        parityOdd = next % 128;
        if (next % 2 == 0) {
        }
    }

    private void dispatchIfPermitted(String str, Activity activity, List<String> list) {
        int b = 2 % 2;
        int step = parityEven + 13;
        parityOdd = step % 128;
        if (step % 2 == 0) {
        }

        // When the check fails, the method returns without dispatching or queueing anything, so
        // the event is not reported at all.
        if (BridgeContext.hasPermissions(activity, list)) {

            String intern = decodeString(
                    (short) View.MeasureSpec.getSize(0),
                    187770644 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    -78 + View.combineMeasuredStates(0, 0),
                    1315880160 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (byte) (-78 + Color.blue(0))).intern();

            // The shared decoded prefix comes first, followed by the per-event suffix.
            String command = intern + str;

            // The immediate dispatch uses flags true and false, and the queued action repeats it
            // with false and false. The bridge therefore receives each permitted event twice.
            BridgeContext.dispatchCommand(this.bridgeContext, command, true, false, Collections.singletonList(activity));

            TaskExecutor.execute(new PermissionGrantedAction(this, command, activity));

            int next = parityEven + 29;
            parityOdd = next % 128;
            if (next % 2 == 0) {
            }
        }
    }

    // Rebuilds a command name from the tables; each char adds to the previous one
    private static String decodeString(short seed, int charBase, int lengthBase, int start, byte key) {
        String result;
        synchronized (DecodeState2.LOCK) {
            StringBuilder sb = new StringBuilder();
            // A sum of -1 is a sentinel meaning the length is stored in the table at start +
            // indexOffset. Any other sum is the length itself.
            int length = lengthBase + lengthOffset;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[start + indexOffset] + lengthOffset);
                } else {
                    length = (short) (shortTable[start + indexOffset] + lengthOffset);
                }
            }
            // A length of zero or less reads no table entries and yields an empty result.
            if (length > 0) {
                // The cursor starts at the highest slot for this string and walks down. With
                // length 4 and base = start + indexOffset, the reads are base+2, base+1 and base.
                // When the length came from the table, they are base+3, base+2 and base+1, which
                // skips the length slot.
                DecodeState2.position = start + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                DecodeState2.key = key;
                // The first char comes from charBase alone. Each later char is the previous char
                // plus ((table value + seed) XOR key), with that term computed at byte or short
                // width.
                DecodeState2.current = (char) (charBase + charOffset);
                sb.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                for (DecodeState2.count = 1; DecodeState2.count < length; DecodeState2.count++) {
                    // byteTable takes precedence, and shortTable is read only when byteTable is
                    // null.
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState2.position--];
                        // The cast wraps within char range: a previous char of 97 plus a term of 1
                        // gives 98.
                        DecodeState2.current = (char) (DecodeState2.previous + ((byte) (value + seed) ^ DecodeState2.key));
                    } else {
                        short value = shortTable[DecodeState2.position--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((short) (value + seed) ^ DecodeState2.key));
                    }
                    sb.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                }
            }
            result = sb.toString();
        }
        return result;
    }

}
