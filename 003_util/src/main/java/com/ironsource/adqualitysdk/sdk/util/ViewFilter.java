package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

/**
 * Decides whether WebViewTracker follows a view it found.
 */
public interface ViewFilter {

    boolean accept(View view);
}
