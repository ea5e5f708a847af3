/*
 * Stand-in for the bank's back end, run on this machine (127.0.0.1, a free port): answers the
 * requests of the app's API client (com.bridenix.personalbanking.stores.BankApi) from data it
 * keeps in memory. Static master data is put in per entity key (putStaticData) and answered for
 * the keys asked; the language and push token each device (its "deviceId" header) sends are kept
 * and can be read back. A request without what it needs is answered 400 with an errorInfo.
 * Point the app at it with FABSharedPref.KEY_BASE_URL = getBaseUrl().
 */
package bankserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BankServer {
    private final HttpServer server;
    private final Map<String, JsonArray> staticData = new ConcurrentHashMap<>();
    private final Map<String, String> languages = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pushTokens = new ConcurrentHashMap<>();

    public BankServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/content/static-data", this::staticData);
        server.createContext("/customer/language", this::language);
        server.createContext("/device/push-token", this::pushToken);
        server.start();
    }

    /** The base URL the app's KEY_BASE_URL setting takes. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Keeps the entries (a JSON array of objects) as the static data under key. */
    public void putStaticData(String key, String entriesJson) {
        staticData.put(key, JsonParser.parseString(entriesJson).getAsJsonArray());
    }

    /** The language the device last sent, or null. */
    public String getLanguage(String deviceId) {
        return languages.get(deviceId);
    }

    /** The push token the device last registered ("pushServer", "token"), or null. */
    public JsonObject getPushToken(String deviceId) {
        return pushTokens.get(deviceId);
    }

    private void staticData(HttpExchange exchange) throws IOException {
        String keys = query(exchange, "keys");
        if (keys == null || keys.isEmpty()) {
            error(exchange, "KEYS_MISSING", "keys is required");
            return;
        }
        JsonObject map = new JsonObject();
        for (String key : keys.split(",")) {
            JsonArray entries = staticData.get(key.trim());
            if (entries != null) {
                map.add(key.trim(), entries);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("staticMasterDataMap", map);
        send(exchange, 200, answer);
    }

    private void language(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        String language = string(body, "language");
        if (language == null || language.isEmpty()) {
            error(exchange, "LANGUAGE_MISSING", "language is required");
            return;
        }
        languages.put(deviceId(exchange), language);
        send(exchange, 200, status());
    }

    private void pushToken(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        if (string(body, "token") == null || string(body, "pushServer") == null) {
            error(exchange, "TOKEN_MISSING", "token and pushServer are required");
            return;
        }
        pushTokens.put(deviceId(exchange), body);
        send(exchange, 200, status());
    }

    static String deviceId(HttpExchange exchange) {
        String id = exchange.getRequestHeaders().getFirst("deviceId");
        return id == null ? "" : id;
    }

    static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement element = text.isEmpty() ? null : JsonParser.parseString(text);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject status() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "SUCCESS");
        return answer;
    }

    static void error(HttpExchange exchange, String code, String message) throws IOException {
        JsonObject info = new JsonObject();
        info.addProperty("code", code);
        info.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("errorInfo", info);
        send(exchange, 400, answer);
    }

    static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
