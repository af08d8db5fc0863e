/*
 * Lets a subclass receive web events with the view typed as WebView and the panel as View: each
 * interface callback takes both as Object and calls the same-named overload, whose empty body the
 * subclass overrides only for the events it needs.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class  WebViewCallbackAdapter implements WebEventHandler {

    /**
     * Each typed hook does nothing by default, so events a subclass leaves alone are dropped
     * silently.
     */
    public void onOpen(JSONObject data, WebView view, View panel){}
    public void onClick(JSONObject data, WebView view, View panel){}
    public void onCloseWithData(JSONObject data, WebView view, Object extra, View panel){}
    public void onClickWithData(JSONObject data, WebView view, Object extra, View panel){}
    public void onClose(JSONObject data, WebView view, View panel){}
    public void onLoad(JSONObject data, WebView view, View panel){}
    public void onLoadWithData(JSONObject data, WebView view, Object extra, View panel){}
    public void onShow(JSONObject data, WebView view, View panel){}

    // The untyped handler callbacks cast their arguments and forward to the typed hooks above.
    @Override
    public void onShow(JSONObject data, Object view, Object panel){
        // The casts make the typed overload the most specific match; without them this call would
        // resolve back to itself and recurse until the stack overflows. Null casts to null, while
        // any other type throws ClassCastException.
        onShow(data, (WebView) view, (View) panel);
    }

    @Override
    public void onLoadWithData(JSONObject data, Object view, Object extra, Object panel){
        // The extra payload is passed through uncast, still as Object.
        onLoadWithData(data, (WebView) view, extra, (View) panel);
    }

    @Override
    public void onLoad(JSONObject data, Object view, Object panel){
        onLoad(data, (WebView) view, (View) panel);
    }

    @Override
    public void onClose(JSONObject data, Object view, Object panel){
        onClose(data, (WebView) view, (View) panel);
    }

    @Override
    public void onClickWithData(JSONObject data, Object view, Object extra, Object panel){
        onClickWithData(data, (WebView) view, extra, (View) panel);
    }

    @Override
    public void onCloseWithData(JSONObject data, Object view, Object extra, Object panel){
        onCloseWithData(data, (WebView) view, extra, (View) panel);
    }

    @Override
    public void onClick(JSONObject data, Object view, Object panel){
        onClick(data, (WebView) view, (View) panel);
    }

    @Override
    public void onOpen(JSONObject data, Object view, Object panel){
        onOpen(data, (WebView) view, (View) panel);
    }

}
