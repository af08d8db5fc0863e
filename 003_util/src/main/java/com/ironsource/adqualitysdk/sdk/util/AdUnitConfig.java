/*
 * Builds an ad unit's configuration from a JSONObject: the constructor reads a label, an active
 * flag and four collections of typed objects, taking each JSON key from decode and turning each
 * JSON element into its object through the nested parsers and an inline factory. Absent arrays or
 * objects end up as empty collections, so the fields behind the getters are never null. The
 * entries become UnitFunction objects chained to one another, and toString prints them sorted by
 * line. decode keeps its loop counter in CharState under a shared lock, so decoding from several
 * threads runs one call at a time.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdUnitConfig {
    private static long xorKey = -5139470497520129975L;
    private static char[] encodedChars = new char[]{};

    /**
     * Package-private, unlike the other fields, so classes in this package can read it without
     * getKey.
     */
    String key;
    private String label;
    private boolean active;
    private List<String> tags;
    private List<AdUnitItem> items;
    private Map<String, AdUnitSetting> settings;
    private Map<String, UnitFunction> entries;
    static int counter = 0;
    static int shadowCounter = 1;

    /**
     * type is not stored on the config; it is only handed to every UnitFunction the entries
     * factory builds, along with the interned key.
     */
    public AdUnitConfig(final String type, String key, JSONObject jsonObject) {
        this.key = StringInterner.intern(key);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long threadTime = SystemClock.currentThreadTimeMillis();
        float origin = PointF.length(0.0F, 0.0F);
        // Each JSON key here and below comes from decode, with seed, offset and length computed
        // from platform calls rather than written as literals; optString gives a default instead
        // of throwing when the key is absent.
        this.label = StringInterner.intern(jsonObject.optString(decode((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), -1 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), 5 + (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1)).intern()));
        // optBoolean yields false when the key is missing, so a unit counts as inactive unless the
        // JSON says otherwise.
        this.active = jsonObject.optBoolean(decode((char) View.MeasureSpec.getMode(0), 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 8 + TextUtils.indexOf("", "", 0)).intern());
        // optJSONArray returns null when the array is absent; whatever JsonUtils.toList then
        // returns, ensureList turns a null result into an empty list.
        this.tags = ensureList(JsonUtils.toList(jsonObject.optJSONArray(decode((char) (16777216 + Color.rgb(0, 0, 0)), 13 - (ViewConfiguration.getWindowTouchSlop() >> 8), 7 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()), new TagParser()));
        char itemsSeed = (char) (29407 - View.MeasureSpec.getMode(0));
        int itemsOffset = -16777196 - Color.rgb(0, 0, 0);
        long uptime = SystemClock.uptimeMillis();
        // Each element of the items array becomes an AdUnitItem through ItemParser; a missing
        // array again ends up as an empty list.
        this.items = ensureList(JsonUtils.toList(jsonObject.optJSONArray(decode(itemsSeed, itemsOffset, 4 + (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern()), new ItemParser()));
        // Each key of the settings object maps to an AdUnitSetting that SettingsParser builds from
        // the nested object under that key.
        this.settings = ensureMap(JsonUtils.toMap(jsonObject.optJSONObject(decode((char) (19105 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), 24 - TextUtils.indexOf("", (char) 48), 6 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()), new SettingsParser()));
        // each created entry is linked to the one created before it
        UnitFunction[] targets = new UnitFunction[1];
        char entriesSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int entriesOffset = 31 + TextUtils.getTrimmedLength("");
        float complexValue = TypedValue.complexToFloat(0);
        this.entries = ensureMap(JsonUtils.toMap(jsonObject.optJSONObject(decode(entriesSeed, entriesOffset, 7 + (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern()), new JsonUtils.Factory() {
            @Override
            public final Object create(JSONObject json, String name) {
                // targets[0] is null for the first entry built, so only that one has no
                // predecessor; the one-element array lets the anonymous class update a captured
                // local, and the chain follows the order in which JsonUtils.toMap calls create.
                UnitFunction target = new UnitFunction(type, AdUnitConfig.this.key, name, json.optJSONObject(name), targets[0]);
                targets[0] = target;
                return target;
            }
        }));
    }

    /**
     * Returns the given list unchanged, or a new empty ArrayList for null, so every list field
     * assigned through it is non-null.
     */
    private static <T> List<T> ensureList(List<T> list) {
        int zero = 2 % 2;
        int before = counter + 89;
        shadowCounter = before % 128;
        if (list != null) {
            int after = shadowCounter + 33;
            counter = after % 128;
            if (after % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Same rule as ensureList for maps: null becomes a new empty HashMap, and any other map is
     * returned as is.
     */
    private static <K, V> Map<K, V> ensureMap(Map<K, V> map) {
        int zero = 2 % 2;
        if (map != null) {
            int before = counter + 17;
            shadowCounter = before % 128;
            return map;
        }
        HashMap<K, V> created = new HashMap<>();
        int after = shadowCounter + 15;
        counter = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return created;
    }

    public final String getKey() {
        int zero = 2 % 2;
        int before = counter + 33;
        shadowCounter = before % 128;
        String result = this.key;
        int after = counter + 97;
        shadowCounter = after % 128;
        return result;
    }

    public final String getLabel() {
        int zero = 2 % 2;
        int before = counter + 71;
        shadowCounter = before % 128;
        String result = this.label;
        if (before % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int after = shadowCounter + 23;
        counter = after % 128;
        return result;
    }

    public final boolean isActive() {
        int zero = 2 % 2;
        int before = shadowCounter + 3;
        counter = before % 128;
        boolean result = this.active;
        if (before % 2 != 0) {
            int quotient = 52 / 0;
        }
        return result;
    }

    public final List<String> getTags() {
        int zero = 2 % 2;
        int before = counter + 89;
        shadowCounter = before % 128;
        List<String> list = this.tags;
        int after = shadowCounter + 97;
        counter = after % 128;
        if (after % 2 != 0) {
            ((AdUnitConfig) null).superHashCode();
        }
        return list;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes show up in later toString
     * output.
     */
    public final Map<String, UnitFunction> getEntries() {
        int zero = 2 % 2;
        int before = counter + 125;
        shadowCounter = before % 128;
        Map<String, UnitFunction> map = this.entries;
        int after = counter + 23;
        shadowCounter = after % 128;
        return map;
    }

    public final List<AdUnitItem> getItems() {
        int zero = 2 % 2;
        int before = shadowCounter + 41;
        counter = before % 128;
        List<AdUnitItem> list = this.items;
        if (before % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    public final Map<String, AdUnitSetting> getSettings() {
        int zero = 2 % 2;
        int before = shadowCounter + 97;
        counter = before % 128;
        Map<String, AdUnitSetting> map = this.settings;
        int after = shadowCounter + 33;
        counter = after % 128;
        return map;
    }

    /**
     * Copies the values first so sorting leaves the map untouched; every entry, the last included,
     * is followed by the decoded separator, and an empty entries map yields an empty string.
     */
    @Override
    public final String toString() {
        int zero = 2 % 2;
        ArrayList arrayList = new ArrayList(this.entries.values());
        Collections.sort(arrayList, new EntryComparator());
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            int before = shadowCounter + 69;
            counter = before % 128;
            sb.append(((UnitFunction) it.next()).toString());
            char separatorSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int separatorOffset = 39 + TextUtils.indexOf("", '0');
            float origin = PointF.length(0.0F, 0.0F);
            sb.append(decode(separatorSeed, separatorOffset, 2 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1)).intern());
            int after = shadowCounter + 61;
            counter = after % 128;
        }
        return sb.toString();
    }

    /**
     * Builds length chars starting at encodedChars[offset]: char i is encodedChars[offset + i] XOR
     * (i * xorKey) XOR c, cut to 16 bits, so for i = 0 the key term is zero and the first char is
     * just encodedChars[offset] XOR c. With an empty table it returns at once without reading
     * offset.
     */
    private static String decode(char c, int offset, int length) {
        if (encodedChars.length == 0) return "";
        String str;
        // CharState.index is a shared static loop counter, so the whole loop runs under
        // CharState.lock; without it, two threads decoding at once would advance each other's
        // index.
        synchronized (CharState.lock) {
            char[] cArr = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                cArr[CharState.index] = (char) (int) (encodedChars[offset + CharState.index] ^ (((long) CharState.index) * xorKey) ^ ((long) c));
                CharState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * optString turns a non-string element into its string form before interning.
     */
    static final class TagParser implements JsonUtils.Parser {
        @Override
        public final Object parse(JSONArray array, int index) {
            return StringInterner.intern(array.optString(index));
        }
    }

    /**
     * optJSONObject yields null for an element that is not an object, and that null is passed to
     * AdUnitItem as it is.
     */
    static final class ItemParser implements JsonUtils.Parser {
        @Override
        public final Object parse(JSONArray array, int index) {
            return new AdUnitItem(array.optJSONObject(index));
        }
    }

    static final class SettingsParser implements JsonUtils.Factory {
        @Override
        public final Object create(JSONObject json, String name) {
            return new AdUnitSetting(json.optJSONObject(name));
        }
    }

    // Functions in the order they were read, which is the order of their lines.
    static final class EntryComparator implements Comparator<UnitFunction> {
        @Override
        public final int compare(UnitFunction first, UnitFunction second) {
            // Integer.compare avoids the overflow that subtracting line numbers could cause; since
            // Collections.sort is stable, functions on the same line keep their order from the
            // copied list.
            return Integer.compare(first.getLine(), second.getLine());
        }
    }
}
