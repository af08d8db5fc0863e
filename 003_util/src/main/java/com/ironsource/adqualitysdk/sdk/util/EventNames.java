package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public final class EventNames {
    private static int sequenceIndex = 0;
    private static int sequenceCounter = 1;

    private static char[] keyTable;

    private static long keySeed;

    private static int keyOffset;

    private static char keyMask;

    static void initKeys() {
        keyTable = new char[]{};
        keySeed =  0L& 0xFFFFFFFFL;
        keyOffset =  0;
        keyMask =  7433;
    }

    static {
        initKeys();
    }

    private static String decodeString(String src, int[] keys, boolean flag) {
        if (keys.length == 0) return "";
        byte[] input;
        try {
            input = ( src != null? src.getBytes("" ) : null);
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }

        synchronized (DecodeStateH.lock) {
            int offset = keys[0];
            int length = keys[1];
            int addend = keys[2];
            int rotBits = keys[3];

            char[] tbl = keyTable;
            char[] buffer = new char[length];

            System.arraycopy(tbl, offset, buffer, 0, length);

            if (input != null) {
                char[] out = new char[length];
                char prevChar = (char)  0;
                DecodeStateH.index = 0;

                while (DecodeStateH.index < length) {
                    if (input[DecodeStateH.index] == 1) {
                        out[DecodeStateH.index] = (char) (((buffer[DecodeStateH.index] << 1) + 1) - prevChar);
                    } else {
                        out[DecodeStateH.index] = (char) ((buffer[DecodeStateH.index] << 1) - prevChar);
                    }
                    prevChar = out[DecodeStateH.index];
                    DecodeStateH.index++;
                }
                buffer = out;
            }

            if (rotBits > 0) {
                char[] temp = new char[length];
                System.arraycopy(buffer, 0, temp, 0, length);
                System.arraycopy(temp, 0, buffer, length - rotBits, rotBits);
                System.arraycopy(temp, rotBits, buffer, 0, length - rotBits);
            }

            if (flag) {
                char[] rev = new char[length];
                DecodeStateH.index = 0;
                while (DecodeStateH.index < length) {
                    rev[DecodeStateH.index] = buffer[length - DecodeStateH.index - 1];
                    DecodeStateH.index++;
                }
                buffer = rev;
            }

            if (addend > 0) {
                DecodeStateH.index = 0;
                while (DecodeStateH.index < length) {
                    buffer[DecodeStateH.index] = (char) (buffer[DecodeStateH.index] - addend);
                    DecodeStateH.index++;
                }
            }

            String result = new String(buffer);
            return result;
        }
    }

    private static String decodeChars(char mask, String k1, String k2, String src, int addend) {
        if ("".equals(src)) return "";
        char[] data = ( src != null? src.toCharArray() : null);
        char[] part1 = ( k1 != null? k1.toCharArray() : null);
        char[] part2 = ( k2 != null? k2.toCharArray() : null);

        synchronized (CharCipher.lock) {
            char[] a = part2.clone();
            char[] b = part1.clone();

            a[0] ^= mask;
            b[2] += (char) addend;

            char[] resultBuf = new char[data.length];

            CharCipher.index = 0;
            while (CharCipher.index < data.length) {
                int i1 = (CharCipher.index + 2) % 4;
                int i2 = (CharCipher.index + 3) % 4;

                CharCipher.value = (char) (((long) a[CharCipher.index % 4] * 0x7FCE + b[i1]) % 0xFFFF);
                b[i2] = (char) (((long) a[i2] * 0x7FCE + b[i1]) / 0xFFFF);
                a[i2] = CharCipher.value;

                resultBuf[CharCipher.index] = (char) (a[i2] ^ data[CharCipher.index] ^ keySeed ^ keyOffset ^ keyMask);
                CharCipher.index++;
            }
            String result = new String(resultBuf);
            return result;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final List<String> decodedStrings;

    public static String NAME;    public static String SOURCE;    public static String VALUE;    public static String DESCRIPTION;    public static String FORWARDED_EVENT;    public static String TIMESTAMP;

    public static String decodedString01;    public static String decodedString02;    public static String decodedString03;    public static String decodedString04;    public static String decodedString05;
    public static String decodedString06;    public static String decodedString07;    public static String decodedString08;    public static String decodedString09;    public static String decodedString10;
    public static String decodedString11;    public static String decodedString12;    public static String decodedString13;    public static String decodedString14;    public static String decodedString15;
    public static String decodedString16;    public static String decodedString17;    public static String decodedString18;    public static String decodedString19;    public static String decodedString20;
    public static String decodedString21;    public static String decodedString22;    public static String decodedString23;    public static String decodedString24;    public static String decodedString25;
    public static String decodedString26;    public static String decodedString27;    public static String decodedString28;    public static String decodedString29;    public static String decodedString30;
    public static String decodedString31;    public static String decodedString32;    public static String decodedString33;    public static String decodedString34;    public static String decodedString35;
    public static String decodedString36;    public static String decodedString37;    public static String decodedString38;    public static String decodedString39;    public static String decodedString40;
    public static String decodedString41;    public static String decodedString42;    public static String decodedString43;    public static String decodedString44;    public static String decodedString45;
    public static String decodedString46;    public static String decodedString47;    public static String decodedString48;    public static String decodedString49;    public static String decodedString50;
    public static String decodedString51;    public static String decodedString52;    public static String decodedString53;    public static String decodedString54;    public static String decodedString55;

    static {
                decodedString01 = decodeString("", new int[]{}, true).intern();        decodedString02 = decodeString("", new int[]{}, true).intern();        decodedString03 = decodeChars((char) (19788 + (ViewConfiguration.getScrollBarSize() >> 8)), "\u0000\u0000\u0000\u0000", "", "", 1 + TextUtils.indexOf("", '0', 0, 0)).intern();
        decodedString04 = decodeString("", new int[]{}, false).intern();        decodedString05 = decodeString("", new int[]{}, true).intern();        float complexValue = TypedValue.complexToFloat(0);
        decodedString06 = decodeChars((char) (41096 + (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)), "\u0000\u0000\u0000\u0000", "", "", 1 + ExpandableListView.getPackedPositionChild(0L)).intern();
        decodedString07 = decodeString("", new int[]{}, false).intern();        decodedString08 = decodeChars((char) TextUtils.indexOf("", ""), "\u0000\u0000\u0000\u0000", "", "", TextUtils.indexOf("", "", 0, 0)).intern();
        decodedString09 = decodeString("", new int[]{}, true).intern();        decodedString10 = decodeString("\u0000\u0000\u0000\u0000\u0000\u0000\u0000", new int[]{}, false).intern();        decodedString11 = decodeString("", new int[]{}, false).intern();        decodedString12 = decodeString("", new int[]{}, false).intern();        decodedString13 = decodeChars((char) (10522 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "\u0000\u0000\u0000\u0000", "", "", -855050109 + View.combineMeasuredStates(0, 0)).intern();
        decodedString14 = decodeChars((char) (5020 - KeyEvent.keyCodeFromString("")), "\u0000\u0000\u0000\u0000", "", "", -1451542260 - Color.alpha(0)).intern();
        decodedString15 = decodeString("", new int[]{}, false).intern();        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedString16 = decodeChars((char) (ViewConfiguration.getEdgeSlop() >> 16), "\u0000\u0000\u0000\u0000", "", "", 712206996 + (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)).intern();
        decodedString17 = decodeChars((char) TextUtils.getOffsetAfter("", 0), "\u0000\u0000\u0000\u0000", "", "", View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        decodedString18 = decodeString("", new int[]{}, false).intern();        decodedString19 = decodeChars((char) (63894 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "\u0000\u0000\u0000\u0000", "", "", Color.blue(0)).intern();
        decodedString20 = decodeChars((char) Drawable.resolveOpacity(0, 0), "\u0000\u0000\u0000\u0000", "", "", 40676526 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        decodedString21 = decodeChars((char) (870 + ExpandableListView.getPackedPositionGroup(0L)), "\u0000\u0000\u0000\u0000", "", "", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern();
        decodedString22 = decodeString("", new int[]{}, false).intern();        decodedString23 = decodeChars((char) ExpandableListView.getPackedPositionType(0L), "\u0000\u0000\u0000\u0000", "", "", 364787818 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        decodedString24 = decodeString("", new int[]{}, true).intern();        char defaultSizeChar = (char) View.getDefaultSize(0, 0);        long threadTime = SystemClock.currentThreadTimeMillis();
        decodedString25 = decodeChars(defaultSizeChar, "\u0000\u0000\u0000\u0000", "", "", -1054471058 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern();
        decodedString26 = decodeChars((char) (-1 - TextUtils.indexOf("", '0', 0)), "\u0000\u0000\u0000\u0000", "", "", -1156924673 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        char childChar = (char) (4443 - ExpandableListView.getPackedPositionChild(0L));        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodedString27 = decodeChars(childChar, "\u0000\u0000\u0000\u0000", "", "", 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)).intern();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString28 = decodeChars((char) (8019 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)), "\u0000\u0000\u0000\u0000", "", "", 828552997 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
        decodedString29 = decodeString("", new int[]{}, true).intern();        decodedString30 = decodeChars((char) (16640 + TextUtils.indexOf("", "")), "\u0000\u0000\u0000\u0000", "", "", 604296129 - (android.os.Process.myTid() >> 22)).intern();
        char scrollBarChar = (char) (21314 - (ViewConfiguration.getScrollBarSize() >> 8));        float pointLength = PointF.length(0.0F, 0.0F);
        decodedString31 = decodeChars(scrollBarChar, "\u0000\u0000\u0000\u0000", "", "", -178776874 + (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern();
        decodedString32 = decodeString("", new int[]{}, true).intern();        decodedString33 = decodeString("", new int[]{}, true).intern();        decodedString34 = decodeString("", new int[]{}, false).intern();        decodedString35 = decodeString("", new int[]{}, true).intern();        char indexChar = (char) (-1 - TextUtils.indexOf("", '0', 0));        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodedString36 = decodeChars(indexChar, "\u0000\u0000\u0000\u0000", "", "", -1 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        decodedString37 = decodeChars((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), "\u0000\u0000\u0000\u0000", "", "", -680602047 - android.os.Process.getGidForName("")).intern();
        float minVolume = AudioTrack.getMinVolume();
        decodedString38 = decodeChars((char) (7140 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), "\u0000\u0000\u0000\u0000", "", "", -817146262 + (android.os.Process.myPid() >> 22)).intern();
        decodedString39 = decodeString("", new int[]{}, false).intern();        decodedString40 = decodeChars((char) Color.green(0), "\u0000\u0000\u0000\u0000", "", "", -1723485586 + View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        decodedString41 = decodeString("", new int[]{}, false).intern();        decodedString42 = decodeString("", new int[]{}, true).intern();        decodedString43 = decodeString("", new int[]{}, true).intern();        decodedString44 = decodeString("", new int[]{}, true).intern();        decodedString45 = decodeString("", new int[]{}, false).intern();        decodedString46 = decodeChars((char) ExpandableListView.getPackedPositionType(0L), "\u0000\u0000\u0000\u0000", "", "", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern();
        decodedString47 = decodeString("", new int[]{}, true).intern();        decodedString48 = decodeChars((char) (16792652 + Color.rgb(0, 0, 0)), "\u0000\u0000\u0000\u0000", "", "", -1 - MotionEvent.axisFromString("")).intern();
        decodedString49 = decodeChars((char) (24621 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "\u0000\u0000\u0000\u0000", "", "", -1761759737 + android.os.Process.getGidForName("")).intern();
        decodedString50 = decodeString("", new int[]{}, false).intern();        decodedString51 = decodeString("", new int[]{}, false).intern();        decodedString52 = decodeString("", new int[]{}, false).intern();        char defaultSizeOffsetChar = (char) (44597 + View.getDefaultSize(0, 0));        scrollFriction = ViewConfiguration.getScrollFriction();
        decodedString53 = decodeChars(defaultSizeOffsetChar, "\u0000\u0000\u0000\u0000", "", "", -1445215294 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        decodedString54 = decodeChars((char) (16279 + Color.red(0)), "\u0000\u0000\u0000\u0000", "", "", 1819231374 - TextUtils.indexOf("", '0', 0, 0)).intern();
        decodedString55 = decodeString("", new int[]{}, false).intern();        decodedStrings = Arrays.asList(new String[] {decodeString("", new int[]{}, true).intern()});
        NAME = decodeString("", new int[]{}, false).intern();        SOURCE = decodeString("", new int[]{}, false).intern();        VALUE = decodeString("", new int[]{}, false).intern();        DESCRIPTION = decodeString("", new int[]{}, false).intern();        FORWARDED_EVENT = decodeString("", new int[]{}, false).intern();        TIMESTAMP = decodeString("", new int[]{}, false).intern();

        // Sequence step; on an odd value it deliberately dereferences null.
        int next = sequenceCounter + 57;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            ((EventNames) null).hashCode();
        }
    }}
