// Stand-in for com.qq.e.comm.managers.status.APPStatus, a class of an ad-network SDK outside this project: only the
// members the SDK's bridges use, so that a run holds this network when this class is on its classpath.
package com.qq.e.comm.managers.status;

public class APPStatus {
    public String getAPPID() {
        return null;
    }
}
