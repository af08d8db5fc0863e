/*
 * Holds the criteria for selecting reflected members of a class: the target class, a skip count,
 * an exact-type flag, excluded types, and required parameter types or count. Modifier masks and
 * superclass-search settings come from MemberFilterBase. The nested Builder is driven through
 * invoke, which maps an incoming method name to one builder step, reads that step's arguments from
 * the parameter list and returns the builder so calls can chain. build returns the config, and
 * reset restores every field to its default.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassFilterConfig extends MemberFilterBase {

    /**
     * Class whose members are filtered. It is null after reset until a caller sets it.
     */
    private Class targetClass;
    /**
     * Reset value is 0.
     */
    private int skipCount;
    /**
     * Reset value is true, so exact matching is the default until a caller turns it off.
     */
    private boolean exactType;
    /**
     * Created once and cleared in place by reset, so the list object is never replaced.
     */
    private List<Class> excludedTypes = new ArrayList<>();
    /**
     * Null after reset, so no parameter-type list is set until a caller supplies one.
     */
    private List<Class> parameterTypes;
    /**
     * Reset value is -1, which no real parameter count can equal.
     */
    private int parameterCount;

    public ClassFilterConfig() {
        // Defaults come only from reset, so a new config and a reset config start in the same
        // state.
        reset();
    }

    @Override
    protected final void reset() {
        // Runs first so the inherited modifier and superclass fields are restored along with this
        // class's own fields.
        super.reset();
        targetClass = null;
        skipCount = 0;
        exactType = true;
        excludedTypes.clear();
        parameterTypes = null;
        parameterCount = -1;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    final void setTargetClass(Class clazz) {
        targetClass = clazz;
    }

    public final int getSkipCount() {
        return skipCount;
    }

    public final boolean isExactType() {
        return exactType;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller change this config.
     */
    public final List<Class> getExcludedTypes() {
        return excludedTypes;
    }

    public final List<Class> getParameterTypes() {
        return parameterTypes;
    }

    public final int getParameterCount() {
        return parameterCount;
    }

    public final static class Builder extends MemberFilterBase.BaseStateHolder implements Command {
        /**
         * The builder owns a single config for its whole life, and every step mutates that one
         * object.
         */
        private ClassFilterConfig config = new ClassFilterConfig();

        private Builder setTargetClass(Class clazz) {
            config.targetClass = clazz;
            return this;
        }

        private Builder setSkipCount(int skipCount) {
            config.skipCount = skipCount;
            return this;
        }

        private Builder setExactType(boolean exactType) {
            config.exactType = exactType;
            return this;
        }

        private Builder addRequiredModifiers(int flags) {
            // Flags are OR-ed in, so calls accumulate: adding 0x1 and then 0x8 leaves 0x9, and no
            // step here removes a bit.
            config.requiredModifiers = config.requiredModifiers | flags;
            return this;
        }

        private Builder addExcludedModifiers(int flags) {
            config.excludedModifiers = config.excludedModifiers | flags;
            return this;
        }

        private Builder setSuperclassSearch(boolean enabled, int depth) {
            // Both fields are always set together, so enabling the search without a depth stores
            // the depth passed by invoke.
            config.searchSuperclasses = enabled;
            config.superclassDepth = depth;
            return this;
        }

        private Builder addExcludedType(Class clazz) {
            // Duplicates are not checked, so adding the same class twice keeps two entries.
            config.excludedTypes.add(clazz);
            return this;
        }

        private Builder setParameterTypes(List<Class> parameterTypes) {
            // Stores the caller's list reference as given.
            config.parameterTypes = parameterTypes;
            return this;
        }

        private Builder setParameterCount(int parameterCount) {
            config.parameterCount = parameterCount;
            return this;
        }

        private Builder reset() {
            // Resets the shared config in place, which also changes any config already returned by
            // build.
            config.reset();
            return this;
        }

        private ClassFilterConfig build() {
            // Returns the same instance the builder keeps mutating, not a snapshot.
            return config;
        }

        // Dispatches a bridged method call by its (obfuscated) name to the matching builder step.
        @Override
        public final Object invoke(BridgeContext bridgeContext, String methodName,
                                   List<Object> params, BridgeCallback args, Request callback) {

            try {
                int i = -1;
                // Dispatch has two stages: the hash narrows the name to one case, then equals
                // confirms it, so a hash collision alone never selects a step. If nothing matches,
                // i stays -1 and the second switch falls to default.
                switch (methodName.hashCode()) {
                    case -2020212392:
                        if (methodName.equals(decryptString(new int[]{}, (21 - View.MeasureSpec.getSize(0))).intern())) {
                            i = 8;
                            break;
                        }
                        break;
                    case -600792781:
                        if (methodName.equals(decryptString(new int[]{}, (12 + android.os.Process.getGidForName(""))).intern())) {
                            i = 3;
                            break;
                        }
                        break;
                    case 94094958: {
                        // The platform value is reduced to its sign (-1, 0 or 1) before being
                        // added to the decoding key.
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (methodName.equals(decodeString("", (29802 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                            i = 10;
                            break;
                        }
                        break;
                    }
                    case 108404047:
                        if (methodName.equals(decodeString("", (31859 + View.combineMeasuredStates(0, 0))).intern())) {
                            i = 9;
                            break;
                        }
                        break;
                    case 132643084:
                        if (methodName.equals(decodeString("", (42737 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern())) {
                            i = 2;
                            break;
                        }
                        break;
                    case 200590504:
                        if (methodName.equals(decryptString(new int[]{}, (24 - ((android.os.Process.getThreadPriority(0) + 20) >> 6))).intern())) {
                            i = 4;
                            break;
                        }
                        break;
                    case 387034026:
                        if (methodName.equals(decodeString("", (14081 + Color.blue(0))).intern())) {
                            i = 7;
                            break;
                        }
                        break;
                    case 391966482:
                        if (methodName.equals(decryptString(new int[]{}, (21 + View.MeasureSpec.makeMeasureSpec(0, 0))).intern())) {
                            i = 5;
                            break;
                        }
                        break;
                    case 393987200:
                        if (methodName.equals(decryptString(new int[]{}, (19 + ExpandableListView.getPackedPositionGroup(0L))).intern())) {
                            i = 0;
                            break;
                        }
                        break;
                    case 1423210564: {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (methodName.equals(decodeString("", (63728 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern())) {
                            i = 6;
                            break;
                        }
                        break;
                    }
                    case 1773646829: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (methodName.equals(decodeString("", (59166 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))).intern())) {
                            i = 1;
                            break;
                        }
                        break;
                    }
                }
                // Each step reads its argument from params by index and type, and returns the
                // builder so further calls can chain.
                switch (i) {
                    case 0:
                        return setTargetClass(getArg(params, 0, Class.class));
                    case 1:
                        return setParameterTypes(getArg(params, 0, List.class));
                    case 2:
                        // The Integer from getArg is unboxed into the int parameter.
                        return setParameterCount(getArg(params, 0, Integer.class));
                    case 3:
                        return setSkipCount(getArg(params, 0, Integer.class));
                    case 4:
                        return setExactType(getArg(params, 0, Boolean.class));
                    case 5:
                        return addRequiredModifiers(getArg(params, 0, Integer.class));
                    case 6:
                        return addExcludedModifiers(getArg(params, 0, Integer.class));
                    case 7:
                        boolean enabled = getArg(params, 0, Boolean.class);
                        // The depth is optional: params [true] gives depth -1, and params [true,
                        // 3] gives depth 3.
                        int depth = params.size() <= 1 ? -1 : getArg(params, 1, Integer.class);
                        return setSuperclassSearch(enabled, depth);
                    case 8:
                        return addExcludedType(getArg(params, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        // An unrecognised name is reported through the router and yields null
                        // instead of a builder.
                        new UnknownFunctionException(bridgeContext, callback, decodeString("", (61253 + (KeyEvent.getMaxKeyCode() >> 16))).intern(), methodName).execute(bridgeContext.getRouter());
                        return null;
                }
            } catch (Exception e) {
                // Any exception from decoding, argument reading or a step is logged with the
                // method name between two decoded text pieces, and invoke then returns null.
                ErrorLogger.log(bridgeContext.getRouter(),
                        decodeString("", (41113 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern() + methodName + decodeString("", (43592 + (byte) KeyEvent.getModifierMetaStateMask())).intern(), e);
            }
            return null;
        }

        // Block-decodes an obfuscated string constant using the key schedule in keys.
        private static String decryptString(int[] key, final int N) {
            int[] R;
            int[] merge = key;
            // The shared static fields reserved1 to reserved3 serve as working registers, so the
            // lock keeps concurrent calls from overwriting each other's state.
            synchronized (IntTableUtils.LOCK) {
                char[] buffer = new char[4];
                // Each input int yields two chars, so the output holds twice as many chars as the
                // input has ints, and N later trims it.
                char[] output = new char[merge.length << 1];
                // The copy is reversed before and after each block, so every block starts with the
                // schedule in its original order while the static keys array stays unchanged.
                int[] mk = keys.clone();
                IntTableUtils.reserved1 = 0;
                // Blocks are two ints wide, so the index moves by 2 each pass and reads the pair
                // at reserved1 and reserved1 + 1.
                while (IntTableUtils.reserved1 < merge.length) {
                    buffer[0] = (char) (merge[IntTableUtils.reserved1] >> 16);
                    buffer[1] = (char) merge[IntTableUtils.reserved1];
                    buffer[2] = (char) (merge[(IntTableUtils.reserved1 + 1)] >> 16);
                    buffer[3] = (char) merge[(IntTableUtils.reserved1 + 1)];

                    // The two 32-bit halves are rebuilt from the high and low chars of each input
                    // int.
                    IntTableUtils.reserved2 = (buffer[0] << 16) + buffer[1];
                    IntTableUtils.reserved3 = (buffer[2] << 16) + buffer[3];
                    IntTableUtils.reverseInPlace(mk);
                    // Sixteen Feistel-style rounds run: the left half is XOR-ed with a schedule
                    // word, the table output of the left half is XOR-ed into the right half, and
                    // then the halves swap.
                    for (int j = 0; j < 16; j++) {
                        IntTableUtils.reserved2 = IntTableUtils.reserved2 ^ mk[j];
                        IntTableUtils.reserved3 = IntTableUtils.reserved3 ^ IntTableUtils.tableLookup(IntTableUtils.reserved2);
                        int tmp = IntTableUtils.reserved2;
                        IntTableUtils.reserved2 = IntTableUtils.reserved3;
                        IntTableUtils.reserved3 = tmp;
                    }

                    // Undoes the swap from the last round, then whitens the two halves with the
                    // final schedule words mk[16] and mk[17].
                    int tmp = IntTableUtils.reserved2;
                    IntTableUtils.reserved2 = IntTableUtils.reserved3;
                    IntTableUtils.reserved3 = tmp;
                    IntTableUtils.reserved3 = IntTableUtils.reserved3 ^ mk[16];
                    IntTableUtils.reserved2 = IntTableUtils.reserved2 ^ mk[17];
                    R = new int[]{IntTableUtils.reserved2, IntTableUtils.reserved3};
                    buffer[0] = (char) (R[0] >>> 16);
                    buffer[1] = (char) R[0];
                    buffer[2] = (char) (R[1] >>> 16);
                    buffer[3] = (char) R[1];
                    IntTableUtils.reverseInPlace(mk);

                    // Each decoded half is split back into a high and a low char and written at
                    // twice the input index.
                    output[(IntTableUtils.reserved1 << 1)] = (char) buffer[0];
                    output[((IntTableUtils.reserved1 << 1) + 1)] = (char) buffer[1];
                    output[((IntTableUtils.reserved1 << 1) + 2)] = (char) buffer[2];
                    output[((IntTableUtils.reserved1 << 1) + 3)] = (char) buffer[3];
                    IntTableUtils.reserved1 += 2;
                }
                // Only the first N chars are kept, which drops padding from the last block.
                return new String(output, 0, N);
            }
        }

        // XOR-decodes an obfuscated string constant with a position-dependent key.
        private static String decodeString(String input, int key) {
            Object name = input;
            if (name != null) {
                name = ((String) name).toCharArray();
            }
            char[] keyValue = (char[]) name;
            int hash = key;
            synchronized (CharCipherStateB.lock) {
                // The key is stored in shared static state, which the lock guards together with
                // the index.
                CharCipherStateB.multiplier = hash;
                char[] output = new char[keyValue.length];
                CharCipherStateB.index = 0;
                while (CharCipherStateB.index < keyValue.length) {
                    // Each char is XOR-ed with its position times the key and with seed. The
                    // result is a long, and casting it to char keeps only its low 16 bits, so at
                    // index 0 the char is the input char XOR the low 16 bits of seed.
                    output[CharCipherStateB.index] = (char) (
                            keyValue[CharCipherStateB.index]
                                    ^ CharCipherStateB.index * CharCipherStateB.multiplier ^ seed);
                    CharCipherStateB.index++;
                }
                return new String(output);
            }
        }
        /**
         * Key schedule copied by decryptString. The loop reads entries 0 to 15 and the final step
         * reads entries 16 and 17.
         */
        private static int[] keys = new int[]{};
        /**
         * Mixed into every char produced by decodeString, and only its low 16 bits affect the
         * result.
         */
        private static long seed = -5967968094001886661L;
    }
}
