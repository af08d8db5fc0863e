/*
 * Maps requested class names onto myTarget SDK classes, reads the SDK version string, and
 * registers one handler that returns a reward's type. resolveClass first switches on the hash code
 * of the name, confirms the match by comparing it with a decoded string, and records an index; a
 * second switch turns that index into a Class, with null when nothing matched. getSdkVersion reads
 * a static field of MyTargetVersion by reflection, first directly and then through the shared
 * reflector. Names are produced by decodeXor and decodeTea, each of which holds a lock on shared
 * decode state while it runs. The static counters flowState and flowStep are read and rewritten by
 * most methods, and the parity of each new sum picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves myTarget SDK classes by their names and reads the SDK version.
 */
public final class MyTargetClassResolver extends Adapter {

    // Counters that drive the control-flow branches
    private static int flowState = 0;
    /**
     * Both counters stay in 0..127 because each update takes a sum modulo 128; a method adds a
     * fixed odd number to one counter and stores the result in the other. For example, flowStep 1
     * in getSdkVersion gives 48, so flowState becomes 48 and the even branch runs.
     */
    private static int flowStep = 1;

    // Keys for decoding the embedded strings
    private static long seed = -3978801456991283804L;
    /**
     * The seed feeds CharPermuter.shuffle and is also the per-position multiplier in decodeXor's
     * XOR step.
     */
    private static char keyA = 13418;
    /**
     * keyA to keyD are the four 16-bit key words of decodeTea: keyA and keyC mix the first char of
     * a pair into the second, keyD and keyB mix the second into the first.
     */
    private static char keyB = 6811;
    private static char keyC = 44765;
    private static char keyD = 6486;

    /**
     * The version string is handed to Adapter unchanged.
     */
    public MyTargetClassResolver(String sdkVersion) {
        super(sdkVersion);
    }

