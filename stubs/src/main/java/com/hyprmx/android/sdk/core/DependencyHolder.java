// Stand-in for com.hyprmx.android.sdk.core.DependencyHolder, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.hyprmx.android.sdk.core;

public class DependencyHolder {
    public HyprMXController getController() {
        return null;
    }

    public Object getPlacements() {
        return null;
    }
}
