/*
 * Implements all eight callbacks of the raw WebEventHandler interface with empty bodies, so it can
 * be used wherever a handler is required but no reaction is wanted. Every argument is ignored,
 * nulls included, and no callback returns a value or throws.
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

final class NoOpWebEventHandler implements WebEventHandler {
    @Override
    public final void onClick(JSONObject json, Object view, Object activity) {
    }

    @Override
    public final void onClose(JSONObject json, Object view, Object activity) {
    }

    @Override
    public final void onCloseWithData(JSONObject json, Object view, Object data, Object activity) {
    }

    @Override
    public final void onClickWithData(JSONObject json, Object view, Object data, Object activity) {
    }

    @Override
    public final void onOpen(JSONObject json, Object view, Object activity) {
    }

    @Override
    public final void onLoad(JSONObject json, Object view, Object activity) {
    }

    @Override
    public final void onLoadWithData(JSONObject json, Object view, Object data, Object activity) {
    }

    @Override
    public final void onShow(JSONObject json, Object view, Object activity) {
    }
}
