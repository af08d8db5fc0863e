/*
 * Posts the body as UTF-8 JSON with 15-second connect and read timeouts, and turns the reply into
 * an EventRecord. Any IOException, including a timeout, yields null, and the finally block
 * disconnects every connection that was opened.
 */
package com.ironsource.adqualitysdk.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * One event post: the JSON body sent to the url. getResponse() blocks; it gives null when the
 * server cannot be reached.
 */
final class EventRequest implements EventSender.ResponseProvider {
    private static final int TIMEOUT_MS = 15000;

    private JSONObject body;
    private String url;

    EventRequest(JSONObject body, String url) {
        this.body = body;
        this.url = url;
    }

    @Override
    public final EventRecord getResponse() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // Closing the stream ends the body before the response code is requested.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(this.body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // A 404 reads the error stream, which may be null; read then returns an empty body.
            InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            return new EventRecord(code, read(in));
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The loop ends when read returns -1; with a non-empty buffer a blocking read never returns 0.
     */
    static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            // Decoding all bytes at once keeps multi-byte UTF-8 characters intact when they are
            // split across reads.
            return out.toString("UTF-8");
        }
    }
}
