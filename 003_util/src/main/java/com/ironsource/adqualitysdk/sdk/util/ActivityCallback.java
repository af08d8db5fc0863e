/*
 * Callback contract through which an activity tracker reports an idle activity and its later
 * return.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

public interface ActivityCallback {

    void onActivityIdle(Activity activity);

    void onActivityReturned(Activity activity);
}
