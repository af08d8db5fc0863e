package com.ironsource.adqualitysdk.sdk.unity;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/** A process that has used CPU time, as on a device (the emulated one reports none). */
@Implements(Process.class)
public class CpuTimeProcess extends ShadowProcess {
    @Implementation
    protected static long getElapsedCpuTime() {
        return 1;
    }
}
