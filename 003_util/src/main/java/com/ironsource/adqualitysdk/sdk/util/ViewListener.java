/*
 * Callback contract notified when a watched view is attached or detached.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

public interface ViewListener {

    void onViewAttached(View view);

    void onViewDetached(View view);
}
