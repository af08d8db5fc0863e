/*
 * Callback pair reporting whether SDK initialization succeeded or failed, with a code and message.
 */
package com.ironsource.adqualitysdk.sdk.unity;

public interface UnityISAdQualityInitListener {
    public void adQualitySdkInitSuccess();
    public void adQualitySdkInitFailed(int errorCode, String errorMessage);
}
