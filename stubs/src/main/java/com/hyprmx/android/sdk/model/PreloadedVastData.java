// Stand-in for com.hyprmx.android.sdk.model.PreloadedVastData, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.hyprmx.android.sdk.model;

public class PreloadedVastData {
    public String getVastXml() {
        return null;
    }
}
