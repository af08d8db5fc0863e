/*
 * Offers static helpers that read typed values from a positional argument list. getArg checks an
 * element's runtime type and casts it, and hasArgOfType runs the same test without throwing.
 * getListArg combines the two behind a bounds check. unscrambleString turns a char array into a
 * string while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for command implementations, providing shared helper methods
 * for argument extraction.
 */
public class BaseCommand {
    private static long cipherKey;

    static {
        cipherKey = 3161781294382484749L;
    }

    public static <T> T getArg(List<Object> args, int index, Class<T> cls) {
        Object arg = args.get(index);
        // A null element passes unchecked and comes back as null. Otherwise the element's class
        // must equal cls or be a subtype: an Integer asked for as Number passes, while a String
        // asked for as Integer throws. An index past the end makes args.get throw
        // IndexOutOfBoundsException.
        if (arg!=null && !cls.isAssignableFrom(arg.getClass())) {
            throw new ClassCastException(
                unscrambleString("", 1 + (Process.myTid() >> 22)).intern() + arg.getClass().getName()
                        + unscrambleString("", 1 - Color.blue(0)).intern() + cls.getName());
        }
        return (T) arg;
    }

    protected static <T> boolean hasArgOfType(List<Object> args, int index, Class<T> cls) {
        final Object arg = args.get(index);
        // A null element counts as a match, so the method returns true for it.
        if (arg!=null) {
            if (!cls.isAssignableFrom(arg.getClass())) {
                return false;
            }
        }

        return true;
    }

    protected static List<Object> getListArg(List<Object> args, int index) {
        List<Object> listArg = new ArrayList<>();

        // An index at or past the end yields a new empty list instead of the exception args.get
        // would raise.
        if (args.size() <= index) {
            return listArg;
        }

        if (hasArgOfType(args, index, List.class)) {
            // A null element passes hasArgOfType, so getArg returns null here and the method
            // returns null instead of the empty list.
            listArg = getArg(args, index, List.class);
        }

        return listArg;
    }

    // Decodes an obfuscated string; the first four decoded chars are the rolling key.
    private static String unscrambleString(String data, int seed) {
        if (data.isEmpty()) return "";
        char[] chars = data != null ? data.toCharArray() : null;
        String result;
        // The lock guards StringCipher's static index and offset, which the loop uses as its
        // counters.
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.expand(cipherKey, chars, seed);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.offset = StringCipher.index - 4;
                // Each char from position 4 on is XORed with one of the first four chars and with
                // offset times cipherKey. For example, position 6 uses decoded[2] and offset 2.
                decoded[StringCipher.index] = (char) (decoded[StringCipher.index]
                        ^ decoded[StringCipher.index % 4] ^ StringCipher.offset * cipherKey);
                StringCipher.index++;
            }
            // The first four chars only serve as key material, so they are left out of the result.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
