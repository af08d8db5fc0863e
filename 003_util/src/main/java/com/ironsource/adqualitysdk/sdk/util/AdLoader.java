package com.ironsource.adqualitysdk.sdk.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The SDK's event engine. An event is built by the dispatcher and posted to the server; one that
 * cannot be posted is stored, and the stored events go out together when the loader starts. A
 * crash stores the events still on their way before the previous handler gets it.
 */
final class AdLoader {
    private static final String STORE_NAME = "sdk_events";
    private static final String STORE_KEY = "events";
    private static final String STORE_PREFIX = "event:";
    // stored events sent in one post
    private static final int SEND_LIMIT = 100;

    private final EventSender eventSender;
    private final EventDispatcher dispatcher;
    private final ReportStore poster;
    private final EventRecorder recorder = new EventRecorder();
    private final Thread.UncaughtExceptionHandler defaultHandler;
    // The post of the stored events in flight: they stay stored until it succeeds, so a flush skips it.
    private JSONObject batch;

    AdLoader(Context context, String appKey, DeviceState deviceState) {
        Context appContext = context.getApplicationContext();
        this.eventSender = new EventSender(appContext);
        this.dispatcher = new EventDispatcher(appContext, deviceState, this.eventSender.getTracker());
        this.poster = new ReportStore(appKey, STORE_PREFIX, new PrefsStore(appContext, STORE_NAME, STORE_KEY));
        if (appContext instanceof Application) {
            DeviceInfoCollector.initFromApplication((Application) appContext);
        }
        DeviceInfoCollector.putBatteryInfo(appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    /** Sends the event name with params. */
    final void load(String name, JSONObject params) {
        sendEvent(name, params);
    }

    /** Sends the stored events. */
    final void start() {
        this.poster.fetchPage(SEND_LIMIT, new ReportStore.ListCallback() {
            @Override
            public void onList(final List<ResultData> pages) {
                if (pages.isEmpty()) {
                    return;
                }
                JSONArray values = new JSONArray();
                try {
                    for (ResultData page : pages) {
                        values.put(page.toJson());
                    }
                } catch (JSONException e) {
                    return;
                }
                AdLoader.this.dispatcher.dispatch(false, values, new GeneratedEventSender(AdLoader.this, values, pages, new EventStore() {
                    @Override
                    public void onPosted(EventRecord record) {
                        AdLoader.clearState(AdLoader.this);
                        for (ResultData page : pages) {
                            AdLoader.this.poster.removeReport(page);
                        }
                    }

                    @Override
                    public void onPostFailed(EventRecord record, String message) {
                        AdLoader.clearState(AdLoader.this);
                    }
                }) {
                    @Override
                    public void onEventGenerated(JSONObject event) {
                        AdLoader.this.batch = event;
                        super.onEventGenerated(event);
                    }
                });
            }
        });
    }

    final void sendEvent(String name, JSONObject data) {
        this.dispatcher.dispatch(name, data, null, false, new EventGeneratedCallback(this, null));
    }

    /** Stores the events that are neither sent nor stored yet. */
    final void flush() {
        synchronized (this.recorder) {
            for (JSONObject event : this.recorder.clear()) {
                if (event == this.batch) {
                    continue;
                }
                new ReportSendTask(this.poster, ReportStore.parseResult(event), null).run();
            }
        }
    }

    /** Records that something happened: an event with that name and no data. */
    final void onEvent(String name) {
        sendEvent(name, new JSONObject());
    }

    /** What records the app's moments: the loader's events. */
    static AdLoader getAnalytics(AdLoader loader) {
        return loader;
    }

    static EventRecorder getRecorder(AdLoader loader) {
        return loader.recorder;
    }

    static EventSender getEventSender(AdLoader loader) {
        return loader.eventSender;
    }

    static ConfigManager getConfig(AdLoader loader) {
        return ConfigManager.getInstance();
    }

    static SdkConfig getSettings(AdLoader loader) {
        return SdkConfig.getInstance().getConfig();
    }

    static Thread.UncaughtExceptionHandler getDefaultHandler(AdLoader loader) {
        return loader.defaultHandler;
    }

    static void clearState(AdLoader loader) {
        loader.recorder.clear();
    }

    /** Posts event; when it cannot be posted it is stored. done runs after either. A copy a flush stored goes once it is posted. */
    static void dispatchEvent(final AdLoader loader, final JSONObject event, final BaseTask done) {
        loader.eventSender.sendEvent(getConfig(loader).getEventsUrl(getSettings(loader)), event, new EventStore() {
            @Override
            public void onPosted(EventRecord record) {
                loader.recorder.forget(event);
                loader.poster.removeReport(ReportStore.parseResult(event));
                TaskExecutor.execute(done);
            }

            @Override
            public void onPostFailed(EventRecord record, String message) {
                loader.poster.storeReport(ReportStore.parseResult(event), done);
            }
        });
    }
}
