/*
 * Reads one ad unit's id, type, payload, URL list, URL and referrer from a JSON object in the
 * constructor, then only exposes them through getters. Each JSON key is built at run time by
 * decodeString from a key character, a start index and a length into the shared keys table, and
 * each string value passes through StringInterner.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdUnitItem {

    private String adId;
    /**
     * Stays UNKNOWN when the JSON has no type value or an empty one.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private JSONObject payload;
    private List<String> urls;
    private String url;
    private String referrer;
    private static char[] keys = {};
    private static long constant = 2153064368548843198L;

    public AdUnitItem(JSONObject jsonObject) {
        // Each argument below adds a platform call's result to a constant, and the sums become the
        // key character, start index and length passed to decodeString.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // optString yields an empty string, not null, for a missing key.
        adId = StringInterner.intern(jsonObject.optString(decodeString((char) (27925
                + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                -48 + AndroidCharacter.getMirror('0'), 4 - ExpandableListView.getPackedPositionType(0L)).intern()));
        char typeKeyChar = (char) (55473 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String adTypeValue = StringInterner.intern(jsonObject.optString(decodeString(typeKeyChar,
                3 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 6 - KeyEvent.getDeadChar(0, 0))
                .intern()));
        if (!TextUtils.isEmpty(adTypeValue)) {
            // The type arrives as a decimal string, so a non-numeric value makes parseInt throw
            // and the constructor fails.
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeValue));
        }
        // optJSONObject gives null when the key is absent or is not an object, so payload may be
        // null.
        payload = jsonObject.optJSONObject(decodeString((char) (android.os.Process.myTid() >> 22), 10 - Color.argb(0, 0, 0, 0),
                6 - (android.os.Process.myPid() >> 22)).intern());
        urls = JsonUtils.getList(jsonObject,
                decodeString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 15 - (byte) KeyEvent.getModifierMetaStateMask(),
                        10 - View.resolveSizeAndState(0, 0, 0)).intern(), new ArrayList());
        url = StringInterner.intern(jsonObject.optString(decodeString((char) TextUtils.indexOf("", "", 0), 26 - Drawable.resolveOpacity(0, 0),
                10 - View.resolveSize(0, 0)).intern()));
        referrer = StringInterner.intern(jsonObject.optString(decodeString((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                36 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                14 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()));
    }

    public final String getAdId() {
        return adId;
    }

    public final ISAdQualityAdType getAdType() {
        return adType;
    }

    public final JSONObject getPayload() {
        return payload;
    }

    public final List<String> getUrls() {
        return urls;
    }

    public final String getUrl() {
        return url;
    }

    public final String getReferrer() {
        return referrer;
    }

    // Decodes an obfuscated string from a slice of the key table.
    private static String decodeString(char keyChar, int startIndex, int count) {
        // With an empty keys table the name comes back empty without taking the lock.
        if (keys.length == 0) return "";
        // The lock serializes every caller's use of TableXorState.index, a shared loop counter.
        synchronized (TableXorState.lock) {
            char[] chars = new char[count];
            TableXorState.index = 0;
            while (TableXorState.index < count) {
                // Each char is keyChar XOR keys[startIndex + i] XOR the low 16 bits of i times
                // constant. At i = 0 the last term is 0, so the first char is just keyChar ^
                // keys[startIndex]. startIndex + count must stay within the table.
                chars[TableXorState.index] = (char) (keyChar ^ keys[startIndex + TableXorState.index] ^ (TableXorState.index * constant));
                TableXorState.index = TableXorState.index + 1;
            }
            return new String(chars);
        }
    }
}
