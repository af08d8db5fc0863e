// Stand-in for the Unity player class of the host program: only the current Activity that the
// Unity bridge reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
