/*
 * Returns true only when the calling process or this app has been granted the given permission.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

final class PermissionHelper {

    static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
