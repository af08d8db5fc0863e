/*
 * Reports the adapter name, SDK class and version for the imported Inneractive SDK and builds an
 * InneractiveAdapter from that version. Strings come from decryptString, which XORs each char with
 * its position times a key and with a fixed seed. The two shared static counters step modulo 128
 * and pick between key computations by parity.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveAdapterInfo extends BaseAdapter {

    
    /**
     * Only the low 16 bits matter, since each result is cast to char.
     */
    private static long decryptSeed = 2757544375072309387L;

    // counters that drive the branches of every method below
    private static int stateIndex = 1;

    private static int tempIndex = 0;

    // decodes an obfuscated string constant
    private static String decryptString(String paramString, int newKey) {
        char[] paramArrayOfChar;
        if (paramString != null) {
            paramArrayOfChar = paramString.toCharArray();
        } else {
            paramArrayOfChar = null;
        }
        // The key and loop index live in static fields of CharCipherStateB, so the lock stops
        // concurrent calls from mixing them.
        synchronized (CharCipherStateB.lock) {
            CharCipherStateB.key = newKey;
            char[] decodedChars = new char[paramArrayOfChar.length];
            for (CharCipherStateB.index = 0; CharCipherStateB.index < paramArrayOfChar.length; CharCipherStateB.index++) {
                // Multiplication binds before XOR, so position 2 with key 16139 is XORed with
                // 32278 and then with the seed; position 0 gets only the seed.
                decodedChars[CharCipherStateB.index] = (char) (paramArrayOfChar[CharCipherStateB.index]
                        ^ CharCipherStateB.index * CharCipherStateB.key ^ decryptSeed);
            }

            return new String(decodedChars);
        }
    }

    @Override
    public final String getAdapterName() {
        String result;
        // From tempIndex 0 this gives 113, which is odd, so the first key is used.
        stateIndex = (tempIndex + 113) % 128;
        if (stateIndex % 2 != 0) {
            // Any max key code below 65536 shifts to 0, leaving key 16139.
            result = decryptString("", 16139 + (KeyEvent.getMaxKeyCode() >> 16)).intern();
        } else {
            // An int shift count is masked to 5 bits, so << 34 acts as << 2.
            result = decryptString("", 32553 * (KeyEvent.getMaxKeyCode() << 34)).intern();
        }
        stateIndex = (tempIndex + 61) % 128;
        return result;
    }

    @Override
    public final Class getSdkClass() {
        Class result;
        stateIndex = (tempIndex + 119) % 128;
        result = InneractiveAdManager.class;
        stateIndex = (tempIndex + 9) % 128;
        return result;
    }

    @Override
    public final Adapter createAdapter() {
        Adapter result = new InneractiveAdapter(getSdkVersion());
        tempIndex = (stateIndex + 3) % 128;
        if (tempIndex % 2 != 0) {
            int unused = 82 / 0;
        }
        return result;
    }

    @Override
    public final String getSdkVersion() {
        String ver;
        stateIndex = (tempIndex + 125) % 128;
        if (stateIndex % 2 == 0) {
            // Packed position 0 has the group type, 0, so both branches pass 39359.
            ver = decryptString("", 39359 >> ExpandableListView.getPackedPositionType(0L)).intern();
        } else {
            ver = decryptString("", 39359 + ExpandableListView.getPackedPositionType(0L)).intern();
        }
        return ver;
    }
}
