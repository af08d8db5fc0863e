package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.unity.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.util.ActivityTracker;
import com.ironsource.adqualitysdk.sdk.util.AdQualityController;
import com.ironsource.adqualitysdk.sdk.util.Adapter;
import com.ironsource.adqualitysdk.sdk.util.TouchInfo;
import com.ironsource.adqualitysdk.sdk.util.TouchTracker;
import com.ironsource.adqualitysdk.sdk.util.ViewListener;
import com.ironsource.adqualitysdk.sdk.util.ViewTracker;
import com.unity3d.player.UnityPlayer;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.SdkServer;

/**
 * The Unity host's part: an Activity as UnityPlayer.currentActivity, the server replacement, a
 * Unity init listener that prints what it gets, and the bridge's initialize (appKey=...) or
 * initializeWithGameId (gameId=...) with userId=..., testMode=, logLevel=, source=, coppa=,
 * deviceIdType=, callback= (default true) from the command line. Then, as given, changeUserId=id,
 * setUserConsent=true|false, setSegment=json and revenue=network,adType,placement,revenue.
 * serverDown=true stops the server before initialize and runs the app again with the server up on
 * the storage the first run left. networks=, scripts=, run= and page= are described in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() throws Exception {
        Map<String, String> args = new HashMap<>();
        for (String word : System.getProperty("start.args", "").trim().split("\\s+")) {
            int eq = word.indexOf('=');
            if (eq > 0) {
                args.put(word.substring(0, eq), word.substring(eq + 1));
            }
        }
        SdkServer server = new SdkServer();
        System.setProperty("adquality.server", server.getUrl());
        String[] scripts = args.containsKey("scripts") ? args.get("scripts").split(",") : new String[0];
        if (scripts.length > 0) {
            server.setConfig(readFile(scripts[0]));
        }
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        UnityPlayer.currentActivity = host;
        boolean serverDown = "true".equals(args.get("serverDown"));
        if (serverDown) {
            System.out.println("host: server stopped");
            server.stop();
        }
        if (args.containsKey("storage")) {
            restoreStorage(host, new File(args.get("storage")));
        }

        final List<String> results = new ArrayList<>();
        IronSourceAdQuality.setUnityISAdQualityInitListener(new UnityISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                results.add("adQualitySdkInitSuccess()");
            }

            @Override
            public void adQualitySdkInitFailed(int errorCode, String message) {
                results.add("adQualitySdkInitFailed(" + errorCode + ", \"" + message + "\")");
            }
        });

        String userId = args.get("userId");
        boolean testMode = Boolean.parseBoolean(args.get("testMode"));
        ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.valueOf(args.getOrDefault("logLevel", "INFO"));
        String source = args.get("source");
        boolean coppa = Boolean.parseBoolean(args.get("coppa"));
        ISAdQualityDeviceIdType deviceIdType = args.containsKey("deviceIdType")
                ? ISAdQualityDeviceIdType.valueOf(args.get("deviceIdType")) : null;
        boolean callback = !"false".equals(args.get("callback"));
        if (args.containsKey("gameId")) {
            System.out.println("host: initializeWithGameId(" + args.get("gameId") + ")");
            IronSourceAdQuality.initializeWithGameId(args.get("gameId"), userId, userId != null, testMode, logLevel,
                    source, coppa, deviceIdType, callback);
        } else {
            System.out.println("host: initialize(" + args.get("appKey") + ")");
            IronSourceAdQuality.initialize(args.get("appKey"), userId, userId != null, testMode, logLevel,
                    source, coppa, deviceIdType, callback);
        }

        // The result arrives on the main thread.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("listener: " + (results.isEmpty() ? "no result" : String.join(", ", results)));
        connected(host);
        int printed = printReceived(server, 0);
        // A second file answers every config request after the first.
        if (scripts.length > 1) {
            server.setConfig(readFile(scripts[1]));
        }
        if (serverDown) {
            keepStorage(host, args);
        } else if (args.containsKey("storage")) {
            printStored(host);
        }
        showBridges();
        if (args.containsKey("run")) {
            runScripts(args.get("run"));
        }
        printed = showTracking(host, server, printed);
        if (args.containsKey("page")) {
            sendPageMessages(host.webView, args.get("page"));
        }

        // The bridge's other calls, in this order, each with what the server then received.
        if (args.containsKey("changeUserId")) {
            System.out.println("host: changeUserId(" + args.get("changeUserId") + ")");
            IronSourceAdQuality.changeUserId(args.get("changeUserId"));
            printed = printReceived(server, printed);
        }
        if (args.containsKey("setUserConsent")) {
            System.out.println("host: setUserConsent(" + args.get("setUserConsent") + ")");
            IronSourceAdQuality.setUserConsent(Boolean.parseBoolean(args.get("setUserConsent")));
            printed = printReceived(server, printed);
        }
        if (args.containsKey("setSegment")) {
            System.out.println("host: setSegment(" + args.get("setSegment") + ")");
            IronSourceAdQuality.setSegment(args.get("setSegment"));
            printed = printReceived(server, printed);
        }
        if (args.containsKey("revenue")) {
            String[] revenue = args.get("revenue").split(",", 4);
            System.out.println("host: sendCustomMediationRevenue(" + args.get("revenue") + ")");
            IronSourceAdQuality.sendCustomMediationRevenue(Integer.parseInt(revenue[0]), Integer.parseInt(revenue[1]),
                    revenue[2], Double.parseDouble(revenue[3]));
            printed = printReceived(server, printed);
        }
        // With a second config, the events go again, to the scripts of the config loaded last.
        if (scripts.length > 1 && args.containsKey("run")) {
            runScripts(args.get("run"));
        }
        server.stop();
    }

    /**
     * The device is online: the SDK's connectivity receiver asks for the connectivity service and
     * listens for the sticky connectivity broadcast under hidden names (empty here), so the host
     * registers the service and sends the broadcast under those. It does so once initialize has
     * returned: the window service the SDK reads the screen size from at initialize has the same
     * hidden name.
     */
    private static void connected(Activity host) throws InterruptedException {
        Context app = host.getApplicationContext();
        shadowOf((Application) app).setSystemService("", app.getSystemService(Context.CONNECTIVITY_SERVICE));
        Intent intent = new Intent("");
        intent.putExtra("", false);
        app.sendStickyBroadcast(intent);
        idle();
    }

    /**
     * The device's storage outlives the app. After a run with the server stopped, the host prints
     * what the app stored, keeps its files for the next run (storage=dir) and leaves that run to
     * Start: the server is started again and the app starts anew on the kept storage.
     */
    private static void keepStorage(Activity host, Map<String, String> args) throws IOException, InterruptedException {
        File kept = Files.createTempDirectory("start-storage").toFile();
        File[] files = printStored(host);
        for (File file : files) {
            Files.copy(file.toPath(), new File(kept, file.getName()).toPath());
        }
        StringBuilder next = new StringBuilder("storage=" + kept);
        for (Map.Entry<String, String> arg : args.entrySet()) {
            if (!arg.getKey().equals("serverDown")) {
                next.append(' ').append(arg.getKey()).append('=').append(arg.getValue());
            }
        }
        System.setProperty("start.next", next.toString());
    }

    /** Prints what the app's stored files hold, long (encrypted) values cut; returns the files. */
    private static File[] printStored(Activity host) throws InterruptedException {
        idle();
        File[] files = new File(host.getDataDir(), "shared_prefs").listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName().replace(".xml", "");
            Map<String, ?> values = host.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                String value = String.valueOf(entry.getValue());
                System.out.println("stored: " + name + " " + entry.getKey() + " = "
                        + (value.length() > 40 ? value.substring(0, 40) + "... (" + value.length() + " chars)" : value));
            }
        }
        return files == null ? new File[0] : files;
    }

    private static void restoreStorage(Activity host, File kept) throws IOException {
        System.out.println("host: server started again; the app starts anew on the storage it kept");
        File prefs = new File(host.getDataDir(), "shared_prefs");
        prefs.mkdirs();
        File[] files = kept.listFiles();
        for (File file : files == null ? new File[0] : files) {
            Files.copy(file.toPath(), new File(prefs, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The host's activity: no title bar, as the Unity player's; a button, a text and a web view. */
    public static class HostActivity extends Activity {
        Button button;
        WebView webView;
        int clicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.R.style.Theme_NoTitleBar);
            super.onCreate(savedInstanceState);
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            button = new Button(this);
            button.setText("Play");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicks++;
                }
            });
            TextView text = new TextView(this);
            text.setText("Score");
            webView = new WebView(this);
            // The app's chrome client, which the SDK hooks (it hooks none where the app set none).
            webView.setWebChromeClient(new WebChromeClient());
            content.addView(button, new LinearLayout.LayoutParams(200, 100));
            content.addView(text);
            content.addView(webView, new LinearLayout.LayoutParams(300, 250));
            setContentView(content);
        }
    }

    // Prints what the tracking follows on the host's activity, then taps its button.
    private static int showTracking(HostActivity host, SdkServer server, int printed) throws InterruptedException {
        ViewTracker.getInstance().addListener(new ViewListener() {
            @Override
            public void onViewAttached(View view) {
                System.out.println("tracking: window root followed: " + view.getClass().getSimpleName());
            }

            @Override
            public void onViewDetached(View view) {
                System.out.println("tracking: window root gone: " + view.getClass().getSimpleName());
            }
        });
        idle();
        ActivityTracker activities = ActivityTracker.getInstance();
        System.out.println("tracking: host activity tracked " + activities.isTracked(host) + ", current "
                + (activities.getCurrentActivity() == host));
        int[] at = new int[2];
        host.button.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View window = host.getWindow().getDecorView();
        System.out.println("host: tap on the button at (" + (at[0] + 10) + ", " + (at[1] + 10) + ")");
        int logged = ShadowLog.getLogs().size();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        idle();
        printLogs(logged);
        TouchInfo touch = TouchTracker.getInstance().getLastTouch();
        System.out.println("host: button clicks " + host.clicks);
        System.out.println("tracking: last touch (" + touch.getX() + ", " + touch.getY() + ")");
        System.out.println("tracking: web view client " + (host.webView.getWebViewClient() == null ? "none"
                : host.webView.getWebViewClient().getClass().getSimpleName()));
        String script = shadowOf(host.webView).getLastLoadedUrl();
        System.out.println("tracking: web view script " + (script == null ? "none"
                : script.length() > 80 ? script.substring(0, 80) + "... (" + script.length() + " chars)" : script));
        return printReceived(server, printed);
    }

    private static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    // page=message,...: the web view's page sends each message as a page's script does, once by navigating to
    // the bridge's URL (its prefix is a hidden string, "", so the URL is the message) and once through prompt().
    private static void sendPageMessages(WebView webView, String page) throws InterruptedException {
        for (String message : page.split(",")) {
            System.out.println("page: navigates to " + message);
            int logged = ShadowLog.getLogs().size();
            webView.getWebViewClient().shouldOverrideUrlLoading(webView, message);
            idle();
            printLogs(logged);
            System.out.println("page: prompt(" + message + ")");
            logged = ShadowLog.getLogs().size();
            webView.getWebChromeClient().onJsPrompt(webView, webView.getUrl(), message, "", null);
            idle();
            printLogs(logged);
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    // Prints the requests after the first printed ones, once none has come for about 1 s.
    private static int printReceived(SdkServer server, int printed) throws InterruptedException {
        List<String> received = server.getReceived();
        for (int quiet = 0; quiet < 20; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            if (server.getReceived().size() != received.size()) {
                received = server.getReceived();
                quiet = 0;
            }
        }
        for (String request : received.subList(printed, received.size())) {
            System.out.println("server received: " + request);
        }
        if (received.size() == printed) {
            System.out.println("server received: nothing");
        }
        return received.size();
    }

    // Prints the bridges the init built (they sit in the scripts' shared storage) and calls one function
    // of the Yandex one, as a script does, with a Yandex rewarded ad and a listener.
    private static void showBridges() throws Exception {
        Thread.sleep(500);
        idle();
        Object owner = eventSender();
        Method getStorage = owner.getClass().getDeclaredMethod("getStorage", owner.getClass());
        getStorage.setAccessible(true);
        Object storage = getStorage.invoke(null, owner);
        Map<?, ?> shared = new HashMap<>();
        if (storage != null) {
            Method getEntries = storage.getClass().getDeclaredMethod("getEntries");
            getEntries.setAccessible(true);
            shared = (Map<?, ?>) getEntries.invoke(storage);
        }
        System.out.println("networks: stand-ins shown " + System.getProperty("start.networks", "all"));
        Class<?> callbackType = Class.forName("com.ironsource.adqualitysdk.sdk.util.BridgeCallback");
        Object callback = Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[] {callbackType},
                (proxy, method, callArgs) -> {
                    System.out.println("bridge callback: " + callArgs[0] + " " + callArgs[1]);
                    return null;
                });
        int built = 0;
        for (Map.Entry<?, ?> entry : shared.entrySet()) {
            if (!(entry.getValue() instanceof Adapter)) {
                continue;
            }
            built++;
            Adapter bridge = (Adapter) entry.getValue();
            System.out.println("bridges: built " + bridge.getClass().getSimpleName() + " under \"" + entry.getKey() + "\"");
            if (!bridge.getClass().getSimpleName().startsWith("Yandex")) {
                continue;
            }
            try {
                System.out.println("bridges: function \"\" (a rewarded ad, a listener) " + YandexCall.call(bridge, callbackType, callback));
            } catch (InvocationTargetException e) {
                System.out.println("bridges: function \"\" failed: " + e.getCause());
            }
        }
        System.out.println("bridges: " + built + " built");
    }

    // Kept apart so that the run needs the Yandex stand-ins only when a bridge is built.
    private static class YandexCall {
        static String call(Adapter bridge, Class<?> callbackType, Object callback) throws Exception {
            final Object[] set = new Object[1];
            RewardedAd ad = new RewardedAd() {
                @Override
                public void setListener(RewardedAdEventListener listener) {
                    set[0] = listener;
                }
            };
            RewardedAdEventListener listener = new RewardedAdEventListener() {
            };
            Object result = Adapter.class.getMethod("invoke", String.class, List.class, callbackType)
                    .invoke(bridge, "", Arrays.asList(ad, listener), callback);
            return "returned " + result + "; the ad's listener is now the one given: " + (set[0] == listener);
        }
    }

    // The SDK's event sender, which init created.
    private static Object eventSender() throws Exception {
        Field sender = AdQualityController.class.getDeclaredField("eventSender");
        sender.setAccessible(true);
        return sender.get(AdQualityController.getInstance());
    }

    // run=name:arg:arg,name...: sends each event, with its arguments (JSON values), as the SDK sends one
    // to the scripts of every network's campaign the init started, and prints what they logged meanwhile.
    private static void runScripts(String run) throws Exception {
        Object owner = eventSender();
        Method send = owner.getClass().getDeclaredMethod("send", String.class, List.class);
        send.setAccessible(true);
        for (String call : run.split(",")) {
            String[] parts = call.split(":");
            List<Object> callArgs = new ArrayList<>();
            for (int i = 1; i < parts.length; i++) {
                callArgs.add(new JSONArray("[" + parts[i] + "]").get(0));
            }
            System.out.println("host: send(" + parts[0] + ", " + callArgs + ")");
            int logged = ShadowLog.getLogs().size();
            send.invoke(owner, parts[0], callArgs);
            idle();
            printLogs(logged);
        }
    }

    // Prints what the scripts logged after the first ones.
    private static void printLogs(int logged) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs.subList(logged, logs.size())) {
            // An error's message ends in the Java frames it passed through; its start is printed.
            String message = item.msg.length() > 120 ? item.msg.substring(0, 120) + "..." : item.msg;
            System.out.println("script log: " + message + (item.throwable == null ? ""
                    : " (" + item.throwable.getClass().getSimpleName() + ", caused by " + item.throwable.getCause() + ")"));
        }
    }
}
