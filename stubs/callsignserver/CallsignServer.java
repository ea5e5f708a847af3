/*
 * Stand-in for the authentication SDK's server, run on this machine (HTTPS on 127.0.0.1, a free
 * port, the key and certificate in callsignserver.p12; getPin() is the certificate's SHA-256 pin in
 * the hex form Configuration.Builder.addTlsPinningHash takes). It mirrors the crypto engine's
 * stand-in (stubs/com/lannono/cryptolib/CryptoNative): init records the device's signing key, kex1
 * answers an ECDH P-256 key, kex2 checks the device's proof and answers the confirmation HMAC; later
 * requests are AES-GCM protected with the transit key derived from that session and their answers
 * are protected the same way. It binds devices to subscribers (checking the device's signature),
 * keeps the users' transactions, approvals (device signature over the challenge and, when a PIN
 * was enrolled at binding, the PIN proof), push tokens, devices, authenticators and activity in
 * memory, and issues OAuth codes.
 */
package callsignserver;

import com.lannono.cryptolib.CryptoNative;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CallsignServer implements AutoCloseable {

    public static final String KEYSTORE = "stubs/callsignserver/callsignserver.p12";
    public static final String PASSWORD = "callsignserver";
    public static final String ORGANISATION_ID = "local-organisation";
    public static final String SDK_KEY = "local-sdk-key";
    public static final String CLIENT_ID = "local-client";
    private static final int MAX_DEVICES = 5;

    private final HttpsServer server;
    private final String pin;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Subscriber> subscribers = new LinkedHashMap<>();
    private final Map<String, Transaction> transactions = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> events = new ArrayList<>();
    private int requestCount;

    /** One device instance: its keys and the key exchange's session. */
    static final class Session {
        String instanceId;
        String userId;
        PublicKey deviceKey;
        byte[] sessionKey;
        boolean confirmed;
        String subscriberId;
        String pushToken;
        String pinVerifier;
        long created = System.currentTimeMillis();
        long updated = created;
    }

    static final class Subscriber {
        String id;
        String userName;
        JsonObject profile = new JsonObject();
        final List<String> devices = new ArrayList<>();
        final List<JsonObject> activity = new ArrayList<>();
    }

    static final class Transaction {
        String id;
        String subscriberId;
        String type;
        String challenge;
        String status = "PENDING";
        long created = System.currentTimeMillis();
        long completed;
    }

    /** What the server read from one request: the session it came over and its (unprotected) body. */
    static final class Call {
        HttpExchange exchange;
        String path;
        Map<String, String> query;
        Session session;
        byte[] transitKey;
        JsonElement body = JsonNull.INSTANCE;
    }

    public CallsignServer() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        Certificate certificate = keyStore.getCertificate("callsignserver");
        pin = hex(MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded()));
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The gateway URL the SDK is configured with, e.g. https://127.0.0.1:40123/. */
    public String getUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The certificate's pin: hex SHA-256 of its public key (SubjectPublicKeyInfo). */
    public String getPin() {
        return pin;
    }

    /** How many requests the server has answered. */
    public synchronized int getRequestCount() {
        return requestCount;
    }

    /** The events the SDK posted (mo/v2/event), in order. */
    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /** The status of a transaction (PENDING, APPROVED, DECLINED) or null when unknown. */
    public synchronized String getTransactionStatus(String id) {
        Transaction transaction = transactions.get(id);
        return transaction == null ? null : transaction.status;
    }

    /** A transaction another channel (the bank's back end) starts for a registered user. */
    public synchronized String startTransaction(String userName, String type) {
        Subscriber subscriber = findByUserName(userName);
        return subscriber == null ? null : newTransaction(subscriber, type).id;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requestCount++;
        Call call = new Call();
        call.exchange = exchange;
        call.path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        call.query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        try {
            unprotect(call, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = call.path;
            if (path.equals("/mo/v1/service-discovery") && method.equals("GET")) {
                serviceDiscovery(call);
            } else if (path.equals("/mo/v1/init")) {
                init(call);
            } else if (path.equals("/mo/v1/kex1")) {
                kex1(call);
            } else if (path.equals("/mo/v1/kex2")) {
                kex2(call);
            } else if (call.session == null || !call.session.confirmed) {
                reply(call, 401, error("UNAUTHORISED", "No key exchange for this request"));
            } else if (path.equals("/mo/v1/subscriber") && method.equals("GET")) {
                profile(call);
            } else if (path.equals("/mo/v1/subscriber/bind") || path.equals("/au/mobile-api/v1/subscriber/bind/v2")) {
                bind(call);
            } else if (path.equals("/mo/v1/subscriber") || path.equals("/au/mobile-api/v1/subscriber/v2")) {
                updateProfile(call);
            } else if (path.equals("/mo/v1/username/available")) {
                usernameAvailable(call);
            } else if (path.equals("/mo/v1/mtg")) {
                submitTransaction(call);
            } else if (path.equals("/mo/v1/transaction/pending")) {
                pendingTransactions(call);
            } else if (path.equals("/mo/v1/actions/fetch") || path.equals("/mo/v1/actions/fetchAlternative")) {
                fetchAction(call);
            } else if (path.equals("/mo/v1/actions") && method.equals("PUT")) {
                action(call);
            } else if (path.startsWith("/mo/v1/wait/")) {
                waitFor(call);
            } else if (path.equals("/mo/v1/push/token")) {
                pushToken(call);
            } else if (path.equals("/mo/v1/authenticator") || path.equals("/mo/v1/authenticators")) {
                authenticators(call);
            } else if (path.equals("/au/mobile-api/v1/devices") && method.equals("GET")) {
                reply(call, 200, response(devices(call)));
            } else if (path.equals("/au/mobile-api/v1/devices/v2")) {
                JsonObject userDevices = new JsonObject();
                userDevices.addProperty("maxMobileDevicesPerUser", MAX_DEVICES);
                userDevices.add("devices", devices(call));
                reply(call, 200, response(userDevices));
            } else if (path.equals("/au/mobile-api/v1/devices") && method.equals("DELETE")) {
                deleteDevice(call);
            } else if (path.equals("/mo/v1/dismiss")) {
                reply(call, 204, null);
            } else if (path.equals("/mo/v1/activity")) {
                activity(call);
            } else if (path.startsWith("/mo/v2/event/")) {
                events.add(call.body.toString());
                reply(call, 200, response(new JsonObject()));
            } else if (path.equals("/au/mobile-api/v1/oauth/authorize")) {
                authorize(call);
            } else {
                reply(call, 404, error("NOT_FOUND", path));
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            reply(call, 400, error("BAD_REQUEST", String.valueOf(e.getMessage())));
        }
    }

    // Transit protection: {"requestId": "<instanceId>.<uuid>", "data": base64(iv | AES-GCM)} in a body,
    // or requestId as a query parameter; the key is HMAC(session key, "transit:" + requestId).
    private void unprotect(Call call, String text) {
        JsonElement body = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        String requestId = call.query.get("requestId");
        if (body.isJsonObject() && body.getAsJsonObject().has("requestId") && body.getAsJsonObject().has("data")) {
            requestId = body.getAsJsonObject().get("requestId").getAsString();
        }
        if (requestId != null && requestId.indexOf('.') > 0) {
            Session session = sessions.get(requestId.substring(0, requestId.indexOf('.')));
            if (session != null && session.sessionKey != null) {
                call.session = session;
                call.transitKey = CryptoNative.hmac(session.sessionKey, "transit:" + requestId);
                if (body.isJsonObject() && body.getAsJsonObject().has("data")) {
                    byte[] plain = CryptoNative.aesGcm(Cipher.DECRYPT_MODE, call.transitKey, decode(body.getAsJsonObject().get("data").getAsString()));
                    body = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8));
                }
            }
        }
        call.body = body;
    }

    private void serviceDiscovery(Call call) {
        JsonObject configuration = new JsonObject();
        configuration.addProperty("enabled", true);
        configuration.addProperty("endpoint", getUrl());
        configuration.addProperty("clientId", CLIENT_ID);
        configuration.addProperty("tenantId", call.query.getOrDefault("sdn", ORGANISATION_ID));
        reply(call, 200, response(configuration));
    }

    // sdkInitRequest: the device's instance and signing key; the user id is kept or given.
    private void init(Call call) throws GeneralSecurityException {
        JsonObject request = call.body.getAsJsonObject();
        String instanceId = request.get("instanceId").getAsString();
        Session session = sessions.computeIfAbsent(instanceId, id -> new Session());
        session.instanceId = instanceId;
        session.deviceKey = publicKey(request.get("devicePublicKey").getAsString());
        String userId = request.has("userId") ? request.get("userId").getAsString() : "";
        session.userId = userId.isEmpty() ? (session.userId != null ? session.userId : UUID.randomUUID().toString()) : userId;
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", session.userId);
        reply(call, 200, answer);
    }

    private void kex1(Call call) throws GeneralSecurityException {
        JsonObject request = call.body.getAsJsonObject();
        Session session = sessions.get(request.get("instanceId").getAsString());
        if (session == null) {
            reply(call, 403, error("UNKNOWN_DEVICE", "init first"));
            return;
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"), random);
        KeyPair serverKey = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(serverKey.getPrivate());
        agreement.doPhase(publicKey(request.get("publicKey").getAsString()), true);
        session.sessionKey = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
        session.confirmed = false;
        JsonObject answer = new JsonObject();
        answer.addProperty("publicKey", encode(serverKey.getPublic().getEncoded()));
        reply(call, 200, answer);
    }

    // The proof names no instance: it is the one whose session key makes it.
    private void kex2(Call call) {
        JsonObject request = call.body.getAsJsonObject();
        byte[] proof = decode(request.get("proof").getAsString());
        for (Session session : sessions.values()) {
            if (session.sessionKey != null && !session.confirmed
                    && MessageDigest.isEqual(proof, CryptoNative.hmac(session.sessionKey, "kex2:" + session.instanceId))
                    && request.get("devicePublicKey").getAsString().equals(encode(session.deviceKey.getEncoded()))) {
                session.confirmed = true;
                JsonObject answer = new JsonObject();
                answer.addProperty("confirmation", encode(CryptoNative.hmac(session.sessionKey, "kex2-confirm:" + session.instanceId)));
                reply(call, 200, answer);
                return;
            }
        }
        reply(call, 403, error("KEX_FAILED", "proof does not match"));
    }

    private void profile(Call call) {
        Subscriber subscriber = subscriber(call);
        if (subscriber == null) {
            reply(call, 404, error("NOT_REGISTERED", "no subscriber bound to this device"));
            return;
        }
        reply(call, 200, response(profileOf(subscriber)));
    }

    // Registers the user name (or finds it) and binds this device; a bind proof the crypto engine
    // made (authBindRequestCreate) is checked against the device's key.
    private void bind(Call call) throws GeneralSecurityException {
        JsonObject request = request(call);
        JsonObject profile = request.has("profile") && request.get("profile").isJsonObject()
                ? request.getAsJsonObject("profile") : request;
        String userName = profile.has("userName") ? profile.get("userName").getAsString() : null;
        if (userName == null || userName.isEmpty()) {
            reply(call, 400, error("INVALID_FIELDS", "userName"));
            return;
        }
        Subscriber subscriber = findByUserName(userName);
        if (subscriber == null) {
            subscriber = new Subscriber();
            subscriber.id = UUID.randomUUID().toString();
            subscriber.userName = userName;
            subscribers.put(subscriber.id, subscriber);
        }
        JsonObject proof = request.has("bind") && request.get("bind").isJsonObject() ? request.getAsJsonObject("bind") : null;
        if (proof != null && !verify(call.session.deviceKey, proof.get("subscriberId").getAsString() + ":" + call.session.instanceId,
                proof.get("signature").getAsString())) {
            reply(call, 403, error("BIND_REJECTED", "signature"));
            return;
        }
        if (proof != null && proof.has("pinVerifier")) {
            call.session.pinVerifier = proof.get("pinVerifier").getAsString();
        }
        subscriber.profile = profile.deepCopy();
        subscriber.profile.addProperty("id", subscriber.id);
        if (!subscriber.devices.contains(call.session.instanceId)) {
            subscriber.devices.add(call.session.instanceId);
        }
        call.session.subscriberId = subscriber.id;
        record(subscriber, subscriber.id, "REGISTRATION", "ALLOW");
        JsonObject result = decision(subscriber.id, "ALLOW");
        result.addProperty("subscriberId", subscriber.id);
        result.addProperty("bound", true);
        reply(call, 200, response(result));
    }

    private void updateProfile(Call call) {
        Subscriber subscriber = subscriber(call);
        if (subscriber == null) {
            reply(call, 404, error("NOT_REGISTERED", "no subscriber bound to this device"));
            return;
        }
        JsonObject request = request(call);
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            if (!field.getKey().equals("id")) {
                subscriber.profile.add(field.getKey(), field.getValue());
            }
        }
        reply(call, 200, response(decision(UUID.randomUUID().toString(), "ALLOW")));
    }

    private void usernameAvailable(Call call) {
        JsonObject request = request(call);
        String userName = request.has("userName") ? request.get("userName").getAsString()
                : request.has("username") ? request.get("username").getAsString() : "";
        JsonObject answer = new JsonObject();
        answer.addProperty("state", findByUserName(userName) == null ? "AVAILABLE" : "REGISTERED");
        reply(call, 200, response(answer));
    }

    // A transaction the device starts: pending with a fresh challenge until an action decides it,
    // or decided at once when the request already carries the challenge's response.
    private void submitTransaction(Call call) throws GeneralSecurityException {
        Subscriber subscriber = subscriber(call);
        JsonObject request = request(call);
        if (subscriber == null && request.has("username")) {
            subscriber = findByUserName(request.get("username").getAsString());
        }
        if (subscriber == null) {
            reply(call, 404, error("NOT_REGISTERED", "unknown user"));
            return;
        }
        Transaction transaction = newTransaction(subscriber,
                request.has("transactionType") ? request.get("transactionType").getAsString() : "AUTHENTICATION");
        if (request.has("response")) {
            decide(call, transaction, request.getAsJsonObject("response"), "APPROVE");
        }
        reply(call, 200, response(transactionResult(transaction)));
    }

    private void pendingTransactions(Call call) {
        Subscriber subscriber = subscriber(call);
        JsonArray pending = new JsonArray();
        for (Transaction transaction : transactions.values()) {
            if (subscriber != null && transaction.subscriberId.equals(subscriber.id) && transaction.status.equals("PENDING")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", transaction.id);
                item.addProperty("transactionType", transaction.type);
                item.addProperty("challenge", transaction.challenge);
                item.addProperty("timestamp", transaction.created);
                pending.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("pendingTransactions", pending);
        reply(call, 200, response(answer));
    }

    private void fetchAction(Call call) {
        Transaction transaction = transactions.get(call.query.get("transactionId"));
        Subscriber subscriber = subscriber(call);
        if (transaction == null || subscriber == null || !transaction.subscriberId.equals(subscriber.id)) {
            reply(call, 404, error("NOT_FOUND", "transaction"));
            return;
        }
        reply(call, 200, response(transactionResult(transaction)));
    }

    // {"transactionId", "action": APPROVE | DECLINE, "response": the crypto engine's challenge response}
    private void action(Call call) throws GeneralSecurityException {
        JsonObject request = request(call);
        Transaction transaction = transactions.get(request.has("transactionId") ? request.get("transactionId").getAsString() : "");
        Subscriber subscriber = subscriber(call);
        if (transaction == null || subscriber == null || !transaction.subscriberId.equals(subscriber.id)) {
            reply(call, 404, error("NOT_FOUND", "transaction"));
            return;
        }
        if (!transaction.status.equals("PENDING")) {
            reply(call, 409, error("ALREADY_DECIDED", transaction.status));
            return;
        }
        String action = request.has("action") ? request.get("action").getAsString() : "APPROVE";
        if (!decide(call, transaction, request.has("response") ? request.getAsJsonObject("response") : new JsonObject(), action)) {
            reply(call, 403, error("AUTHENTICATION_FAILED", "challenge response"));
            return;
        }
        reply(call, 200, response(transactionResult(transaction)));
    }

    // The response must be signed over the challenge by a device bound to the user and, when that
    // device enrolled a PIN, carry HMAC(PIN verifier, challenge).
    private boolean decide(Call call, Transaction transaction, JsonObject response, String action) throws GeneralSecurityException {
        Session device = call.session;
        if (device.subscriberId == null || !device.subscriberId.equals(transaction.subscriberId)
                || !response.has("signature") || !verify(device.deviceKey, transaction.challenge, response.get("signature").getAsString())) {
            return false;
        }
        if (device.pinVerifier != null && (!response.has("pinProof") || !MessageDigest.isEqual(
                decode(response.get("pinProof").getAsString()), CryptoNative.hmac(decode(device.pinVerifier), transaction.challenge)))) {
            return false;
        }
        transaction.status = action.equals("DECLINE") ? "DECLINED" : "APPROVED";
        transaction.completed = System.currentTimeMillis();
        record(subscribers.get(transaction.subscriberId), transaction.id, transaction.type,
                transaction.status.equals("APPROVED") ? "ALLOW" : "DENY");
        return true;
    }

    private void waitFor(Call call) {
        String id = call.path.substring("/mo/v1/wait/".length()).replace("/alternative", "");
        Transaction transaction = transactions.get(id);
        if (transaction == null) {
            reply(call, 404, error("NOT_FOUND", id));
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", transaction.status);
        if (transaction.completed > 0) {
            result.addProperty("completedTimestamp", transaction.completed);
        }
        reply(call, 200, result);
    }

    private void pushToken(Call call) {
        JsonObject request = request(call);
        call.session.pushToken = request.get("pushToken").getAsString();
        call.session.updated = System.currentTimeMillis();
        reply(call, 204, null);
    }

    private void authenticators(Call call) {
        Subscriber subscriber = call.query.containsKey("profileName") ? findByUserName(call.query.get("profileName")) : subscriber(call);
        JsonArray list = new JsonArray();
        if (subscriber != null) {
            for (String instanceId : subscriber.devices) {
                Session device = sessions.get(instanceId);
                list.add(authenticator(device, "DEVICE"));
                if (device.pinVerifier != null) {
                    list.add(authenticator(device, "PIN"));
                }
            }
        }
        reply(call, 200, response(list));
    }

    private JsonArray devices(Call call) {
        Subscriber subscriber = subscriber(call);
        JsonArray list = new JsonArray();
        if (subscriber != null) {
            for (String instanceId : subscriber.devices) {
                Session device = sessions.get(instanceId);
                JsonObject item = new JsonObject();
                item.addProperty("deviceId", device.instanceId);
                item.addProperty("subscriberId", subscriber.id);
                item.addProperty("type", "MOBILE");
                item.addProperty("mobileOs", "ANDROID");
                item.addProperty("pushToken", device.pushToken);
                item.addProperty("availabilityStatus", "AVAILABLE");
                item.addProperty("creationTimeStamp", device.created);
                item.addProperty("lastUpdateTimestamp", device.updated);
                item.add("authenticators", new JsonArray());
                item.getAsJsonArray("authenticators").add(authenticator(device, "DEVICE"));
                list.add(item);
            }
        }
        return list;
    }

    private void deleteDevice(Call call) {
        Subscriber subscriber = subscriber(call);
        String instanceId = request(call).get("deviceInstanceId").getAsString();
        if (subscriber == null || !subscriber.devices.remove(instanceId)) {
            reply(call, 404, error("NOT_FOUND", instanceId));
            return;
        }
        sessions.get(instanceId).subscriberId = null;
        reply(call, 204, null);
    }

    private void activity(Call call) {
        Subscriber subscriber = subscriber(call);
        long before = call.query.containsKey("before_date") ? Long.parseLong(call.query.get("before_date")) : Long.MAX_VALUE;
        long after = call.query.containsKey("after_date") ? Long.parseLong(call.query.get("after_date")) : Long.MIN_VALUE;
        int limit = call.query.containsKey("limit") ? Integer.parseInt(call.query.get("limit")) : Integer.MAX_VALUE;
        JsonArray items = new JsonArray();
        if (subscriber != null) {
            for (int i = subscriber.activity.size() - 1; i >= 0 && items.size() < limit; i--) {
                JsonObject item = subscriber.activity.get(i);
                long at = item.get("completedTimestamp").getAsLong();
                if (at < before && at > after) {
                    items.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("activities", items);
        reply(call, 200, response(answer));
    }

    // Redirects to the client's redirect_uri with a one-time code for the bound subscriber.
    private void authorize(Call call) {
        Subscriber subscriber = subscriber(call);
        if (!CLIENT_ID.equals(call.query.get("client_id")) || subscriber == null) {
            reply(call, 401, error("UNAUTHORISED", "client or subscriber"));
            return;
        }
        String code = encode(randomBytes(18)).replace('+', '-').replace('/', '_');
        codes.put(code, subscriber.id);
        record(subscriber, code, "OPENID", "ALLOW");
        call.exchange.getResponseHeaders().set("Location", call.query.get("redirect_uri") + "?code=" + code
                + (call.query.containsKey("context") ? "&state=" + call.query.get("context") : ""));
        reply(call, 302, null);
    }

    // Helpers

    private Subscriber subscriber(Call call) {
        String header = call.exchange.getRequestHeaders().getFirst("X-Callsign-SubscriberId");
        String id = call.session.subscriberId;
        if (header != null && !header.isEmpty() && !header.equals(id)) {
            return null;
        }
        return id == null ? null : subscribers.get(id);
    }

    private Subscriber findByUserName(String userName) {
        for (Subscriber subscriber : subscribers.values()) {
            if (subscriber.userName.equals(userName)) {
                return subscriber;
            }
        }
        return null;
    }

    private Transaction newTransaction(Subscriber subscriber, String type) {
        Transaction transaction = new Transaction();
        transaction.id = UUID.randomUUID().toString();
        transaction.subscriberId = subscriber.id;
        transaction.type = type;
        transaction.challenge = encode(randomBytes(32));
        transactions.put(transaction.id, transaction);
        return transaction;
    }

    private static JsonObject request(Call call) {
        JsonObject body = call.body.isJsonObject() ? call.body.getAsJsonObject() : new JsonObject();
        return body.has("request") && body.get("request").isJsonObject() ? body.getAsJsonObject("request") : body;
    }

    private JsonObject transactionResult(Transaction transaction) {
        JsonObject result = decision(transaction.id, transaction.status.equals("APPROVED") ? "ALLOW" : null);
        result.addProperty("transactionId", transaction.id);
        result.addProperty("status", transaction.status);
        result.addProperty("challenge", transaction.challenge);
        return result;
    }

    private static JsonObject decision(String id, String decision) {
        JsonObject result = new JsonObject();
        result.addProperty("decisionId", id);
        result.addProperty("timestamp", System.currentTimeMillis());
        if (decision != null) {
            result.addProperty("decision", decision);
        }
        return result;
    }

    private static JsonObject profileOf(Subscriber subscriber) {
        JsonObject profile = subscriber.profile.deepCopy();
        profile.addProperty("id", subscriber.id);
        profile.addProperty("userName", subscriber.userName);
        return profile;
    }

    private JsonObject authenticator(Session device, String mechanism) {
        JsonObject item = new JsonObject();
        item.addProperty("internalId", mechanism + ":" + device.instanceId);
        item.addProperty("deviceInstanceId", device.instanceId);
        item.addProperty("mechanism", mechanism);
        item.addProperty("displayName", mechanism);
        item.addProperty("authenticatorStatus", "ACTIVE");
        item.addProperty("lastBoundTimestamp", device.created);
        return item;
    }

    private void record(Subscriber subscriber, String id, String type, String result) {
        JsonObject item = new JsonObject();
        item.addProperty("transactionId", id);
        item.addProperty("result", result);
        item.addProperty("completedTimestamp", System.currentTimeMillis());
        item.addProperty("organisationId", ORGANISATION_ID);
        item.addProperty("activityType", type);
        item.addProperty("service", "mobile");
        subscriber.activity.add(item);
    }

    private static JsonObject response(JsonElement value) {
        JsonObject envelope = new JsonObject();
        envelope.add("response", value);
        envelope.addProperty("state", "COMPLETED");
        return envelope;
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject envelope = new JsonObject();
        envelope.add("error", error);
        return envelope;
    }

    // Answers of a protected request are protected with its transit key.
    private void reply(Call call, int status, JsonElement body) {
        try {
            HttpExchange exchange = call.exchange;
            if (body == null) {
                exchange.sendResponseHeaders(status, -1);
                exchange.close();
                return;
            }
            String text = body.toString();
            if (call.transitKey != null) {
                text = encode(CryptoNative.aesGcm(Cipher.ENCRYPT_MODE, call.transitKey, text.getBytes(StandardCharsets.UTF_8)));
            }
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            call.exchange.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static PublicKey publicKey(String base64) throws GeneralSecurityException {
        return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(decode(base64)));
    }

    private static boolean verify(PublicKey key, String message, String signature) throws GeneralSecurityException {
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(key);
        verifier.update(message.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(decode(signature));
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
