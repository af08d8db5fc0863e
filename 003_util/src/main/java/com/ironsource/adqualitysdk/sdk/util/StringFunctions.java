/*
 * Exposes string operations as static commands over a positional argument list: each method pulls
 * its arguments by index and expected type through the inherited getArg, then delegates to
 * StringUtils or to the resolver held by the ReflectionManager singleton.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import org.json.JSONArray;

public final class StringFunctions extends BaseCommand {

    public static int compareStrings(List<Object> list) {
        // Both strings go to StringUtils.compareVersions in argument order, and its int is
        // returned unchanged.
        return StringUtils.compareVersions(
                getArg(list, 0, String.class),
                getArg(list, 1, String.class));
    }

    public static List<String> queryStrings(List<Object> list) {
        Object obj = getArg(list, 0, Object.class);
        List classNames = getArg(list, 1, List.class);
        int depth = getArg(list, 2, Integer.class);
        // The object to inspect, the list of class names and the integer depth are passed straight
        // to the resolver, which produces the returned strings.
        return ReflectionManager.getInstance().getResolver().resolve(obj, classNames, depth);
    }

    public static List<String> splitByDelimiter(List<Object> list) {
        String str = getArg(list, 0, String.class);
        // The runtime type of argument 1 picks the path: a String is a single pattern for
        // findMatches, and anything else is read as a List and wrapped in a JSONArray for
        // findAllInArray.
        if (list.get(1) instanceof String) {
            return StringUtils.findMatches(str, getArg(list, 1, String.class));
        } else {
            return StringUtils.findAllInArray(str, new JSONArray(getArg(list, 1, List.class)));
        }
    }

    public static String replaceString(List<Object> list) {
        String str = getArg(list, 0, String.class);
        boolean removeQuotes = true;
        // Argument 2 is optional: [text, pattern] passes true, while [text, pattern, false] passes
        // false.
        if (list.size() > 2) removeQuotes = getArg(list, 2, Boolean.class);
        if (list.get(1) instanceof String) {
            return StringUtils.findFirstMatch(str, getArg(list, 1, String.class), removeQuotes);
        } else {
            return StringUtils.findFirstInArray(str, new JSONArray(getArg(list, 1, List.class)), removeQuotes);
        }
    }

    /**
     * input: list of size 1
     * 0: String value
     */
    public static boolean isBlank(List<Object> list) {
        // Returns what StringUtils.isGzipBase64 reports for the single argument.
        return StringUtils.isGzipBase64(getArg(list, 0, String.class));
    }

    /**
     * input: list of size 1
     * 0: String value
     */
    public static String normalizeString(List<Object> list) {
        // Returns StringUtils.decompressBase64 applied to the single argument.
        return StringUtils.decompressBase64(getArg(list, 0, String.class));
    }
}
