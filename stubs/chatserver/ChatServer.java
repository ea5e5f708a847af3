/*
 * Stand-in for the chat server, run on this machine (loopback only): it serves the chat page that
 * talks to the app through the JS bridge MFJSInterface, the channel's RSA key with fresh random
 * numbers (landelio/v1/channels/{botId}/rsakey) and checks a SafetyNet attestation
 * (landelio/security/safetynet/verify/offline). It keeps the RSA key pair, so what the SDK
 * encrypts with the key can be read back with decrypt. The same is served over HTTPS with the key
 * in chatserver.p12, whose certificate the app bundles as res/raw/mf_cert_chatserver.crt.
 */
package chatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ChatServer implements AutoCloseable {

    private static final Pattern RSA_KEY_PATH = Pattern.compile("^/landelio/v1/channels/([^/]+)/rsakey$");
    private static final String PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Chat</title>\n"
            + "<script>\n"
            + "window.websdk = {\n"
            + "  listeners: {},\n"
            + "  addEventListener: function(type, fn) { this.listeners[type] = fn; },\n"
            + "  receive: function(sessionData) { this.session = sessionData; },\n"
            + "  invokeInit: function(data) { this.init = data; MFJSInterface.onWebSdkInitialised('true'); },\n"
            + "  send: function(text) {\n"
            + "    var message = {messages: [{type: 'outgoing', text: text, time: Date.now()}]};\n"
            + "    MFJSInterface.setHybridSessionMessages(JSON.stringify(message));\n"
            + "  },\n"
            + "  logout: function() { MFJSInterface.onLogout(1001); },\n"
            + "  logoutFromNativeView: function() { MFJSInterface.onLogout(1002); }\n"
            + "};\n"
            + "window.addEventListener('load', function() {\n"
            + "  MFJSInterface.notifyWebSdkRender(JSON.stringify({showInWebview: '1', updateMessage: 'Please wait, updating...'}));\n"
            + "});\n"
            + "</script></head>\n"
            + "<body><div id=\"chatBoxFrame\"><input id=\"text\"><button onclick=\"websdk.send(document.getElementById('text').value)\">Send</button></div></body></html>\n";

    private final HttpServer server;
    private final HttpsServer secureServer;
    private final KeyPair keyPair;
    private final SecureRandom random = new SecureRandom();

    public ChatServer() throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/chatserver/chatserver.p12")) {
            keyStore.load(in, "chatserver".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "chatserver".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        secureServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        secureServer.createContext("/", this::handle);
        secureServer.start();
    }

    /**
     * The domain the SDK is configured with, e.g. http://127.0.0.1:40123.
     */
    public String getDomain() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The same server over HTTPS, e.g. https://127.0.0.1:40124.
     */
    public String getSecureDomain() {
        return "https://127.0.0.1:" + secureServer.getAddress().getPort();
    }

    /**
     * Reads back what the SDK encrypted with this server's key.
     */
    public String decrypt(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        server.stop(0);
        secureServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/mobileandroid.html")) {
                send(exchange, 200, "text/html", PAGE);
                return;
            }
            Matcher matcher = RSA_KEY_PATH.matcher(path);
            if (matcher.matches() && exchange.getRequestMethod().equals("GET")) {
                send(exchange, 200, "application/json", rsaKey().toString());
                return;
            }
            if (path.equals("/landelio/security/safetynet/verify/offline") && exchange.getRequestMethod().equals("POST")) {
                verify(exchange);
                return;
            }
            send(exchange, 404, "application/json", new JSONObject().put("errorCode", "404").toString());
        } catch (JSONException e) {
            send(exchange, 400, "application/json", "{\"errorCode\":\"2001\"}");
        }
    }

    // The key as hex modulus and exponent, and fresh random numbers the SDK appends to the ids.
    private JSONObject rsaKey() throws JSONException {
        RSAPublicKey key = (RSAPublicKey) keyPair.getPublic();
        return new JSONObject()
                .put("modulus", key.getModulus().toString(16))
                .put("exponent", key.getPublicExponent().toString(16))
                .put("randomNumber1", randomNumber())
                .put("randomNumber2", randomNumber());
    }

    private String randomNumber() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    // A device passes when its attestation says both its profile and its integrity hold.
    private void verify(HttpExchange exchange) throws IOException, JSONException {
        JSONObject request = new JSONObject(read(exchange.getRequestBody()));
        String jws = request.optString("jwsResult", "");
        String[] parts = jws.split("\\.");
        JSONObject payload = parts.length == 3
                ? new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                : new JSONObject();
        if (payload.optBoolean("ctsProfileMatch") && payload.optBoolean("basicIntegrity")) {
            send(exchange, 200, "application/json", "{}");
        } else {
            send(exchange, 400, "application/json", new JSONObject().put("errorCode", "2003").toString());
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
