// Stand-in for com.vungle.warren.persistence.Repository, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.vungle.warren.persistence;

public class Repository {
    public Object deleteAndSaveIfSucceed(String id) {
        return null;
    }
}
