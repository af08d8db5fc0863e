/*
 * Base adapter that narrows the raw WebEventHandler callbacks to ones typed with WebView and
 * Activity. Each interface method casts its view and activity arguments and calls the typed
 * overload of the same name. Those overloads have empty bodies here, so a subclass overrides only
 * the typed events it needs. A plain View or any other non-WebView argument throws
 * ClassCastException at the cast, while null passes through.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewJsAdapter implements WebEventHandler {
    /**
     * The typed overloads below do nothing unless a subclass overrides them.
     */
    public void onClick(JSONObject json, WebView view, Activity activity) {
    }

    public void onClose(JSONObject json, WebView view, Activity activity) {
    }

    /**
     * The data argument keeps type Object and is never cast.
     */
    public void onCloseWithData(JSONObject json, WebView view, Object data, Activity activity) {
    }

    public void onClickWithData(JSONObject json, WebView view, Object data, Activity activity) {
    }

    public void onOpen(JSONObject json, WebView view, Activity activity) {
    }

    public void onLoad(JSONObject json, WebView view, Activity activity) {
    }

    public void onLoadWithData(JSONObject json, WebView view, Object data, Activity activity) {
    }

    public void onShow(JSONObject json, WebView view, Activity activity) {
    }

    /**
     * Implementing the raw interface turns K and T into Object, so these are the actual overrides.
     * Their WebView and Activity casts select the more specific typed overload, not a recursive
     * call.
     */
    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onShow(JSONObject json, Object view, Object activity) {
        onShow(json, (WebView) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onLoadWithData(JSONObject json, Object view, Object data, Object activity) {
        onLoadWithData(json, (WebView) view, data, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onLoad(JSONObject json, Object view, Object activity) {
        onLoad(json, (WebView) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onOpen(JSONObject json, Object view, Object activity) {
        onOpen(json, (WebView) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onCloseWithData(JSONObject json, Object view, Object data, Object activity) {
        onCloseWithData(json, (WebView) view, data, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onClickWithData(JSONObject json, Object view, Object data, Object activity) {
        onClickWithData(json, (WebView) view, data, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onClose(JSONObject json, Object view, Object activity) {
        onClose(json, (WebView) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onClick(JSONObject json, Object view, Object activity) {
        onClick(json, (WebView) view, (Activity) activity);
    }
}
