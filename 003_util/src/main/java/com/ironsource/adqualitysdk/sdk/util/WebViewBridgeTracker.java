/*
 * Attaches a script bridge to each web view it is given and turns messages from the page into
 * click events for the base tracker. track creates or fetches a WebViewBridge per view, keeps it
 * in a weak map keyed by the view, gives it a new listener and registers this object for the
 * view's layout changes. The first view tracked becomes the one getWebView and getListener report.
 * On each layout change of a tracked view the script is injected again, when configured to and
 * once the bridge reports a client attached. onMessage parses the page's URL-encoded JSON on the
 * calling thread and raises the click from a background task.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the kind of object an event is attributed to; subclasses choose it in resolveTarget, for
 * example the activity holding the web view.
 */
public abstract class WebViewBridgeTracker<T> extends BaseTracker implements View.OnLayoutChangeListener {

    /**
     * Built by configure; stays null until then, which is harmless only because injectOnLayout
     * also stays false until then.
     */
    private WebViewScriptInjector injector;
    boolean injectOnPageLoad;
    /**
     * Set by configure; this class itself never reads these two package-visible fields.
     */
    List<String> urlPrefixes;
    private boolean injectOnLayout;
    /**
     * The bridge of the first view tracked since the last clear; null before any track call and
     * after clear.
     */
    private WebViewBridge bridge;
    /**
     * Weak keys let a web view be collected once nothing else holds it, dropping its bridge with
     * it.
     */
    private Map<WebView, WebViewBridge> bridges = new WeakHashMap<>();
    /**
     * Every listener handed to a bridge, kept so clear can detach each one.
     */
    private List<WebViewEventListener> callbacks = new ArrayList<>();
    private String name;

    /**
     * Call before track: injectIfNeeded reads injector and injectOnLayout, and a view tracked
     * earlier is only injected again on its next layout change.
     */
    final void configure(String script, List<String> urlPrefixes, boolean onLayout, boolean onPageLoad, boolean stripMode) {

        this.injectOnLayout = onLayout;
        this.injector = new WebViewScriptInjector(script, stripMode);
        this.injectOnPageLoad = onPageLoad;
        this.urlPrefixes = urlPrefixes;
    }

    /**
     * Undoes every track call: stops layout callbacks and removes each recorded listener from each
     * bridge, then forgets all views, so the next tracked view becomes the primary one.
     */
    public final void clear() {
        for (WebView webView : this.bridges.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            WebViewBridge webViewBridge = this.bridges.get(webView);
            for (WebViewEventListener webViewCallback : this.callbacks) {
                webViewBridge.removeListener(webViewCallback);
            }

        }

        this.callbacks.clear();
        this.bridge = null;
        this.bridges.clear();

    }

    public final WebView getWebView() {
        if (this.bridge != null) {
            return this.bridge.getWebView();
        }
        return null;
    }

    final WebViewHooks.AdWebListener getListener() {
        if (this.bridge != null) {
            return this.bridge.getListener();
        }
        return null;
    }

    /**
     * A null view or one already in the map is ignored, so repeated calls add no second listener.
     */
    public final void track(WebView webView) {
        if (webView != null) {
            if (!this.bridges.containsKey(webView)) {

                WebViewBridge webViewBridge = WebViewBridge.getInstance(
                        webView, decrypt(1 | 0, "", true, 9 | 0, 219 | 0)
                        .intern());
                if (this.bridge == null) {
                    this.bridge = webViewBridge;
                }
                // The view must be in the map before injectIfNeeded runs, since that method looks
                // its bridge up there.
                this.bridges.put(webView, webViewBridge);
                WebViewEventListener createListener = createListener();
                this.callbacks.add(createListener);
                webViewBridge.addListener(createListener);
                injectIfNeeded(webView);
                webView.addOnLayoutChangeListener(this);
            }
        }
    }

    /**
     * Fires for every layout pass of a tracked view, so injection can repeat many times per view.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // A view that is not in the map would give injectIfNeeded a null bridge, so it is
            // skipped.
            if (view instanceof WebView && bridges.containsKey(view)) {
                injectIfNeeded(((WebView) view));
            }
        } catch (Throwable throwable) {
            Logger.report(decrypt(9 | 0, "",
                    true, 16 | 0, 232 | 0).intern(),
                    decrypt(16 | 0, "", true, 23 | 0, 232 | 0).intern(),
                    throwable, false);
        }
    }

    /**
     * A null list is ignored; null entries are skipped by track.
     */
    public final void trackAll(List<WebView> list) {
        if (list != null) {
            for (WebView webView : list) {
                track(webView);
            }

        }
    }

    /**
     * Each tracked view gets its own listener instance, so clear can remove them one by one.
     */
    private WebViewEventListener createListener() {
        return new TrackerListener(this);
    }

    private void injectIfNeeded(WebView webView) {
        WebViewBridge webViewBridge = this.bridges.get(webView);
        // Nothing happens unless configure enabled layout injection, or before the bridge has a
        // client attached.
        if (this.injectOnLayout) {

            if (webViewBridge.isClientAttached()) {
                // If the view's client is no longer the hooked one, the bridge reinstalls it
                // before the script goes in.
                if (!WebViewClientFactory.isHooked(webView)) {
                    webViewBridge.refreshWebViewClient();
                }
                injectPage(webView);
            }
        }

    }

