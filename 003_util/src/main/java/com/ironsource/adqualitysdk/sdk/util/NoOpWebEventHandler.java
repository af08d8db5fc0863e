package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

final class NoOpWebEventHandler implements WebEventHandler {
    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public final void onClick(JSONObject json, Object view, Object activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public final void onClose(JSONObject json, Object view, Object activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public final void onCloseWithData(JSONObject json, Object view, Object data, Object activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public final void onClickWithData(JSONObject json, Object view, Object data, Object activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public final void onOpen(JSONObject json, Object view, Object activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public final void onLoad(JSONObject json, Object view, Object activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public final void onLoadWithData(JSONObject json, Object view, Object data, Object activity) {
    }

    @Override // com.ironsource.adqualitysdk.sdk.util.WebEventHandler
    public final void onShow(JSONObject json, Object view, Object activity) {
    }
}
