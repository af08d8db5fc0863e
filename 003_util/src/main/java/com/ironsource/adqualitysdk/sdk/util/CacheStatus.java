package com.ironsource.adqualitysdk.sdk.util;

/**
 * The state of one registered component and the campaign that holds it.
 */
final class CacheStatus {
    enum State {
        FETCHED, LOADED, FAILED, READY, MISSING
    }

    private final String name;
    private State state;
    private CampaignManager holder;

    CacheStatus(String name) {
        this.name = name;
    }

    final synchronized State getState() {
        return this.state;
    }

    final synchronized void setState(State state) {
        this.state = state;
    }

    final synchronized void setHolder(CampaignManager holder) {
        this.holder = holder;
    }

    final synchronized CampaignManager getHolder() {
        return this.holder;
    }

    /** The state's name, null while no state is set. */
    final synchronized String getValue() {
        return this.state != null ? this.state.name() : null;
    }
}
