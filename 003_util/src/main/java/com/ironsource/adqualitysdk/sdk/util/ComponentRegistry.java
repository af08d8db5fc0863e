/*
 * Keeps one CacheStatus per detector name in entries and answers whether detectors are ready:
 * isReady builds a lowercase name list from DetectorRegistry, then requires every listed entry to
 * be READY and at least one unlisted entry to be READY too.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ComponentRegistry {
    Map<String, CacheStatus> entries;

    public interface Observer extends WebEventHandler {
    }

    public ComponentRegistry() {
        this.entries = new HashMap();
    }

    /**
     * put replaces any earlier entry for the name with a fresh CacheStatus. isReady looks names up
     * in lowercase, so names registered with capitals never match.
     */
    final void register(String detectorName) {
        this.entries.put(detectorName, new CacheStatus(detectorName));
    }

    public final synchronized boolean isReady(boolean allDetectors) {
        List<String> list = new ArrayList<>();
        if (allDetectors) {
            for (String detectorName : DetectorRegistry.getNames()) {
                list.add(detectorName.toLowerCase());
            }
        } else {
            list.add(DetectorRegistry.getLabel().toLowerCase());
        }
        // Example: entries a and b both READY with list [a] give true; with only a registered, the
        // second check finds no other entry and gives false.
        if (allReady(list) && hasOtherReady(list)) {
            return true;
        }
        return false;
    }

    private boolean allReady(List<String> list) {
        for (String entry : list) {
            CacheStatus status = getEntry(entry);
            if (status == null || status.getState() != CacheStatus.State.READY) {
                return false;
            }
        }
        return true;
    }

    private boolean hasOtherReady(List<String> list) {
        if (this.entries == null || this.entries.isEmpty()) {
            return false;
        }
        for (String entry : this.entries.keySet()) {
            if (!list.contains(entry)) {
                CacheStatus status = getEntry(entry);
                if (status != null && status.getState() == CacheStatus.State.READY) {
                    return true;
                }
            }
        }
        return false;
    }

    final String getEntryValue(String key) {
        CacheStatus entry = getEntry(key);
        if (entry != null) {
            return entry.getValue();
        }
        return null;
    }

    private CacheStatus getEntry(String key) {
        return this.entries != null ? this.entries.get(key) : null;
    }

}
