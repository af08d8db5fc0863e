/*
 * Generic callback contract for eight web events, each taking a JSON payload, a view of type K and
 * a second argument of type T. The data variants add an untyped payload before T.
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

public interface WebEventHandler<K, T> {
    void onClick(JSONObject json, K view, T object);

    void onClose(JSONObject json, K view, T object);

    void onClickWithData(JSONObject json, K view, Object data, T object);

    void onCloseWithData(JSONObject json, K view, Object data, T object);

    void onOpen(JSONObject json, K view, T object);

    void onLoad(JSONObject json, K view, T object);

    void onLoadWithData(JSONObject json, K view, Object data, T object);

    void onShow(JSONObject json, K view, T object);
}
