package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;

import org.json.JSONObject;

/**
 * Loads the SDK config from the server. A load that cannot reach the server is reported as no
 * network; any other failed load (timeout, refused request, unreadable answer) as a config load
 * timeout.
 */
final class ConfigManager {

    interface ConfigLoadListener {
        void onConfigLoadTimeout();

        void onNoNetwork();
    }

    // The one setting for the server's address (scheme, host and port).
    private static final String SERVER_PROPERTY = "adquality.server";
    private static final int TIMEOUT_MS = 15000;

    private static final ConfigManager instance = new ConfigManager();

    private ConfigLoadListener loadListener;

    /** The SDK-wide config holder. */
    final SdkConfig getSdkConfig() {
        return SdkConfig.getInstance();
    }

    static ConfigManager getInstance() {
        return instance;
    }

    static String getServerUrl() {
        return System.getProperty(SERVER_PROPERTY, "");
    }

    /** Where events are posted: the config's endpoint when it names one, else the server's events path. */
    final String getEventsUrl(SdkConfig config) {
        if (config != null && !TextUtils.isEmpty(config.getEndpoint())) {
            return config.getEndpoint();
        }
        return getServerUrl() + "/events";
    }

    final void setLoadListener(ConfigLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /** Loads the config for request on the SDK thread. */
    final void refresh(final JSONObject request) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void execute() {
                load(request);
            }
        });
    }

    private void load(JSONObject request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getServerUrl() + "/config").openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                loadListener.onConfigLoadTimeout();
                return;
            }
            SdkConfig.getInstance().onConfigLoaded(new JSONObject(EventRequest.read(connection.getInputStream())));
        } catch (ConnectException | NoRouteToHostException | UnknownHostException e) {
            loadListener.onNoNetwork();
        } catch (Exception e) {
            loadListener.onConfigLoadTimeout();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
