// Stand-in for the app's backend server, which can't be had here: the JDK's HTTP server at the base_url setting.
// A request gets the body of the first record of its path in records.json whose "when" values all equal its
// parameters (missing ones read "", paid reads "1" once markPaid was called for the orderId); else 404.
package server;

import android.content.Context;
import android.net.Uri;

import com.google.gson.*;
import com.norvetec.baodian.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private final HttpServer http;
    private final JsonObject records;
    private final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();
    private final Set<String> paidOrders = ConcurrentHashMap.newKeySet();

    public BackendServer(Context context) throws IOException {
        try (Reader reader = new FileReader("stubs/server/records.json", UTF_8)) {
            records = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Uri base = Uri.parse(context.getString(R.string.base_url));
        http = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    public List<Map<String, String>> received(String path) {
        return received.getOrDefault(path, List.of());
    }

    public void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + new String(exchange.getRequestBody().readAllBytes(), UTF_8)).split("&")) {
            String[] keyValue = (pair + "=").split("=", -1);
            if (!pair.isEmpty()) params.put(URLDecoder.decode(keyValue[0], UTF_8), URLDecoder.decode(keyValue[1], UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        received.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(params);
        Map<String, String> state = new HashMap<>(params);
        state.put("paid", paidOrders.contains(params.getOrDefault("orderId", "")) ? "1" : "");
        JsonElement body = null;
        for (JsonElement record : records.has(path) ? records.getAsJsonArray(path) : new JsonArray()) {
            if (body == null && record.getAsJsonObject().getAsJsonObject("when").entrySet().stream()
                    .allMatch(when -> state.getOrDefault(when.getKey(), "").equals(when.getValue().getAsString()))) {
                body = record.getAsJsonObject().get("body");
            }
        }
        byte[] out = body == null ? new byte[0] : body.toString().getBytes(UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }
}
