/*
 * SDK setup values built with Builder: setters store values and return the builder for chaining,
 * and build copies the builder's current values into a new config with final fields that the
 * getters only read back.
 */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {
    /**
     * Each field is final and set only in the private constructor.
     */
    private final String userId;
    private final boolean testMode;
    private final ISAdQualityLogLevel logLevel;
    private final String initializationSource;
    private final boolean coppa;
    private final ISAdQualityDeviceIdType deviceIdType;
    private final ISAdQualityInitListener adQualityInitListener;

    /**
     * Copies each builder field at build time, so later builder changes don't alter a config
     * already built.
     */
    private ISAdQualityConfig(Builder builder) {
        this.userId = builder.userId;
        this.testMode = builder.testMode;
        this.logLevel = builder.logLevel;
        this.initializationSource = builder.initializationSource;
        this.coppa = builder.coppa;
        this.deviceIdType = builder.deviceIdType;
        this.adQualityInitListener = builder.adQualityInitListener;
    }

    public final String getUserId() {
        return userId;
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public final ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public final String getInitializationSource() {
        return initializationSource;
    }

    public final boolean isCoppa() {
        return coppa;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public final ISAdQualityInitListener getAdQualityInitListener() {
        return adQualityInitListener;
    }

    /**
     * Unset fields keep Java defaults: userId, logLevel, initializationSource, deviceIdType and
     * the listener stay null, testMode and coppa false. No setter checks its argument, so null is
     * stored as given.
     */
    public static class Builder {
        private String userId;
        private boolean testMode;
        private ISAdQualityLogLevel logLevel;
        private String initializationSource;
        private boolean coppa;
        private ISAdQualityDeviceIdType deviceIdType;
        private ISAdQualityInitListener adQualityInitListener;

        public Builder() {
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setInitializationSource(String initializationSource) {
            this.initializationSource = initializationSource;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            this.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            this.deviceIdType = deviceIdType;
            return this;
        }

        /**
         * The listener is stored by reference and later reached through getAdQualityInitListener.
         */
        public Builder setAdQualityInitListener(ISAdQualityInitListener adQualityInitListener) {
            this.adQualityInitListener = adQualityInitListener;
            return this;
        }

        /**
         * Each call makes a new config, so one builder can produce several, each with the values
         * set so far.
         */
        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
