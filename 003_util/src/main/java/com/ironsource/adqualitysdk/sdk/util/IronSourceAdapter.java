/*
 * Supplies BaseAdapter with the name, SDK class (IronSourceAdQuality) and version for this SDK,
 * plus a DefaultComponentBridge built from that version. The name and version come from decode,
 * which runs 16 rounds of a TEA-style routine over each pair of characters. It then cuts the
 * result to a requested length and interns it. Two static counters, stepped modulo 128 on every
 * call, choose between branches by their parity.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class IronSourceAdapter extends BaseAdapter {
    /**
     * Four 16-bit round keys: key0 and key1 feed the update of the second char in each pair, and
     * key2 and key3 feed the update of the first.
     */
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;
    private static int branchCounter = 0;
    private static int branchToggle = 1;

    static {
        key0 = '\uea7f';
        key3 = '\ufbc6';
        key1 = '\u5a27';
        key2 = '\u84f9';
    }

    @Override
    public final String getAdapterName() {
        int i = 2 % 2;
        int next = branchToggle + 37;
        branchCounter = next % 128;
        String result;
        switch (next % 2 != 0 ? 1 : 0) {
            case 1:
                result = decode("",
                        78 + MotionEvent.axisFromString("")).intern();
                break;
            default:
                result = decode("",
                        52 + MotionEvent.axisFromString("")).intern();
                break;
        }
        int after = branchToggle + 15;
        branchCounter = after % 128;
        if (after % 2 != 0) {}
        return result;
    }

    // Decodes pairs of characters with 16 TEA-style rounds.
    private static String decode(String s, int length) {
        // Empty input returns an empty string at once, without reaching the length check below.
        if (s.isEmpty()) return "";
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CharCipherStateC.lock) {
            char[] out = new char[chars.length];
            CharCipherStateC.index = 0;
            char[] pair = new char[2];
            // Input is consumed two chars at a time, so its length is expected to be even.
            while (CharCipherStateC.index < chars.length) {
                pair[0] = chars[CharCipherStateC.index];
                pair[1] = chars[CharCipherStateC.index + 1];
                // The sum starts at 58224 and drops by 40503 each round, so after the first round
                // it is 17721.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Java binds + tighter than ^, so this is (p0+sum) ^ ((p0<<4)+key0) ^
                    // ((p0>>>5)+key1), and the compound -= narrows the result back to char.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                    // This uses the second char already updated above, so swapping the two lines
                    // changes every output pair.
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                    sum -= 40503;
                }
                out[CharCipherStateC.index] = pair[0];
                out[CharCipherStateC.index + 1] = pair[1];
                CharCipherStateC.index += 2;
            }
            // Only the first length chars are kept; a length outside 0..chars.length makes the
            // String constructor throw IndexOutOfBoundsException.
            result = new String(out, 0, length);
        }
        return result;
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int next = branchCounter + 5;
        branchToggle = next % 128;
        if (next % 2 == 0) {}
        Class sdkClass = IronSourceAdQuality.class;
        int after = branchToggle + 21;
        branchCounter = after % 128;
        switch (after % 2 != 0 ? 35 : 4) {
            case 35: {
                int length = ((Object[]) null).length;
                return sdkClass;
            }
            default:
                return sdkClass;
        }
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // The bridge is built from the decoded version string.
        DefaultComponentBridge adapter = new DefaultComponentBridge(getSdkVersion());
        int next = branchCounter + 61;
        branchToggle = next % 128;
        if (next % 2 == 0) {}
        return adapter;
    }

    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int next = branchToggle + 119;
        branchCounter = next % 128;
        String result;
        switch (next % 2 != 0 ? 50 : 69) {
            case 50:
                result = decode("",
                        86 % TextUtils.getOffsetBefore("", 0)).intern();
                break;
            default:
                result = decode("",
                        15 + TextUtils.getOffsetBefore("", 0)).intern();
                break;
        }
        return result;
    }
}