    /**
     * Called from onMessage on the caller's thread, before the task is queued.
     */
    abstract T resolveTarget(WebView webView);

    private void injectPage(WebView webView) {
        this.injector.injectScript(webView);
    }


    /** A message the page sent through the bridge, read as JSON and raised as the click on its web view. */
    final void onMessage(final WebView webView, String message) {
        // Parsing and target lookup run synchronously; only onOpen is deferred to the executor,
        // with the view and target captured.
        final JSONObject json = parseJson(message);
        final T target = resolveTarget(webView);
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void execute() {
                onOpen(json, webView, target);
            }
        });
    }

    /**
     * Never returns null: an empty decoded message or any exception, such as a bad escape or
     * invalid JSON, yields an empty object and the latter is logged. For example %7B%22a%22%3A1%7D
     * decodes to {"a":1} and becomes that object.
     */
    private static JSONObject parseJson(String json) {
        try {
            String charset = decrypt(4 | 0, "",
                    true, 5 | 0,
                    203 | 0).intern();
            // The charset's name is a hidden string that reads "" here: the platform's default decodes then.
            if (!TextUtils.isEmpty(json = charset.isEmpty() ? URLDecoder.decode(json) : URLDecoder.decode(json, charset))) {
                return new JSONObject(json);
            }
        } catch (Exception e) {
            LevelLogger.log(decrypt(9 | 0, "", true, 16 | 0, 232 | 0).intern(),
                    decrypt(8 | 0, "", false, 18 | 0,
                            0 | 232).intern(), e);
        }
        return new JSONObject();
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final String getName(Object o) {
        return this.name;
    }


    /**
     * The flag is true when the view currently has a window token; a null view adds nothing, and a
     * put failure is dropped so the event is still raised.
     */
    private static void putAttachedFlag(JSONObject json, WebView webView) {

        try {
            if (webView != null) {
                boolean attached = true;
                if (webView.getWindowToken() == null) {
                    attached = false;
                }
                json.put(EventNames.decodedString50, attached);
            }
        } catch (JSONException e) {
            // ignored
        }

    }

    /**
     * Adds the attached flag to the event, then hands it to the base tracker's click handling.
     */
    public final void onOpen(JSONObject json, WebView webView, T target) {
        putAttachedFlag(json, webView);
        super.onClick(json, webView, target);
    }

    /**
     * One key is removed from the event before the base tracker's close handling sees it.
     */
    private void removeAndClose(JSONObject json, WebView webView, T target) {

        json.remove(EventNames.decodedString06);

        super.onClose(json, webView, target);
    }

    /**
     * The casts are unchecked for T; a view that is not a WebView fails here with a
     * ClassCastException.
     */
    @Override
    public final void onClose(JSONObject event, Object view, Object target) {
        removeAndClose(event, (WebView) view, (T) target);
    }

    /**
     * Routes the base tracker's click calls through onOpen so they also get the attached flag.
     */
    @Override
    public final void onClick(JSONObject event, final Object view, final Object target) {
        onOpen(event, (WebView) view, (T) target);
    }

    /**
     * Subtracted from every shifted char in decrypt.
     */
    private static int charOffset = 135;

    // Shifts each char by the offset, rotates the result left by key and optionally reverses it.
    private static String decrypt(int key, String encrypted, boolean reverse,
                                  int scrambleSeed, int doubleSeed) {
        if ("".equals(encrypted)) return "";
        char[] chars;
        if (encrypted != null) {
            chars = encrypted.toCharArray();
        } else {
            chars = null;
        }
        // The loop counters live in shared static fields, so the lock keeps concurrent decodes
        // from overwriting each other's position.
        synchronized (SharedState.lock) {
            // The output length is scrambleSeed, not the input's length; the input needs at least
            // that many chars.
            char[] decoded = new char[scrambleSeed];
            SharedState.eventCount = 0;
            while (SharedState.eventCount < scrambleSeed) {
                SharedState.retryCount = chars[SharedState.eventCount];
                // Char arithmetic wraps at 65536: a char 100 with doubleSeed 200 and offset 135
                // gives 165.
                decoded[SharedState.eventCount] =
                        (char)(doubleSeed + SharedState.retryCount);
                decoded[SharedState.eventCount] -= charOffset;
                SharedState.eventCount++;
            }
            // Rotates left by key: with five chars c0..c4 and key 2 the result is c2 c3 c4 c0 c1.
            if (key > 0) {
                SharedState.requestCount = key;
                char[] copy = new char[scrambleSeed];
                System.arraycopy(decoded, 0, copy, 0, scrambleSeed);
                System.arraycopy(copy, 0, decoded, scrambleSeed - SharedState.requestCount,
                        SharedState.requestCount);
                System.arraycopy(copy, SharedState.requestCount, decoded, 0,
                        scrambleSeed - SharedState.requestCount);
            }
            // Reversal runs after the rotation, so the example above becomes c1 c0 c4 c3 c2.
            if (reverse) {
                char[] reversed = new char[scrambleSeed];
                SharedState.eventCount = 0;
                while (SharedState.eventCount < scrambleSeed) {
                    reversed[SharedState.eventCount] = decoded[scrambleSeed - SharedState.eventCount - 1];
                    SharedState.eventCount++;
                }
                decoded = reversed;
            }
            encrypted = new String(decoded);
            return encrypted;
        }
    }

}
