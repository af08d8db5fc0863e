package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The SDK core behind the public API. initialize() keeps the app's settings and init listener and
 * starts the init sequence on the SDK thread; the result reaches the listeners on the main thread.
 */
public final class AdQualityController {

    private static AdQualityController instance;
    // the file of the SDK's own settings
    private static final String SETTINGS_NAME = "sdk_settings";

    private Context context;
    private final JSONObject configContext = new JSONObject();
    private AdQualityEventSender eventSender;
    private MediationRevenueReporter revenueReporter;
    private final Set<ISAdQualityInitListener> initListeners = new CopyOnWriteArraySet<>();
    private DeviceState deviceState;
    private AdLoader adLoader;
    private final AdRequest adRequest = new AdRequest();
    private PrefsStore settingsStore;
    private ISAdQualityAdListener adListener;

    private AdQualityController() {
    }

    public static synchronized AdQualityController getInstance() {
        if (instance == null) {
            instance = new AdQualityController();
        }
        return instance;
    }

    /**
     * key is the app key, or the game id when withGameId is true. The settings travel in the config
     * request.
     */
    public final void initialize(Activity activity, String key, ISAdQualityConfig config, boolean withGameId) {
        context = activity.getApplicationContext();
        ActivityTracker.getInstance().start(activity);
        initListeners.add(config.getAdQualityInitListener());
        JSONObject request = configContext;
        try {
            // put() with a null value removes the key.
            request.put(withGameId ? "appKey" : "gameId", null);
            request.put(withGameId ? "gameId" : "appKey", key);
            request.put("userId", config.getUserId());
            request.put("testMode", config.isTestMode());
            request.put("logLevel", config.getLogLevel());
            request.put("initializationSource", config.getInitializationSource());
            request.put("coppa", config.isCoppa());
            request.put("deviceIdType", config.getDeviceIdType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (adLoader == null) {
            deviceState = new DeviceState();
            settingsStore = new PrefsStore(context, SETTINGS_NAME, key);
            adLoader = new AdLoader(context, key, deviceState);
            new ActivityStateTracker(new ActivityLifecycleListener(adLoader));
            new PostTaskRunner(this, true, context, false, null, true).execute();
        }
        deviceState.setDeviceIdType(config.getDeviceIdType());
        TaskExecutor.execute(new InitSequence(this));
    }

    /** Nothing stops the SDK once it is initialized; the trackers ask before each step. */
    public final boolean isStopped() {
        return false;
    }

    public final void changeUserId(String userId) {
        updateConfigContext("userId", userId);
    }

    public final void setUserConsent(boolean userConsent) {
        updateConfigContext("userConsent", userConsent);
    }

    /** The segment's fields go under the keys the Unity side uses, its custom data beside them. */
    public final void setSegment(ISAdQualitySegment segment) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", segment.getSegmentName());
            json.put("age", segment.getAge());
            json.put("gender", segment.getGender());
            json.put("level", segment.getLevel());
            json.put("iapt", segment.getInAppPurchasesTotal());
            json.put("isPaying", segment.isPaying());
            json.put("userCreationDate", segment.getUserCreationDate());
            for (Map.Entry<String, String> entry : segment.getCustomData().entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateConfigContext("segment", json);
    }

    /**
     * The user state travels in the config request: after initialize, a changed value is sent at
     * once with a config refresh; before it, with the first request. Events after initialize carry
     * it too.
     */
    private void updateConfigContext(String key, Object value) {
        try {
            configContext.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (deviceState != null) {
            deviceState.putParam(key, value == null ? null : String.valueOf(value));
        }
        if (context != null) {
            ConfigManager.getInstance().refresh(configContext);
        }
    }

    /** Before initialize there is no reporter, and the revenue is dropped. */
    public final void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenueReporter != null) {
            revenueReporter.reportRevenue(revenue);
        }
    }

    static Context getContext(AdQualityController controller) {
        return controller.context;
    }

    static JSONObject getConfigContext(AdQualityController controller) {
        return controller.configContext;
    }

    final AdQualityEventSender getEventSender() {
        return eventSender;
    }

    static void setEventSender(AdQualityController controller, AdQualityEventSender eventSender) {
        controller.eventSender = eventSender;
        if (controller.revenueReporter == null) {
            controller.revenueReporter = new MediationRevenueReporter(eventSender);
        }
    }

    /** A refreshed config is the one the event sender works with from then on. */
    static void onConfigRefreshed(AdQualityController controller) {
        if (controller.eventSender != null) {
            AdQualityEventSender.applyConfig(controller.eventSender, SdkConfig.getInstance().getConfig());
        }
    }

    static void onInitSuccess(final AdQualityController controller) {
        TaskExecutor.post(new BaseTask() {
            @Override
            public final void execute() {
                for (ISAdQualityInitListener listener : controller.initListeners) {
                    if (listener != null) {
                        listener.adQualitySdkInitSuccess();
                    }
                }
                controller.initListeners.clear();
            }
        });
    }

    static void reportInitError(AdQualityController controller, ISAdQualityInitError error, String message) {
        TaskExecutor.post(new InitFailureNotifier(controller.initListeners, error, message));
    }

    static ISAdQualityAdListener getAdListener(AdQualityController controller) {
        return controller.adListener;
    }

    static AdLoader getAdLoader(AdQualityController controller) {
        return controller.adLoader;
    }

    static AdRequest getAdRequest(AdQualityController controller) {
        return controller.adRequest;
    }

    static DeviceState getDeviceState(AdQualityController controller) {
        return controller.deviceState;
    }

    static PrefsStore getSettingsStore(AdQualityController controller) {
        return controller.settingsStore;
    }
}
