/*
 * Robolectric tests of the "hooks" script against web views. The first follows window roots
 * through a ViewTracker listener as a dialog shows and is dismissed. It then checks that the
 * script swaps the web view's client for a HookedWebViewClient, injects a script again after each
 * layout, and still passes page loads to the app's client. The second sends JSON messages through
 * URL navigation and prompt(); each reaches the script once, and a prompt that is not JSON arrives
 * as an empty object.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class ViewTrackingTest {

    @Test
    public void aConfigScriptFindsAndHooksTheWebViewsOfTheTrackedActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> pages = new ArrayList<>();
        WebView webView = new WebView(activity);
        // The app's client records finished URLs; the last check shows the hooked client still
        // calls it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pages.add(url);
            }
        });
        FrameLayout content = new FrameLayout(activity);
        // A button sits beside the web view, so the tracker must pick out the web view among the
        // children.
        content.addView(new Button(activity));
        content.addView(webView);
        activity.setContentView(content);
        SdkServer server = Tracking.initializeWithScripts(activity);

        // Window roots are followed as they attach and detach.
        final List<String> roots = Collections.synchronizedList(new ArrayList<String>());
        ViewTracker.getInstance().addListener(new ViewListener() {
            @Override
            public void onViewAttached(View view) {
                roots.add("attached " + view.hashCode());
            }

            @Override
            public void onViewDetached(View view) {
                roots.add("detached " + view.hashCode());
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.show();
        Tracking.settle();
        // The root is kept before dismiss so that its hash can be matched with the detach entry.
        View dialogRoot = dialog.getWindow().getDecorView();
        dialog.dismiss();
        Tracking.settle();
        // Entries carry hash codes, so each root is matched by identity, not by class.
        assertTrue(roots.contains("attached " + activity.getWindow().getDecorView().hashCode()));
        assertTrue(roots.contains("attached " + dialogRoot.hashCode()));
        assertTrue(roots.contains("detached " + dialogRoot.hashCode()));

        // The script's tracker finds the web view under the activity's root, hooks it and injects the
        // script, again on each layout.
        Tracking.send("start");
        // This test has no finally block; the server is stopped here, and the hooking checks below
        // need no server.
        server.stop();
        assertTrue(webView.getWebViewClient() instanceof HookedWebViewClient);
        String script = shadowOf(webView).getLastLoadedUrl();
        assertFalse(script.isEmpty());
        // Overwrites the last loaded URL, so an equal script afterwards proves it was injected
        // again.
        webView.loadUrl("about:blank");
        // A padding change forces a layout, which settle lets run and which brings the
        // reinjection.
        content.setPadding(10, 0, 0, 0);
        Tracking.settle();
        assertEquals(script, shadowOf(webView).getLastLoadedUrl());

        // The app's own client still hears its page loads.
        webView.getWebViewClient().onPageFinished(webView, "https://page.test/");
        assertEquals(Collections.singletonList("https://page.test/"), pages);
    }

    @Test
    public void thePagesMessagesReachTheScriptOncePerWayAndOneThatIsNotJsonArrivesEmpty() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        webView.setWebChromeClient(new WebChromeClient());
        activity.setContentView(webView);
        SdkServer server = Tracking.initializeWithScripts(activity);
        try {
            Tracking.send("start");
            // A navigation to the bridge's URL (its prefix reads "") and a prompt, as the page's script sends them.
            int logged = ShadowLog.getLogs().size();
            // URL-encoded JSON for {"coins":5}, sent as a navigation to the bridge's URL.
            webView.getWebViewClient().shouldOverrideUrlLoading(webView, "%7B%22coins%22%3A5%7D");
            Tracking.settle();
            // A prompt with no URL and no result, carrying the same message as the navigation.
            webView.getWebChromeClient().onJsPrompt(webView, null, "%7B%22coins%22%3A5%7D", "", null);
            Tracking.settle();
            webView.getWebChromeClient().onJsPrompt(webView, null, "not json", "", null);
            Tracking.settle();
            webView.getWebViewClient().shouldOverrideUrlLoading(webView, "%7B%22level%22%3A2%7D");
            Tracking.settle();
            // The script adds the key "" set to true to each object; the non-JSON prompt logs an
            // empty message and then an object holding only that key.
            assertEquals(Arrays.asList("web view event {\"coins\":5,\"\":true}", "web view event {\"coins\":5,\"\":true}",
                    "", "web view event {\"\":true}", "web view event {\"level\":2,\"\":true}"), Tracking.logged(logged));
        } finally {
            server.stop();
        }
    }
}