    @Override
    public final String getSdkVersion() {
        // The parity of this sum only chooses which of two direct reads runs; both read a static
        // field of MyTargetVersion and differ just in the count passed to decodeXor.
        int next = flowStep + 47;
        flowState = next % 128;
        if (next % 2 != 0) {
            try {
                // get(null) reads a static field; any exception, such as a missing field, denied
                // access or a failed cast, is swallowed so that the reflector path below gets a
                // try.
                return (String) MyTargetVersion.class.getDeclaredField(decodeXor("", -1 >>> ExpandableListView.getPackedPositionChild(1L))
                        .intern()).get(null);
            } catch (Exception e) {
                // falls back to the reflector below
            }
        } else {
            try {
                return (String) MyTargetVersion.class.getDeclaredField(decodeXor("", -1 - ExpandableListView.getPackedPositionChild(0L))
                        .intern()).get(null);
            } catch (Exception e) {
                // falls back to the reflector below
            }
        }
        try {
            // Second attempt through the ReflectionManager's reflector, using a field name from
            // decodeTea; if this also throws, null is returned to signal an unknown version.
            return ReflectionManager.getInstance().getReflector().getField(MyTargetVersion.class, decodeTea("", 13 + TextUtils.indexOf("", '0', 0, 0))
                    .intern());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    final Class resolveClass(String className) {
        // index stays -1 unless both the hash case and the equals check match, so a different name
        // that shares a hash code falls to the default and yields null. className must not be
        // null, since hashCode is called on it first.
        int index = -1;
        switch (className.hashCode()) {
            case -2103294848:
                if (className.equals(decodeXor("", View.MeasureSpec.getSize(0)).intern())) {
                    index = 9;
                }
                break;
            case -1850459313:
                if (className.equals(decodeXor("", ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    int next = flowState + 57;
                    flowStep = next % 128;
                    if (next % 2 == 0) {
                        index = 36;
                        break;
                    }
                    index = 13;
                }
                break;
            case -1766129765:
                if (className.equals(decodeXor("", -1 - TextUtils.indexOf("", '0')).intern())) {
                    index = 2;
                }
                break;
            case -1282477456: {
                // The count arguments in these cases come from platform calls whose values are
                // reduced to a sign of -1, 0 or 1 before a constant is added, so only the sign
                // affects which string is decoded.
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeXor("", -1 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                    int next = flowState + 87;
                    flowStep = next % 128;
                    index = 1;
                }
                break;
            }
            case -958537051:
                if (className.equals(decodeXor("", ViewConfiguration.getTapTimeout() >> 16).intern())) {
                    index = 7;
                }
                break;
            case -609786639:
                if (className.equals(decodeXor("", android.os.Process.myTid() >> 22).intern())) {
                    index = 14;
                }
                break;
            case -498709917:
                if (className.equals(decodeXor("", ViewConfiguration.getPressedStateDuration() >> 16).intern())) {
                    index = 12;
                }
                break;
            case -393802555:
                if (className.equals(decodeTea("", 19 + ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    int next = flowStep + 103;
                    flowState = next % 128;
                    index = 15;
                }
                break;
            case 65555862:
                if (className.equals(decodeXor("", TextUtils.getCapsMode("", 0, 0)).intern())) {
                    index = 19;
                }
                break;
            case 320151695:
                if (className.equals(decodeXor("", TextUtils.getOffsetAfter("", 0)).intern())) {
                    int next = flowState + 23;
                    flowStep = next % 128;
                    index = 11;
                }
                break;
            case 421929408:
                if (className.equals(decodeTea("", 18 + ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 10;
                    int next = flowState + 49;
                    flowStep = next % 128;
                }
                break;
            case 448638071:
                if (className.equals(decodeXor("", View.combineMeasuredStates(0, 0)).intern())) {
                    index = 16;
                }
                break;
            case 487251537:
                if (className.equals(decodeTea("", 14 + (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 5;
                }
                break;
            case 544598087: {
                long elapsed = SystemClock.elapsedRealtime();
                if (className.equals(decodeTea("", 38 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)).intern())) {
                    // Parity picks index 3 or 4 here, but both map to MyTargetActivity in the
                    // second switch, so the returned class does not depend on the counter.
                    int next = flowStep + 53;
                    flowState = next % 128;
                    if (next % 2 != 0) {
                        index = 3;
                        break;
                    }
                    index = 4;
                }
                break;
            }
            case 1125320581: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeXor("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern())) {
                    index = 8;
                }
                break;
            }
            case 1146816194:
                if (className.equals(decodeXor("", -1 - TextUtils.indexOf("", '0', 0)).intern())) {
                    index = 17;
                }
                break;
            case 1413638316:
                if (className.equals(decodeTea("", 16 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    index = 3;
                }
                break;
            case 1955824356:
                if (className.equals(decodeTea("", 6 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    index = 18;
                }
                break;
            case 1982630644:
                if (className.equals(decodeTea("", 6 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    index = 6;
                }
                break;
            case 2040577055: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeXor("", 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    int next = flowState + 89;
                    flowStep = next % 128;
                    index = 0;
                }
                break;
            }
            default:
                break;
        }
        // Only indices 0 to 19 are listed, 3 and 4 sharing one result; the -1 left by an unmatched
        // name reaches the default and returns null.
        switch (index) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    /**
     * Reads the public type field of the reward; a null reward throws NullPointerException. Both
     * counters are advanced on the way.
     */
    private static String getRewardType(Reward reward) {
        int next = flowState + 69;
        flowStep = next % 128;
        String type = reward.type;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int after = flowStep + 123;
        flowState = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return type;
    }

    /**
     * Package-private static so the anonymous Invoker in createHandlers can reach it; it delegates
     * to getRewardType and advances flowState first.
     */
    static String readRewardType(Reward reward) {
        int next = flowStep + 9;
        flowState = next % 128;
        String type = getRewardType(reward);
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return type;
    }

    @Override
    final Map<String, Invoker> createHandlers() {
        // A fresh map is built on each call and holds one entry, keyed by a decoded name.
        HashMap<String, Invoker> hashMap = new HashMap<>();
        hashMap.put(decodeXor("", -48 + AndroidCharacter.getMirror('0')).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeCallback callback) {
                // The callback is ignored; an empty list throws IndexOutOfBoundsException and a
                // first element that is not a Reward throws ClassCastException.
                return MyTargetClassResolver.readRewardType((Reward) list.get(0));
            }
        });
        int next = flowStep + 91;
        flowState = next % 128;
        return hashMap;
    }

    // Permutes the characters with the seed, then XORs them against the first four
    private static String decodeXor(String s, int count) {
        // The lock guards CharPermuter's static index and count fields, which every caller shares,
        // so concurrent decodes cannot interleave their loop state.
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CharPermuter.LOCK) {
            char[] decoded = CharPermuter.shuffle(seed, chars, count);
            CharPermuter.index = 4;
            // The first four decoded chars act as the key for the rest and are dropped from the
            // result, so decoded must hold at least four chars or the String constructor throws.
            // For example, position 6 is XORed with decoded[2] and with 2 * seed, because count is
            // 6 - 4 and 6 % 4 is 2.
            while (CharPermuter.index < decoded.length) {
                CharPermuter.count = CharPermuter.index - 4;
                // The char ^ char ^ long expression is computed as a long and the cast keeps only
                // its low 16 bits.
                decoded[CharPermuter.index] = (char) (decoded[CharPermuter.index] ^ decoded[CharPermuter.index % 4] ^ CharPermuter.count * seed);
                CharPermuter.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    // Decrypts pairs of characters with a 16-round TEA-style cipher
    private static String decodeTea(String s, int count) {
        // The lock guards DecodeState3.index, which is shared static state used as the loop
        // cursor.
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (DecodeState3.LOCK) {
            char[] decoded = new char[chars.length];
            DecodeState3.index = 0;
            char[] block = new char[2];
            // Chars are decrypted two at a time, so an odd-length input runs past the end at index
            // + 1 and throws ArrayIndexOutOfBoundsException.
            while (DecodeState3.index < chars.length) {
                block[0] = chars[DecodeState3.index];
                block[1] = chars[DecodeState3.index + 1];
                // sum starts at 58224 and falls by 40503 each round, running the rounds in reverse
                // as TEA decryption does. Because + binds tighter than ^, each line subtracts (b +
                // sum) ^ ((b << 4) + key) ^ ((b >>> 5) + key); char arithmetic is widened to int
                // and the compound assignment narrows it back to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyC;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                decoded[DecodeState3.index] = block[0];
                decoded[DecodeState3.index + 1] = block[1];
                DecodeState3.index += 2;
            }
            // count keeps only the first count decrypted chars, dropping any padding in the last
            // pair; a count above the input length makes the String constructor throw.
            result = new String(decoded, 0, count);
        }
        return result;
    }
}
