// Stand-in for com.vungle.warren.model.Placement, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.vungle.warren.model;

public class Placement {
    public boolean isValid() {
        return false;
    }
}
