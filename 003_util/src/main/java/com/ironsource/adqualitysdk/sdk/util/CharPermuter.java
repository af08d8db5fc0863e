/*
 * Reorders a char array into a new array of equal length: up to four characters whose bit i in
 * maskMap equals expected go first, in order; the rest fill from slot four on, spilling to the
 * front once the tail is full.
 */
package com.ironsource.adqualitysdk.sdk.util;

public final class CharPermuter{

    public static int index;
    public static int count;
    
    public static char[] shuffle(long maskMap, char[] data, int expected) {
        char[] swaps = new char[data.length];
        int prefix = 0, suffix = 4;
        for (int i = 0, end = data.length; i < end; i++) {
            if ((maskMap >>> i & 0x1) == expected && prefix < 4 || suffix >= swaps.length)
                swaps[prefix++] = data[i];
            else
                swaps[suffix++] = data[i];
        }
        return swaps;
    }
    
    public static final Object LOCK = new Object();
}
