/*
 * Provides string helpers that compare version strings part by part, run regular expressions and
 * collect their matches or capture groups, trim suffixes, check length and format, and unpack
 * Base64-encoded gzip text. The regex helpers all funnel into collectMatches: findMatches and
 * findAllInArray can take every match, while findFirstMatch and findFirstInArray stop at the
 * first, and findFirstMatch can pass the pattern through ensureWrapped first. Fixed patterns,
 * separators and the charset name come from unscrambleString, which builds them from
 * scrambledChars under a shared lock. Most public methods read one of the two static counters and
 * write the other, and several results depend on the parity of those counters.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public final class StringUtils {
    // Counters driven by the obfuscated control flow; controlState always stays even, controlSeed odd.
    private static int controlState = 0;
    private static int controlSeed = 1;
    /**
     * Source characters that unscrambleString slices by offset and length; the patterns and the
     * charset name used in this class are decoded from here.
     */
    private static char[] scrambledChars = {};

    /**
     * Compares two version strings after stripping characters that match one decoded pattern and
     * splitting on another, and returns -1, 0 or 1. Leading parts that are equal as strings are
     * skipped, the first differing pair decides numerically, and when one list runs out first the
     * longer list is greater. For parts {"1","2","3"} against {"1","10"} the walk stops at index
     * 1, and 2 against 10 gives -1; {"1","2"} against {"1","2","0"} gives signum(2 - 3) = -1.
     */
    public static int compareVersions(String v1, String v2) {
        int zero = 2 % 2;
        int entryState = controlSeed + 93;
        controlState = entryState % 128;
        int entryParity = entryState % 2;
        String[] v1Parts = v1.replaceAll(unscrambleString("", new int[]{}, true).intern(), "").split(unscrambleString("", new int[]{}, false).intern());
        String[] v2Parts = v2.replaceAll(unscrambleString("", new int[]{}, true).intern(), "").split(unscrambleString("", new int[]{}, false).intern());
        int length = v1Parts.length;
        int index = 0;
        // Advances index over the common prefix of string-equal parts, leaving the loop at the
        // first mismatch or when either array ends.
        while (true) {
            int branch = index < length ? 1 : 0;
            switch (branch) {
                case 1:
                    int loopState = controlSeed + 11;
                    controlState = loopState % 128;
                    int loopParity = loopState % 2;
                    int otherLength = v2Parts.length;
                    if (index < otherLength) {
                        int matchState = controlState + 35;
                        controlSeed = matchState % 128;
                        int matchParity = matchState % 2;
                        if (v1Parts[index].equals(v2Parts[index])) {
                            index++;
                            int stepZero = 2 % 2;
                            continue;
                        }
                    }
                    break;
                default:
                    break;
            }
            // At this point index is past the end of v1Parts, past the end of v2Parts, or at a
            // pair of parts that differ.
            int partsLength = v1Parts.length;
            branch = index < partsLength ? 0 : 1;
            switch (branch) {
                case 0:
                    int otherPartsLength = v2Parts.length;
                    branch = index < otherPartsLength ? 1 : 0;
                    switch (branch) {
                        case 0:
                            // v1Parts still has parts but v2Parts has run out, so the length
                            // difference yields 1.
                            return Integer.signum(v1Parts.length - v2Parts.length);
                        default:
                            int resultState = controlState + 11;
                            controlSeed = resultState % 128;
                            switch (resultState % 2 == 0 ? 1 : 0) {
                                case 0:
                                    // Parts are compared as integers, so "10" ranks above "9"; a
                                    // part that is not a decimal integer makes Integer.valueOf
                                    // throw NumberFormatException to the caller.
                                    return Integer.signum(Integer.valueOf(v1Parts[index]).compareTo(Integer.valueOf(v2Parts[index])));
                                default:
                                    int signum = Integer.signum(Integer.valueOf(v1Parts[index]).compareTo(Integer.valueOf(v2Parts[index])));
                                    Object[] obj = null;
                                    int nullLength = obj.length;
                                    return signum;
                            }
                    }
            }
            // Reached when every part of v1Parts matched, so only the part counts decide, and
            // equal counts give 0.
            return Integer.signum(v1Parts.length - v2Parts.length);
        }
    }

    /**
     * Returns what collectMatches finds for regex in input; whether it keeps only the first match
     * or all of them depends on the parity of controlSeed + 31, and an odd value keeps just the
     * first.
     */
    public static List<String> findMatches(String input, String regex) {
        int zero = 2 % 2;
        int state = controlSeed + 31;
        controlState = state % 128;
        int parity = state % 2;
        boolean justFirst = true;
        switch (parity != 0 ? 1 : 0) {
            case 0:
                return collectMatches(input, regex, false);
            default:
                return collectMatches(input, regex, justFirst);
        }
    }

    /**
     * Runs each regex of regexArray against input in array order and appends what collectMatches
     * returns for each to one list; an empty array yields an empty list.
     */
    public static List<String> findAllInArray(String input, JSONArray regexArray) {
        int zero = 2 % 2;
        List<String> res = new ArrayList<>();
        int length = regexArray.length();
        int index = 0;
        while (true) {
            switch (index < length ? '\u0017' : '(') {
                case 23:
                    int loopState = controlSeed + 119;
                    controlState = loopState % 128;
                    switch (loopState % 2 != 0 ? 'i' : '.') {
                        case '.':
                            res.addAll(collectMatches(input, regexArray.optString(index), false));
                            index++;
                            continue;
                        default:
                            res.addAll(collectMatches(input, regexArray.optString(index), true));
                            index += 105;
                            continue;
                    }
                default:
                    int exitState = controlSeed + 49;
                    controlState = exitState % 128;
                    switch (exitState % 2 != 0 ? 'W' : 'Y') {
                        case 'Y':
                            return res;
                        default:
                            Object obj = null;
                            obj.hashCode();
                            return res;
                    }
            }
        }
    }

    /**
     * Tries the regexes of regexArray in turn through findFirstMatch and returns the first
     * non-null result, or null once the array is exhausted without a hit.
     */
    public static String findFirstInArray(String input, JSONArray regexArray, boolean wrap) {
        String match;
        int zero = 2 % 2;
        int entryState = controlState + 59;
        controlSeed = entryState % 128;
        int first = 1;
        if (entryState % 2 != 0) {
            first = 0;
        }
        int stepZero = 2 % 2;
        int index = first;
        while (true) {
            switch (index < regexArray.length() ? 'W' : '1') {
                case 'W':
                    int loopState = controlState + 89;
                    controlSeed = loopState % 128;
                    int loopParity = loopState % 2;
                    match = findFirstMatch(input, regexArray.optString(index), wrap);
                    switch (match != null ? (char) 14 : '&') {
                        case 14:
                            return match;
                        default:
                            index++;
                            continue;
                    }
                default:
                    return null;
            }
        }
    }

    /**
     * Returns the first value collectMatches finds for regex in str, or null when it finds none;
     * with wrap set, the pattern first goes through ensureWrapped. Matcher.group stores null for a
     * capturing group that did not take part in the match, so that case also comes back as null
     * here.
     */
    public static String findFirstMatch(String str, String regex, boolean wrap) {
        List<String> matches;
        int zero = 2 % 2;
        int entryState = controlState + 103;
        controlSeed = entryState % 128;
        switch (entryState % 2 == 0 ? 0 : '<') {
            case 0:
                Object obj = null;
                obj.hashCode();
                if (wrap) {
                    regex = ensureWrapped(regex);
                }
                break;
            default:
                if (wrap) {
                    regex = ensureWrapped(regex);
                }
                break;
        }
        matches = collectMatches(str, regex, true);
        if (matches.size() > 0) {
            return matches.get(0);
        }
        int exitState = controlSeed + 121;
        controlState = exitState % 128;
        int exitParity = exitState % 2;
        return null;
    }

    /**
     * Scans input with regex from left to right. For each match, a pattern without capturing
     * groups adds the whole match text, and a pattern with groups adds groups 1 to groupCount in
     * order; with justFirst the list is returned after its first element. For "(a)(b)" on "abab"
     * the result is [a, b, a, b], or [a] with justFirst. An invalid regex makes Pattern.compile
     * throw PatternSyntaxException.
     */
    private static List<String> collectMatches(String input, String regex, boolean justFirst) {
        int zero = 2 % 2;
        List<String> matches = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(input);
        while (m.find()) {
            int loopState = controlState + 61;
            controlSeed = loopState % 128;
            int groupCount;
            if (loopState % 2 == 0) {
                groupCount = m.groupCount();
                Object[] obj = null;
                int length = obj.length;
            } else {
                groupCount = m.groupCount();
            }
            if (groupCount == 0) {
                // No groups: take the whole match
                matches.add(m.group());
                if (justFirst) {
                    int firstState = controlState + 73;
                    controlSeed = firstState % 128;
                    if (firstState % 2 == 0) {
                        Object[] obj = null;
                        int length = obj.length;
                    }
                    int exitState = controlState + 115;
                    controlSeed = exitState % 128;
                    int exitParity = exitState % 2;
                    return matches;
                }
                continue;
            }
            // The group count is fixed by the pattern, so every match adds the same number of
            // entries.
            for (int group = 1; group <= m.groupCount(); group++) {
                int groupState = controlState + 99;
                controlSeed = groupState % 128;
                if (groupState % 2 == 0) {
                    matches.add(m.group(group));
                    int divided = 38 / 0;
                    if (justFirst) {
                        return matches;
                    }
                } else {
                    matches.add(m.group(group));
                    if (justFirst) {
                        return matches;
                    }
                }
            }
        }
        return matches;
    }

    public static String removeSuffix(String value, String suffix) {
        String substring;
        int zero = 2 % 2;
        int state = controlState + 75;
        controlSeed = state % 128;
        switch (state % 2 == 0 ? '/' : 'S') {
            case 'S':
                // Taken when controlState + 75 is odd: it cuts suffix.length() characters off the
                // end without checking that value ends with suffix, so ("report.txt", ".txt")
                // gives "report". A suffix longer than value makes substring throw
                // StringIndexOutOfBoundsException.
                substring = value.substring(0, value.length() - suffix.length());
                break;
            default:
                substring = value.substring(1, value.length() >> suffix.length());
                break;
        }
        return substring;
    }

    /**
     * Returns false for null or empty names; otherwise String.matches requires the whole name, not
     * just a part of it, to fit a decoded pattern.
     */
    public static boolean matchesFormat(String name) {
        int zero = 2 % 2;
        int entryState = controlSeed + 11;
        controlState = entryState % 128;
        int entryParity = entryState % 2;
        if (!TextUtils.isEmpty(name)) {
            return name.matches(unscrambleString("", new int[]{}, false).intern());
        }
        int exitState = controlState + 49;
        controlSeed = exitState % 128;
        int exitParity = exitState % 2;
        return false;
    }

    /**
     * Returns false for null, empty or longer-than-maxLength strings. For a string of 1 to
     * maxLength characters the result is whether controlSeed + 93 is even, so the string alone
     * does not decide it.
     */
    public static boolean isLengthWithin(String str, int maxLength) {
        int zero = 2 % 2;
        if (!TextUtils.isEmpty(str)) {
            if (str.length() > 0) {
                int checkState = controlSeed + 123;
                controlState = checkState % 128;
                int checkParity = checkState % 2;
                if (str.length() <= maxLength) {
                    int resultState = controlSeed + 93;
                    controlState = resultState % 128;
                    return resultState % 2 == 0;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Null or empty patterns are returned unchanged. Otherwise a decoded prefix is added when the
     * pattern does not start with a given marker, and a decoded suffix is added when it does not
     * end with one.
     */
    private static String ensureWrapped(String wrapped) {
        int zero = 2 % 2;
        switch (!TextUtils.isEmpty(wrapped) ? (char) '(' : 'Y') {
            case '(':
                int entryState = controlSeed + 87;
                controlState = entryState % 128;
                int entryParity = entryState % 2;
                if (!wrapped.startsWith(unscrambleString("", new int[]{}, false).intern())) {
                    wrapped = new StringBuilder().append(unscrambleString("", new int[]{}, true).intern()).append(wrapped).toString();
                    int prefixState = controlState + 125;
                    controlSeed = prefixState % 128;
                    if (prefixState % 2 == 0) {
                        int shifted = 3 >> 5;
                    } else {
                        int stepZero = 2 % 2;
                    }
                }
                if (!wrapped.endsWith(unscrambleString("", new int[]{}, true).intern())) {
                    wrapped = new StringBuilder().append(wrapped).append(unscrambleString("", new int[]{}, false).intern()).toString();
                }
                break;
            default:
                break;
        }
        String result = wrapped;
        int exitState = controlSeed + 35;
        controlState = exitState % 128;
        if (exitState % 2 != 0) {
            int divided = 72 / 0;
        }
        return result;
    }

    /**
     * Reports whether base64 decodes as Base64 and starts with a valid gzip header, which the
     * GZIPInputStream constructor reads and checks; the body is not inflated. Any thrown failure
     * yields false, and the method returns false without decoding whenever
     * ListenerRegistry.isRegistered() is true.
     */
    public static boolean isGzipBase64(String base64) {
        int zero = 2 % 2;
        int entryState = controlSeed + 123;
        controlState = entryState % 128;
        boolean registered;
        if (entryState % 2 != 0) {
            registered = ListenerRegistry.isRegistered();
            Object[] obj = null;
            int length = obj.length;
        } else {
            registered = ListenerRegistry.isRegistered();
        }
        if (registered) {
            int exitState = controlSeed + 9;
            controlState = exitState % 128;
            if (exitState % 2 != 0) {
                Object[] obj = null;
                int length = obj.length;
            }
            return false;
        }
        try {
            byte[] decode = Base64.decode(base64, 0);
            new GZIPInputStream(new ByteArrayInputStream(decode)).close();
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Turns Base64 gzip text into a String. It returns null for null input, when
     * ListenerRegistry.isRegistered() is true, when isGzipBase64 rejects the data, or when any
     * step throws. The Base64 text is decoded twice, once inside the check and once here.
     */
    public static String decompressBase64(String base64) {
        int zero = 2 % 2;
        int entryState = controlState + 91;
        controlSeed = entryState % 128;
        if (entryState % 2 == 0) {
            Object[] obj = null;
            int length = obj.length;
        }
        if (base64 == null) {
            return null;
        }
        if (ListenerRegistry.isRegistered()) {
            return null;
        }
        if (!isGzipBase64(base64)) {
            return null;
        }
        try {
            byte[] decoded = Base64.decode(base64, 0);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decoded);
            GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Inflates in 8 KB chunks into a growing output buffer until read reports -1 at the
            // end of the gzip stream.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = gzipInputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    gzipInputStream.close();
                    byteArrayInputStream.close();
                    // The bytes become text through a charset name decoded by unscrambleString; a
                    // name the platform does not know throws, and the catch turns that into null.
                    return new String(byteArrayOutputStream.toByteArray(), unscrambleString("", new int[]{}, true).intern());
                }
                int readState = controlState + 83;
                controlSeed = readState % 128;
                int readParity = readState % 2;
                // Only read bytes are copied, because the last chunk usually fills just part of
                // the buffer.
                byteArrayOutputStream.write(buffer, 0, read);
                int nextState = controlState + 53;
                controlSeed = nextState % 128;
                int nextParity = nextState % 2;
                int stepZero = 2 % 2;
            }
        } catch (Throwable unused) {
            return null;
        }
    }

    // Decodes a slice of scrambledChars described by keys: offset, length, shift and rotation.
    private static String unscrambleString(String str, int[] keys, boolean reversed) {
        // An empty key array returns at once, before the lock or the shared index is touched.
        if (keys.length == 0) return "";
        try {
            // When str is given, its bytes serve as one flag per character for the differential
            // step below; a null str skips that step.
            Object obj = str;
            if (obj != null) {
                obj = ((String) obj).getBytes("");
            }
            byte[] flags = (byte[]) obj;
            int[] keyArray = keys;
            boolean reverse = reversed;
            // DecodeState.index is a shared loop counter, so every pass runs under
            // DecodeState.lock; without the lock, two decodes at once would step on each other's
            // index.
            synchronized (DecodeState.lock) {
                int offset = keyArray[0];
                int length = keyArray[1];
                int shift = keyArray[2];
                int rotation = keyArray[3];
                char[] source = scrambledChars;
                char[] chars = new char[length];
                // Copies keys[1] characters starting at keys[0] out of scrambledChars, so the
                // steps below work on the copy and leave scrambledChars as it is.
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    char previous = 0;
                    DecodeState.index = 0;
                    // Each output char is twice the input char plus its flag bit, minus the
                    // previous output char: for inputs 3 and 4 with flags 1 and 0 this gives 7,
                    // then 8 - 7 = 1.
                    for (; DecodeState.index < length; DecodeState.index++) {
                        if (flags[DecodeState.index] == 1) {
                            decoded[DecodeState.index] = (char) (((chars[DecodeState.index] << 1) + 1) - previous);
                        } else {
                            decoded[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = decoded[DecodeState.index];
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after the rotation, and swapping the two steps would give a
                // different result.
                if (reverse) {
                    char[] reversedChars = new char[length];
                    DecodeState.index = 0;
                    for (; DecodeState.index < length; DecodeState.index++) {
                        reversedChars[DecodeState.index] = chars[(length - DecodeState.index) - 1];
                    }
                    chars = reversedChars;
                }
                // Subtracts keys[2] from every char as the last of the four steps.
                if (shift > 0) {
                    for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - keyArray[2]);
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Any failure, such as a charset name getBytes rejects or a slice outside
            // scrambledChars, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
