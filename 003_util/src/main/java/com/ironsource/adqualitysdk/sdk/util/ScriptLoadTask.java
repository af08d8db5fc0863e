/*
 * Last step of injection: passes the encoded script, together with the WebView held by its
 * ScriptInjectTask, to WebViewClientFactory.loadJavascript.
 */
package com.ironsource.adqualitysdk.sdk.util;

final class ScriptLoadTask extends BaseTask {

    private ScriptInjectTask owner;
    private String script;

    ScriptLoadTask(ScriptInjectTask owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public final void execute() {
        WebViewClientFactory.loadJavascript(owner.view, script);
    }
}
