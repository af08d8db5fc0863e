/*
 * Base adapter that narrows the raw WebEventHandler callbacks to ones typed with View and
 * Activity. Each interface method casts its view and activity arguments and calls the typed
 * overload of the same name. Those overloads have empty bodies here, so a subclass overrides only
 * the typed events it needs. A view or activity of the wrong type throws ClassCastException at the
 * cast, while null passes through.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewJsAdapter implements WebEventHandler {
    /**
     * The typed overloads below do nothing unless a subclass overrides them.
     */
    public void onClick(JSONObject json, View view, Activity activity) {
    }

    public void onClose(JSONObject json, View view, Activity activity) {
    }

    /**
     * The data argument keeps type Object and is never cast.
     */
    public void onCloseWithData(JSONObject json, View view, Object data, Activity activity) {
    }

    public void onClickWithData(JSONObject json, View view, Object data, Activity activity) {
    }

    public void onOpen(JSONObject json, View view, Activity activity) {
    }

    public void onLoad(JSONObject json, View view, Activity activity) {
    }

    public void onLoadWithData(JSONObject json, View view, Object data, Activity activity) {
    }

    public void onShow(JSONObject json, View view, Activity activity) {
    }

    /**
     * Implementing the raw interface turns K and T into Object, so these are the actual overrides.
     * Their cast arguments select the more specific typed overload, not a recursive call.
     */
    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onShow(JSONObject json, Object view, Object activity) {
        onShow(json, (View) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onLoadWithData(JSONObject json, Object view, Object data, Object activity) {
        onLoadWithData(json, (View) view, data, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onLoad(JSONObject json, Object view, Object activity) {
        onLoad(json, (View) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onOpen(JSONObject json, Object view, Object activity) {
        onOpen(json, (View) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onCloseWithData(JSONObject json, Object view, Object data, Object activity) {
        onCloseWithData(json, (View) view, data, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onClickWithData(JSONObject json, Object view, Object data, Object activity) {
        onClickWithData(json, (View) view, data, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onClose(JSONObject json, Object view, Object activity) {
        onClose(json, (View) view, (Activity) activity);
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public void onClick(JSONObject json, Object view, Object activity) {
        onClick(json, (View) view, (Activity) activity);
    }
}
