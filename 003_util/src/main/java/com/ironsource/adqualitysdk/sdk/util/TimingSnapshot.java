package com.ironsource.adqualitysdk.sdk.util;

/**
 * One reading of the clocks: the server's time (0 when unknown) with the wall clock and the time
 * since boot taken at the same moment.
 */
final class TimingSnapshot {
    private final long currentMillis;
    private final long startMillis;
    private final long endMillis;

    TimingSnapshot(long currentMillis, long startMillis, long endMillis) {
        this.currentMillis = currentMillis;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    final long getCurrentMillis() {
        return currentMillis;
    }

    final long getStartMillis() {
        return startMillis;
    }

    final long getEndMillis() {
        return endMillis;
    }
}
