// Stand-in for com.unity3d.services.ads.adunit.AdUnitActivity, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.unity3d.services.ads.adunit;

public class AdUnitActivity {
}
