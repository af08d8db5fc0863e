// Stand-in for com.unity3d.services.UnityServices, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.unity3d.services;

public class UnityServices {
    public static String lookupString(String key) {
        return null;
    }

    public static Object getState() {
        return null;
    }

    public static Object getSnapshot() {
        return null;
    }

    public static void handleEvent(Object event) {
    }

    public static Object getInstance() {
        return null;
    }

    public static Object getStatus() {
        return null;
    }

    public static String convertString(String value) {
        return null;
    }
}
