/*
 * Reports the FairBid class as the SDK entry point, with a name and version decoded by the private
 * position-keyed XOR get and a FairBidAdapter created with that version. get runs under
 * CharCipherStateB.lock because its key and loop index are static fields of that holder. Each
 * public method rewrites the counter and parity statics mod 128, and their parity only picks a
 * branch.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidProbe extends BaseAdapter {
    private static long seed;
    // Opaque-predicate counters
    private static int counter = 0;
    private static int parity = 1;

    static {
        // Its low 16 bits are XORed into every decoded char.
        seed = -1957804764585672133L;
    }

    @Override
    public final String getAdapterName() {
        int i = 2 % 2;
        int i1 = counter + 87;
        parity = i1 % 128;
        if (i1 % 2 == 0) {}
        float minVolume = AudioTrack.getMinVolume();
        String intern = get("",
                49417 + (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern();
        int i2 = counter + 73;
        parity = i2 % 128;
        switch (i2 % 2 == 0 ? 56 : 74) {
            case 56:
                try {
                    ((FairBidProbe) null).superHashCode();
                    return intern;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return intern;
        }
    }

    @Override
    public final Class getSdkClass() {
        int i = 2 % 2;
        int i1 = parity + 121;
        counter = i1 % 128;
        if (i1 % 2 != 0) {}
        Class cls = FairBid.class;
        int i2 = counter + 113;
        parity = i2 % 128;
        if (i2 % 2 == 0) {}
        return cls;
    }

    @Override
    public final Adapter createAdapter() {
        int i = 2 % 2;
        // getSdkVersion runs first, so the adapter receives the same decoded version string.
        FairBidAdapter result = new FairBidAdapter(getSdkVersion());
        int i1 = parity + 57;
        counter = i1 % 128;
        if (i1 % 2 != 0) {}
        return result;
    }

    @Override
    public final String getSdkVersion() {
        int i = 2 % 2;
        int i1 = parity + 115;
        counter = i1 % 128;
        if (i1 % 2 != 0) {}
        String intern = get("",
                12281 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        int i2 = parity + 71;
        counter = i2 % 128;
        switch (i2 % 2 != 0 ? 59 : 12) {
            case 12:
                return intern;
            default:
                try {
                    int i3 = 12 / 0;
                    return intern;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    // XOR-decodes the string with a position-dependent key
    private static String get(String str, int i) {
        // str must be non-null, and the output keeps its length.
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CharCipherStateB.lock) {
            // The key is stored in shared state only while the lock is held, so concurrent calls
            // cannot mix keys.
            CharCipherStateB.key = i;
            char[] cArr2 = new char[cArr.length];
            CharCipherStateB.offset = 0;
            while (CharCipherStateB.offset < cArr.length) {
                // Mixes in position times key and the seed, then casts through int to char,
                // keeping only the low 16 bits. At position 0 the char is str[0] ^ the low 16 bits
                // of seed.
                cArr2[CharCipherStateB.offset] = (char) (int) (cArr[CharCipherStateB.offset] ^ CharCipherStateB.offset * CharCipherStateB.key ^ seed);
                CharCipherStateB.offset++;
            }
            result = new String(cArr2);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
