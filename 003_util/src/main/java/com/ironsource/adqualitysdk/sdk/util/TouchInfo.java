package com.ironsource.adqualitysdk.sdk.util;

/**
 * The last touch TouchTracker recorded: its raw x and y and the two SDK clock readings taken with it.
 */
public final class TouchInfo {
    private final int x;
    private final int y;
    private final long startTime;
    private final long endTime;

    TouchInfo(int x, int y, long startTime, long endTime) {
        this.x = x;
        this.y = y;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getEndTime() {
        return endTime;
    }
}
