/*
 * Wraps a value reached through reflection (a field on a target object, a collection or a map) and
 * exposes it to a bridge through invoke. invoke turns a method name into one of ten actions: read,
 * write, the has/get checks for field, collection and map, the parent, and the target. Unmatched
 * names are reported as unknown functions through the router. Exceptions are logged with the
 * method name. The two string decoders share static tables and lock-guarded static position
 * counters, so concurrent decoding cannot interleave.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectValue<T> extends BaseCommand implements Command, Result<T> {
    /**
     * Each constructor sets only one of field, collection or map. target is the object the field
     * is read from, or the value that get returns in collection or map mode.
     */
    private Field field;
    private Object target;
    private Collection collection;
    private Map map;
    private Result parent;

    ReflectValue(Field field, Object target, Result parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    ReflectValue(Collection collection, Object target, Result parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    ReflectValue(Map map, Object target, Result parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    /**
     * Field mode wins over the other modes. It reads field.get(target) and returns null if access
     * fails. Collection or map mode returns target, not the collection or map itself. A wrapper
     * with none of the three set returns null.
     */
    @Override
    public final T get() {
        if (hasField()) {
            try {
                return (T) field.get(target);
            } catch (Exception e) {
            }
            return null;
        }

        if (hasCollection() || hasMap()) {
            return (T) target;
        }

        return null;
    }

    /**
     * Writes only in field mode, and access errors are ignored. In collection or map mode this
     * does nothing.
     */
    private void set(T value) {
        if (hasField()) {
            try {
                field.set(target, value);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        return collection != null;
    }

    private boolean hasMap() {
        return map != null;
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return this.map;
    }

    private Result getParent() {
        return parent;
    }

    private Object getTarget() {
        return target;
    }

    /**
     * The hash switch only narrows the candidates. The equals check against the decoded name
     * confirms the match, so an unrelated name whose hash collides keeps action at -1 and goes to
     * the unknown-function path.
     */
    @Override
    public final Object invoke(BridgeContext context, final String methodName, List<Object> parameters, BridgeCallback callback, Request request) {
        try {
            int action = -1;
            // Method names are matched against obfuscated strings, preselected by hash code
            switch (methodName.hashCode()) {
                case -2039060844:
                    if (methodName.equals(decodeShuffled("", new int[]{}, true).intern())) {
                        action = 5;
                    }
                    break;

                case -1661939189:
                    if (methodName.equals(decodeXor((char) (-48 + AndroidCharacter.getMirror('0')),
                            35 - TextUtils.getOffsetAfter("", 0),
                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        action = 9;
                    }
                    break;

                case -1249356250:
                    if (methodName.equals(decodeXor((char) (4609 - TextUtils.indexOf("", '0', 0)),
                            20 + ExpandableListView.getPackedPositionType(0L),
                            6 - (android.os.Process.myTid() >> 22)).intern())) {
                        action = 7;
                    }
                    break;

                case 100472786:
                    if (methodName.equals(decodeShuffled("", new int[]{}, true).intern())) {
                        action = 6;
                    }
                    break;

                case 429960040:
                    if (methodName.equals(decodeXor((char) (-16738284 - Color.rgb(0, 0, 0)),
                            8 - (KeyEvent.getMaxKeyCode() >> 16),
                            12 + (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        action = 4;
                    }
                    break;

                case 700591008:
                    if (methodName.equals(decodeXor((char) (57532 + (ViewConfiguration.getTapTimeout() >> 16)),
                            26 + (android.os.Process.myTid() >> 22),
                            9 - KeyEvent.normalizeMetaState(0)).intern())) {
                        action = 8;
                    }
                    break;

                case 1406685743:
                    if (methodName.equals(decodeShuffled("", new int[]{}, true).intern())) {
                        action = 1;
                    }
                    break;

                case 1953253188:
                    if (methodName.equals(decodeShuffled("", new int[]{}, false).intern())) {
                        action = 3;
                    }
                    break;

                case 1967798203: {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char key = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                    int offset = View.resolveSizeAndState(0, 0, 0);
                    float friction = ViewConfiguration.getScrollFriction();
                    if (methodName.equals(decodeXor(key, offset,
                            9 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)).intern())) {
                        action = 0;
                    }
                    break;
                }

                case 2058833392:
                    if (methodName.equals(decodeShuffled("", new int[]{}, false).intern())) {
                        action = 2;
                    }
                    break;

                default:
                    break;
            }

            // Every action returns its value directly except set, which breaks out and ends at the
            // final return null.
            switch (action) {
                case 0:
                    return get();

                case 1:
                    set((T) getArg(parameters, 0, Object.class));
                    break;

                case 2:
                    return hasField();

                case 3:
                    return getField();

                case 4:
                    return hasCollection();

                case 5:
                    return getCollection();

                case 6:
                    return hasMap();

                case 7:
                    return getMap();

                case 8:
                    return getParent();

                case 9:
                    return getTarget();

                // Unmatched names are reported to the router through UnknownFunctionException and
                // the call returns null.
                default:
                    UnknownFunctionException executor = new UnknownFunctionException(context, request, decodeShuffled("", new int[]{}, false).intern(), methodName);
                    executor.execute(context.getRouter());
                    break;
            }
        } catch (Exception e) {
            // The log message is the method name between two decoded fragments. The call then
            // returns null.
            ErrorLogger.log(context.getRouter(), new StringBuilder()
                    .append(decodeShuffled("", new int[]{}, false).intern())
                    .append(methodName)
                    .append(decodeShuffled("", new int[]{}, true).intern())
                    .toString(), e);
        }

        return null;
    }

    // Decodes a string from charTable by XOR with the key and the position-scaled seed
    private static String decodeXor(char key, int offset, int length) {
        String result;
        // position is a static field shared by all callers, so the lock keeps concurrent decodes
        // from corrupting each other's index.
        synchronized (XorDecodeState.lock) {
            char[] chars = new char[length];
            XorDecodeState.position = 0;
            while (XorDecodeState.position < length) {
                chars[XorDecodeState.position] = (char) (int) (charTable[offset + XorDecodeState.position] ^ XorDecodeState.position * seed ^ key);
                XorDecodeState.position++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Decodes a string from stringTable; params holds start, length, shift and rotation
    private static String decodeShuffled(String mask, int[] params, boolean reverse) {
        try {
            byte[] bits = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (ShiftDecodeState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(stringTable, start, chars, 0, length);
                // Each char is doubled, plus 1 when its mask byte is 1, minus the previous decoded
                // char, so every output depends on the one before. For example, chars 3 and 5 with
                // mask bytes 1 and 0 give 7 - 0 = 7, then 10 - 7 = 3.
                if (bits != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        if (bits[ShiftDecodeState.position] == 1) {
                            decoded[ShiftDecodeState.position] = (char) ((chars[ShiftDecodeState.position] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecodeState.position] = (char) ((chars[ShiftDecodeState.position] << 1) - previous);
                        }
                        previous = decoded[ShiftDecodeState.position];
                        ShiftDecodeState.position++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. For example, "abcde" with rotation 2 becomes
                // "cdeab": the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        reversed[ShiftDecodeState.position] = chars[length - ShiftDecodeState.position - 1];
                        ShiftDecodeState.position++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char.
                if (shift > 0) {
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        chars[ShiftDecodeState.position] = (char) (chars[ShiftDecodeState.position] - params[2]);
                        ShiftDecodeState.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Passes any failure on unchanged, checked ones included, without declaring them.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    private static char[] charTable = new char[]{};
    /**
     * Only the low 16 bits of position * seed survive the char cast in decodeXor.
     */
    private static long seed = -1931635680400173003L;
    private static char[] stringTable = new char[]{};
}
