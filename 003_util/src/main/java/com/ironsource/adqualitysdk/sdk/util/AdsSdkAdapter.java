package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View.MeasureSpec;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.MobileAds;

public final class AdsSdkAdapter extends BaseAdapter {
    private static char[] charTable;
    private static char modulus;
    private static int branchCounter = 0;
    private static int branchToggle = 1;

    static {
        modulus = '\u0005';
        charTable = new char[]{};
    }

    @Override    // BaseAdapter
    public final String getAdapterName() {
        int i = 2 % 2;
        int next = branchCounter + 7;
        branchToggle = next % 128;
        String result;
        switch (next % 2 == 0 ? 88 : 53) {
            case 53: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                result = decode(35 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        "",
                        (byte) (74 + MeasureSpec.getSize(0))).intern();
                break;
            }
            default: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                result = decode(8 >>> (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        "",
                        (byte) (11 % MeasureSpec.getSize(1))).intern();
                break;
            }
        }
        return result;
    }

    @Override    // BaseAdapter
    public final Class getSdkClass() {
        int i = 2 % 2;
        int next = branchCounter + 15;
        branchToggle = next % 128;
        Class sdkClass;
        switch (next % 2 == 0 ? 1 : 0) {
            case 1: {
                sdkClass = MobileAds.class;
                int length = ((Object[]) null).length;
                break;
            }
            default:
                sdkClass = MobileAds.class;
                break;
        }
        int after = branchToggle + 59;
        branchCounter = after % 128;
        if (after % 2 != 0) {}
        return sdkClass;
    }

    @Override    // BaseAdapter
    public final Adapter createAdapter() {
        int i = 2 % 2;
        int next = branchCounter + 51;
        branchToggle = next % 128;
        boolean instrumented;
        if (next % 2 == 0) {
            instrumented = isInstrumented();
            ((AdsSdkAdapter) null).superHashCode();
        } else {
            instrumented = isInstrumented();
        }
        if (instrumented) {
            MobileAdsInfo.Instrumented info = new MobileAdsInfo.Instrumented(getSdkVersion());
            int after = branchCounter + 29;
            branchToggle = after % 128;
            if (after % 2 == 0) {}
            return info;
        }
        MobileAdsInfo info = new MobileAdsInfo(getSdkVersion());
        int after = branchToggle + 107;
        branchCounter = after % 128;
        if (after % 2 != 0) {}
        return info;
    }

    private static boolean isInstrumented() {
        int i = 2 % 2;
        int next = branchCounter + 77;
        branchToggle = next % 128;
        boolean enabled;
        try {
            if (next % 2 == 0) {
                boolean enabledFlag = ClassProbe.isActive();
                int quotient = 74 / 0;
                enabled = enabledFlag;
            } else {
                enabled = ClassProbe.isActive();
            }
        } catch (Throwable e) {
            return false;
        }
        if (enabled) {
            int after = branchCounter + 39;
            branchToggle = after % 128;
            return after % 2 != 0;
        }
        // Otherwise, check whether the decoded class can be loaded
        try {
            float length = PointF.length(0.0F, 0.0F);
            Class.forName(decode(38 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    "",
                    (byte) (82 - ExpandableListView.getPackedPositionType(0L))).intern());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override    // BaseAdapter
    public final String getSdkVersion() {
        int i = 2 % 2;
        int next = branchCounter + 9;
        branchToggle = next % 128;
        String result;
        switch (next % 2 == 0 ? 0 : 1) {
            case 1: {
                int length = 4 - TextUtils.indexOf("", '0', 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                result = decode(length, "",
                        (byte) (83 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern();
                break;
            }
            default: {
                int length = 5 / TextUtils.indexOf("", 'a', 0);
                float complexToFloat = TypedValue.complexToFloat(1);
                result = decode(length, "",
                        (byte) (31 - (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1))).intern();
                break;
            }
        }
        return result;
    }

    // Decodes an obfuscated string with a digraph substitution table.
    private static String decode(int length, String s, byte offset) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CharCipherStateA.lock) {
            char[] table = charTable;
            int count = length;
            char mod = modulus;
            char[] out = new char[count];
            if (count % 2 != 0) {
                count--;
                out[count] = (char) (chars[count] - offset);
            }
            if (count > 1) {
                CharCipherStateA.index = 0;
                while (CharCipherStateA.index < count) {
                    CharCipherStateA.first = chars[CharCipherStateA.index];
                    CharCipherStateA.second = chars[CharCipherStateA.index + 1];
                    if (CharCipherStateA.first == CharCipherStateA.second) {
                        out[CharCipherStateA.index] = (char) (CharCipherStateA.first - offset);
                        out[CharCipherStateA.index + 1] = (char) (CharCipherStateA.second - offset);
                    } else {
                        CharCipherStateA.firstRow = CharCipherStateA.first / mod;
                        CharCipherStateA.firstColumn = CharCipherStateA.first % mod;
                        CharCipherStateA.secondRow = CharCipherStateA.second / mod;
                        CharCipherStateA.secondColumn = CharCipherStateA.second % mod;
                        if (CharCipherStateA.firstColumn == CharCipherStateA.secondColumn) {
                            CharCipherStateA.firstRow = (CharCipherStateA.firstRow + mod - 1) % mod;
                            CharCipherStateA.secondRow = (CharCipherStateA.secondRow + mod - 1) % mod;
                            int firstIndex = CharCipherStateA.firstRow * mod + CharCipherStateA.firstColumn;
                            int secondIndex = CharCipherStateA.secondRow * mod + CharCipherStateA.secondColumn;
                            out[CharCipherStateA.index] = table[firstIndex];
                            out[CharCipherStateA.index + 1] = table[secondIndex];
                        } else if (CharCipherStateA.firstRow == CharCipherStateA.secondRow) {
                            CharCipherStateA.firstColumn = (CharCipherStateA.firstColumn + mod - 1) % mod;
                            CharCipherStateA.secondColumn = (CharCipherStateA.secondColumn + mod - 1) % mod;
                            int firstIndex = CharCipherStateA.firstRow * mod + CharCipherStateA.firstColumn;
                            int secondIndex = CharCipherStateA.secondRow * mod + CharCipherStateA.secondColumn;
                            out[CharCipherStateA.index] = table[firstIndex];
                            out[CharCipherStateA.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = CharCipherStateA.firstRow * mod + CharCipherStateA.secondColumn;
                            int secondIndex = CharCipherStateA.secondRow * mod + CharCipherStateA.firstColumn;
                            out[CharCipherStateA.index] = table[firstIndex];
                            out[CharCipherStateA.index + 1] = table[secondIndex];
                        }
                    }
                    CharCipherStateA.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
