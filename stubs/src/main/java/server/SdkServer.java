// Stand-in for the SDK's server: a small HTTP server on a loopback port that answers the SDK's
// config request with a JSON object, empty unless a run gives one (refused when the request names
// no app key or game id) and takes its event posts. It keeps every request it receives so that a
// run can print them.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkServer {

    private final HttpServer server;
    private final List<String> received = new ArrayList<>();
    private String config = "{}";

    public SdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the SDK's server setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The JSON object the config request is answered with from now on (an empty one at first). */
    public synchronized void setConfig(String config) {
        this.config = config;
    }

    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            received.add(exchange.getRequestMethod() + " " + path + " " + body);
        }
        int code = 200;
        String answer = "{}";
        if (path.endsWith("/config")) {
            synchronized (this) {
                answer = config;
            }
            try {
                JSONObject request = new JSONObject(body);
                if (request.optString("appKey").isEmpty() && request.optString("gameId").isEmpty()) {
                    code = 400;
                }
            } catch (JSONException e) {
                code = 400;
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
