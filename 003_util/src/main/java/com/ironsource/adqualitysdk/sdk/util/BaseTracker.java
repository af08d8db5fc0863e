/*
 * Forwards each of the eight web-view events (click, close, open, load, show and the with-data
 * forms of click, close and load) unchanged to one replaceable handler, which starts as a no-op
 * handler; subclasses supply target names by overriding describe().
 */
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

/**
 * Raises web-view tracking events and hands each to the current handler; with none set they go nowhere.
 */
public abstract class BaseTracker implements WebEventHandler<Object, Object> {
    /**
     * Starts as a no-op handler, so events raised before setEventHandler is called are dropped
     * rather than failing on null.
     */
    private WebEventHandler handler = new NoOpWebEventHandler();

    final void setEventHandler(WebEventHandler handler) {
        // A null argument puts the no-op handler back, so the field is never null and the
        // forwarding methods need no null check.
        this.handler = handler != null ? handler : new NoOpWebEventHandler();
    }

    public String getName(Object target) {
        // Returns whatever describe() gives, which is null unless a subclass overrides it.
        return describe(target);
    }

    protected String describe(Object target) {
        return null;
    }

    /**
     * Arguments pass through as received; whichever handler is set at call time gets the event.
     */
    @Override
    public void onClick(JSONObject json, Object view, Object target) {
        handler.onClick(json, view, target);
    }

    @Override
    public void onClose(JSONObject json, Object view, Object target) {
        handler.onClose(json, view, target);
    }

    @Override
    public void onClickWithData(JSONObject json, Object view, Object data, Object target) {
        handler.onClickWithData(json, view, data, target);
    }

    @Override
    public void onCloseWithData(JSONObject json, Object view, Object data, Object target) {
        handler.onCloseWithData(json, view, data, target);
    }

    @Override
    public void onOpen(JSONObject json, Object view, Object target) {
        handler.onOpen(json, view, target);
    }

    @Override
    public void onLoad(JSONObject json, Object view, Object target) {
        handler.onLoad(json, view, target);
    }

    @Override
    public void onLoadWithData(JSONObject json, Object view, Object data, Object target) {
        handler.onLoadWithData(json, view, data, target);
    }

    @Override
    public void onShow(JSONObject json, Object view, Object target) {
        handler.onShow(json, view, target);
    }
}
