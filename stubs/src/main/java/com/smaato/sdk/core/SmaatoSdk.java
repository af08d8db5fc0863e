// Stand-in for com.smaato.sdk.core.SmaatoSdk, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
