// Stand-in for com.qq.e.ads.RewardvideoPortraitADActivity, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.qq.e.ads;

public class RewardvideoPortraitADActivity {
}
