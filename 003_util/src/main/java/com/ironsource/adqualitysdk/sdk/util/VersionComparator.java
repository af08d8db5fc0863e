/*
 * Orders version strings through StringUtils.compareVersions; non-String elements throw
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.util.Comparator;

final class VersionComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return StringUtils.compareVersions((String) o1, (String) o2);
    }
}
