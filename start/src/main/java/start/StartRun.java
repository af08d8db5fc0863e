package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.unity.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SdkServer;

/**
 * The Unity host's part: an Activity as UnityPlayer.currentActivity, the server replacement, a
 * Unity init listener that prints what it gets, and the bridge's initialize (appKey=...) or
 * initializeWithGameId (gameId=...) with userId=..., testMode=, logLevel=, source=, coppa=,
 * deviceIdType=, callback= (default true) from the command line.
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
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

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
        for (String request : server.getReceived()) {
            System.out.println("server received: " + request);
        }
        server.stop();
    }
}
