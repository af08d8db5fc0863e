/*
 * Wraps view lookups from ViewUtils as static commands over a positional argument list: each
 * method reads its typed arguments with the inherited getArg and returns the view or flag that
 * ViewUtils produces.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewFunctions extends BaseCommand {

    public static WebView createWebView(List<Object> list) {
        Activity activity = getArg(list, 0, Activity.class);
        int rootViewId = -1;
        String packageName = null;
        List<String> excludedClassNames = new ArrayList<>();
        // Optional arguments are read as a cascade, each only when all earlier ones are present,
        // so rootViewId defaults to -1, packageName to null and excludedClassNames to an empty
        // list; for example, [activity, id] searches under id with no package and no exclusions.
        if (list.size() > 1) {
            rootViewId = getArg(list, 1, Integer.class);
            if (list.size() > 2) {
                packageName = getArg(list, 2, String.class);
                if (list.size() > 3) {
                    excludedClassNames = getArg(list, 3, List.class);
                }
            }
        }
        // The class to look for is always WebView, so only the root id, package and exclusions
        // vary between calls.
        return ViewUtils.findFirstViewOfClass(activity, WebView.class, rootViewId, excludedClassNames, packageName);
    }

    /**
     * input: list of size 1
     * 0: View
     */
    public static boolean isViewAttached(List<Object> list) {
        // Passes the single View to ViewUtils.isGloballyVisible and returns its answer.
        return ViewUtils.isGloballyVisible(getArg(list, 0, View.class));
    }

    @SuppressWarnings("unchecked")
    public static <E extends View> E findView(List<Object> list) {
        View view = getArg(list, 0, View.class);
        Class<View> viewClass = getArg(list, 1, Class.class);
        boolean descendants = getArg(list, 2, Boolean.class);
        // The cast to E is unchecked, so a caller expecting a different View subclass gets a
        // ClassCastException where it uses the result, not inside this method.
        return (E) ViewUtils.findFirstView(view, viewClass, descendants);
    }

    /**
     * input: list of size 1
     * 0: Activity
     */
    public static View getRootView(List<Object> list) {
        // Returns the content view that ViewUtils.getContentView reports for the single Activity.
        return ViewUtils.getContentView(getArg(list, 0, Activity.class));
    }
}
