/*
 * Posted by injectScript through ListenerRegistry.post. It builds the encoded script from its
 * injector, then posts a ScriptLoadTask via postOnMainThread to load that script into the view.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.webkit.WebView;

final class ScriptInjectTask extends BaseTask {

    private WebViewScriptInjector owner;
    /**
     * Package-visible so that ScriptLoadTask can reach the target view.
     */
    final WebView view;

    ScriptInjectTask(WebViewScriptInjector owner, WebView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void execute() {
        final String script = owner.getScript();
        ListenerRegistry.postOnMainThread(new ScriptLoadTask(this, script));
    }
}
