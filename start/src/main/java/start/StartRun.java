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
 * deviceIdType=, callback= (default true) from the command line. Then, as given, changeUserId=id,
 * setUserConsent=true|false, setSegment=json and revenue=network,adType,placement,revenue.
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
        int printed = printReceived(server, 0);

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
        server.stop();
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
}
