/*
 * Holds one custom mediation revenue report (network, ad type, placement, revenue), assembled by
 * Builder and fixed once built.
 */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final String placement;
    private final double revenue;

    /**
     * Takes the builder's values at build time; later setter calls on the builder leave this
     * object unchanged.
     */
    private ISAdQualityCustomMediationRevenue(Builder builder) {
        this.mediationNetwork = builder.mediationNetwork;
        this.adType = builder.adType;
        this.placement = builder.placement;
        this.revenue = builder.revenue;
    }

    public final ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public final ISAdQualityAdType getAdType() {
        return adType;
    }

    public final String getPlacement() {
        return placement;
    }

    public final double getRevenue() {
        return revenue;
    }

    /**
     * Unset fields stay at Java defaults: network, ad type and placement null, revenue 0.0;
     * setters accept any value, including null, negative or NaN revenue.
     */
    public static class Builder {
        private ISAdQualityMediationNetwork mediationNetwork;
        private ISAdQualityAdType adType;
        private String placement;
        private double revenue;

        public Builder() {
        }

        public Builder setMediationNetwork(ISAdQualityMediationNetwork mediationNetwork) {
            this.mediationNetwork = mediationNetwork;
            return this;
        }

        public Builder setAdType(ISAdQualityAdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setRevenue(double revenue) {
            this.revenue = revenue;
            return this;
        }

        /**
         * Each call returns a new object, so one builder can be reused.
         */
        public ISAdQualityCustomMediationRevenue build() {
            return new ISAdQualityCustomMediationRevenue(this);
        }
    }
}
