// Stand-in for com.my.target.ads.MyTargetView, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.my.target.ads;

public class MyTargetView {
    public static class AdSize {
    }

    public interface MyTargetViewListener {
    }
}
