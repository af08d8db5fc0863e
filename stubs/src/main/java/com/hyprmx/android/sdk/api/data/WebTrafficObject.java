// Stand-in for com.hyprmx.android.sdk.api.data.WebTrafficObject, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.hyprmx.android.sdk.api.data;

public class WebTrafficObject {
    public String getUrl() {
        return null;
    }
}
