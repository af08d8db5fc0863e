/*
 * Holds user segment data (name, age, gender, level, purchase total, paying flag, creation date
 * and string custom data), collected by Builder and copied into a new segment by build.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;

public class ISAdQualitySegment {
    private final String segmentName;
    private final int age;
    private final String gender;
    private final int level;
    private final double inAppPurchasesTotal;
    private final boolean isPaying;
    private final long userCreationDate;
    private final Map<String, String> customData;

    private ISAdQualitySegment(Builder builder) {
        this.segmentName = builder.segmentName;
        this.age = builder.age;
        this.gender = builder.gender;
        this.level = builder.level;
        this.inAppPurchasesTotal = builder.inAppPurchasesTotal;
        this.isPaying = builder.isPaying;
        this.userCreationDate = builder.userCreationDate;
        // The custom data map is copied here, so setCustomData calls after build leave this
        // segment unchanged.
        this.customData = new HashMap<>(builder.customData);
    }

    public final String getSegmentName() {
        return segmentName;
    }

    public final int getAge() {
        return age;
    }

    public final String getGender() {
        return gender;
    }

    public final int getLevel() {
        return level;
    }

    public final double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    public final boolean isPaying() {
        return isPaying;
    }

    public final long getUserCreationDate() {
        return userCreationDate;
    }

    /**
     * Returns the segment's own HashMap, not a copy, so changes through it alter this segment.
     */
    public final Map<String, String> getCustomData() {
        return customData;
    }

    /**
     * Unset fields keep Java defaults: numbers 0, strings null, isPaying false, and custom data
     * empty.
     */
    public static class Builder {
        private String segmentName;
        private int age;
        private String gender;
        private int level;
        private double inAppPurchasesTotal;
        private boolean isPaying;
        private long userCreationDate;
        private final Map<String, String> customData = new HashMap<>();

        public Builder() {
        }

        public Builder setSegmentName(String segmentName) {
            this.segmentName = segmentName;
            return this;
        }

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setInAppPurchasesTotal(double inAppPurchasesTotal) {
            this.inAppPurchasesTotal = inAppPurchasesTotal;
            return this;
        }

        public Builder setIsPaying(boolean isPaying) {
            this.isPaying = isPaying;
            return this;
        }

        public Builder setUserCreationDate(long userCreationDate) {
            this.userCreationDate = userCreationDate;
            return this;
        }

        /**
         * Stored with HashMap.put: a repeated key replaces its earlier value, and null keys or
         * values are kept.
         */
        public Builder setCustomData(String key, String value) {
            this.customData.put(key, value);
            return this;
        }

        /**
         * Each call builds a new segment from the values set so far; the builder can keep
         * collecting for later builds.
         */
        public ISAdQualitySegment build() {
            return new ISAdQualitySegment(this);
        }
    }
}
