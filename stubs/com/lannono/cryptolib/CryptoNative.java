/*
 * Stand-in for the authentication SDK's native crypto library (com.lannono.cryptolib.CryptoNative,
 * not recovered): the CryptoEngine the SDK calls, done with the JDK's cryptography and kept in
 * memory for the process. The device holds an EC P-256 signing key; the key exchange is ECDH
 * P-256 (kex1 carries the device's ephemeral key, the server's answers give its key and a
 * confirmation HMAC checked in kex2); the session key (SHA-256 of the shared secret) protects
 * transit data with AES-GCM under HMAC(session key, "transit:" + request id), the request id being
 * the instance id, a dot and a fresh UUID (a protected body is {"requestId", "data"}), and makes
 * passcodes (HMAC over 30-second steps). A bind request carries the stored PIN hash as the
 * verifier of later challenge responses' PIN proofs. The PIN and pattern
 * are entered step by step and stored as salted SHA-256 hashes. Returns 0 for success where an
 * int status is asked, -1 otherwise.
 */
package com.lannono.cryptolib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannono.cryptolib.model.Init;
import com.lannono.sdk.internal.CryptoEngine;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoNative implements CryptoEngine {

    private static final int MAX_PIN_LENGTH = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<Integer, Map<String, String>> values = new HashMap<>();
    private final Map<Integer, String> serviceConfigurations = new HashMap<>();
    private final Map<Integer, String> pushTokens = new HashMap<>();
    private final Map<Integer, Boolean> pushTokenConfirmed = new HashMap<>();
    private final Map<String, byte[]> transitKeys = new HashMap<>();
    private final StringBuilder pin = new StringBuilder();
    private final List<int[]> pattern = new ArrayList<>();
    private final byte[] salt = randomBytes(16);
    private final byte[] appKey = randomBytes(32);
    private final String instanceId = UUID.randomUUID().toString();
    private KeyPair deviceKey;
    private KeyPair ephemeralKey;
    private byte[] sessionKey;
    private boolean kexConfirmed;
    private byte[] storedPin;
    private int storedPinLength;
    private byte[] storedPattern;
    private int columns;
    private int rows;
    private int passcodeLength = 6;
    private String subscriberId;
    private String userId;

    @NonNull
    @Override
    public synchronized Init init(@NonNull String appId, @NonNull String keyReference) {
        if (deviceKey == null) {
            deviceKey = newEcKeyPair();
        }
        return new Init(true, subscriberId != null);
    }

    // PIN entry

    @Override
    public synchronized boolean addDigitToPin(int digit) {
        if (digit < 0 || digit > 9 || pin.length() >= MAX_PIN_LENGTH) {
            return false;
        }
        pin.append((char) ('0' + digit));
        return true;
    }

    @Override
    public synchronized boolean deleteLastPinDigit() {
        if (pin.length() == 0) {
            return false;
        }
        pin.setLength(pin.length() - 1);
        return true;
    }

    @Override
    public synchronized void resetPin() {
        pin.setLength(0);
    }

    @Override
    public synchronized int getPinLength() {
        return pin.length();
    }

    @Override
    public synchronized int getUserPinLength() {
        return storedPinLength;
    }

    @Override
    public synchronized boolean storePin() {
        if (pin.length() == 0) {
            return false;
        }
        storedPin = hash(salt, pin.toString());
        storedPinLength = pin.length();
        return true;
    }

    @Override
    public synchronized boolean clearStoredPin() {
        boolean had = storedPin != null;
        storedPin = null;
        storedPinLength = 0;
        return had;
    }

    @Override
    public synchronized boolean pinIsSameAsStoredPin() {
        return storedPin != null && MessageDigest.isEqual(storedPin, hash(salt, pin.toString()));
    }

    @Override
    public synchronized boolean pinIsConsecutiveDigits() {
        if (pin.length() < 2) {
            return false;
        }
        int step = pin.charAt(1) - pin.charAt(0);
        if (step != 1 && step != -1) {
            return false;
        }
        for (int i = 2; i < pin.length(); i++) {
            if (pin.charAt(i) - pin.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized boolean pinIsSameDigits() {
        for (int i = 1; i < pin.length(); i++) {
            if (pin.charAt(i) != pin.charAt(0)) {
                return false;
            }
        }
        return pin.length() > 1;
    }

    // Pattern entry

    @Override
    public synchronized boolean patternDefineGrid(int columns, int rows) {
        if (columns < 2 || rows < 2) {
            return false;
        }
        this.columns = columns;
        this.rows = rows;
        pattern.clear();
        return true;
    }

    @Override
    public synchronized int patternMaxPathLength() {
        return columns * rows;
    }

    @Override
    public synchronized boolean patternStart(int column, int row) {
        pattern.clear();
        return patternMoveTo(column, row);
    }

    @Override
    public synchronized boolean patternMoveTo(int column, int row) {
        if (column < 0 || row < 0 || column >= columns || row >= rows) {
            return false;
        }
        for (int[] point : pattern) {
            if (point[0] == column && point[1] == row) {
                return false;
            }
        }
        pattern.add(new int[]{column, row});
        return true;
    }

    @Override
    public synchronized void patternReset() {
        pattern.clear();
    }

    @Override
    public synchronized boolean patternSaveForLocalVerification() {
        if (pattern.size() < 2) {
            return false;
        }
        storedPattern = hash(salt, patternText());
        return true;
    }

    @Override
    public synchronized boolean patternIsSameAsSavedPattern() {
        return storedPattern != null && MessageDigest.isEqual(storedPattern, hash(salt, patternText()));
    }

    @Override
    public synchronized void patternClearSavedPattern() {
        storedPattern = null;
    }

    // Identity and stored values

    @Override
    public synchronized int setSubscriberId(@NonNull String subscriberId) {
        this.subscriberId = subscriberId;
        return 0;
    }

    @Nullable
    @Override
    public synchronized String getSubscriberId(int handle) {
        return subscriberId;
    }

    @Override
    public synchronized int setUserId(String userId) {
        this.userId = userId;
        return 0;
    }

    @Nullable
    @Override
    public synchronized String getUserId() {
        return userId;
    }

    @Nullable
    @Override
    public synchronized String getInstanceId(int handle) {
        return instanceId;
    }

    @Override
    public synchronized boolean setValue(int handle, @NonNull String dataKey, @NonNull String data) {
        values.computeIfAbsent(handle, h -> new HashMap<>()).put(dataKey, data);
        return true;
    }

    @Nullable
    @Override
    public synchronized String getValue(int handle, @NonNull String dataKey) {
        Map<String, String> stored = values.get(handle);
        return stored == null ? null : stored.get(dataKey);
    }

    @Override
    public synchronized boolean deleteValue(int handle, @NonNull String dataKey) {
        Map<String, String> stored = values.get(handle);
        return stored != null && stored.remove(dataKey) != null;
    }

    @Override
    public synchronized int setServiceConfiguration(int handle, @NonNull String serviceConfiguration) {
        serviceConfigurations.put(handle, serviceConfiguration);
        return 0;
    }

    @Nullable
    @Override
    public synchronized String getServiceConfiguration(int handle) {
        return serviceConfigurations.get(handle);
    }

    @Nullable
    @Override
    public synchronized String getOrganisationId(int handle) {
        String configuration = serviceConfigurations.get(handle);
        if (configuration == null) {
            return null;
        }
        JsonObject json = JsonParser.parseString(configuration).getAsJsonObject();
        return json.has("organisationId") ? json.get("organisationId").getAsString() : null;
    }

    @Override
    public synchronized int setPushNotificationToken2(int handle, @NonNull String token) {
        if (!token.equals(pushTokens.put(handle, token))) {
            pushTokenConfirmed.put(handle, false);
        }
        return 0;
    }

    @Nullable
    @Override
    public synchronized String getPushNotificationToken2(int handle) {
        return pushTokens.get(handle);
    }

    @Override
    public synchronized int shouldSendPushNotificationToken(int handle) {
        return pushTokens.containsKey(handle) && !pushTokenConfirmed.getOrDefault(handle, false) ? 1 : 0;
    }

    @Override
    public synchronized int confirmPushNotificationToken(int handle) {
        if (!pushTokens.containsKey(handle)) {
            return -1;
        }
        pushTokenConfirmed.put(handle, true);
        return 0;
    }

    @Override
    public synchronized void clearStoredData() {
        values.clear();
        serviceConfigurations.clear();
        pushTokens.clear();
        pushTokenConfirmed.clear();
        transitKeys.clear();
        deviceKey = null;
        ephemeralKey = null;
        sessionKey = null;
        kexConfirmed = false;
        storedPin = null;
        storedPinLength = 0;
        storedPattern = null;
        subscriberId = null;
        userId = null;
        pin.setLength(0);
        pattern.clear();
    }

    @Nullable
    @Override
    public synchronized String getDiagnosticData() {
        JsonObject json = new JsonObject();
        json.addProperty("instanceId", instanceId);
        json.addProperty("keyExchangeComplete", kexConfirmed);
        json.addProperty("pinStored", storedPin != null);
        json.addProperty("subscriberBound", subscriberId != null);
        return json.toString();
    }

    // Initialisation and key exchange

    @Nullable
    @Override
    public synchronized String sdkInitRequest(int handle, @NonNull String userId, @NonNull String deviceCommunityId) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("deviceCommunityId", deviceCommunityId);
        json.addProperty("instanceId", instanceId);
        json.addProperty("devicePublicKey", encode(requireDeviceKey().getPublic().getEncoded()));
        return json.toString();
    }

    @Override
    public synchronized int sdkInitResponse(int handle, @Nullable String response) {
        if (response == null) {
            return -1;
        }
        JsonObject json = JsonParser.parseString(response).getAsJsonObject();
        if (json.has("userId")) {
            userId = json.get("userId").getAsString();
        }
        return 0;
    }

    @Nullable
    @Override
    public synchronized String createKex1Request(int handle) {
        ephemeralKey = newEcKeyPair();
        sessionKey = null;
        kexConfirmed = false;
        JsonObject json = new JsonObject();
        json.addProperty("publicKey", encode(ephemeralKey.getPublic().getEncoded()));
        json.addProperty("instanceId", instanceId);
        return json.toString();
    }

    @Nullable
    @Override
    public synchronized String processKex1Response(int handle, @NonNull String kex1Response) {
        if (ephemeralKey == null) {
            return null;
        }
        try {
            JsonObject json = JsonParser.parseString(kex1Response).getAsJsonObject();
            PublicKey serverKey = KeyFactory.getInstance("EC")
                    .generatePublic(new X509EncodedKeySpec(decode(json.get("publicKey").getAsString())));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(ephemeralKey.getPrivate());
            agreement.doPhase(serverKey, true);
            sessionKey = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
            JsonObject kex2 = new JsonObject();
            kex2.addProperty("devicePublicKey", encode(requireDeviceKey().getPublic().getEncoded()));
            kex2.addProperty("proof", encode(hmac(sessionKey, "kex2:" + instanceId)));
            return kex2.toString();
        } catch (GeneralSecurityException | RuntimeException e) {
            sessionKey = null;
            return null;
        }
    }

    @Override
    public synchronized int processKex2Response(int handle, @NonNull String transactionCode) {
        if (sessionKey == null) {
            return -1;
        }
        JsonObject json = JsonParser.parseString(transactionCode).getAsJsonObject();
        byte[] expected = hmac(sessionKey, "kex2-confirm:" + instanceId);
        kexConfirmed = json.has("confirmation")
                && MessageDigest.isEqual(expected, decode(json.get("confirmation").getAsString()));
        return kexConfirmed ? 0 : -1;
    }

    @Override
    public synchronized boolean isInitializationComplete(int handle) {
        return kexConfirmed;
    }

    // Transit protection

    @Override
    public synchronized String transitProtectRequestId() {
        return instanceId + "." + UUID.randomUUID();
    }

    @Override
    public synchronized Pair<String, String> transitRequestProtect(int handle, @NonNull String json) {
        String requestId = transitProtectRequestId();
        byte[] key = hmac(requireSessionKey(), "transit:" + requestId);
        transitKeys.put(requestId, key);
        JsonObject sealed = new JsonObject();
        sealed.addProperty("requestId", requestId);
        sealed.addProperty("data", encode(aesGcm(Cipher.ENCRYPT_MODE, key, json.getBytes(StandardCharsets.UTF_8))));
        return new Pair<>(requestId, sealed.toString());
    }

    @Override
    public synchronized Pair<String, Integer> transitResponseUnprotect(int handle, @NonNull String key, @NonNull String data) {
        byte[] transitKey = transitKeys.remove(key);
        if (transitKey == null) {
            return new Pair<>(null, -1);
        }
        try {
            return new Pair<>(new String(aesGcm(Cipher.DECRYPT_MODE, transitKey, decode(data)), StandardCharsets.UTF_8), 0);
        } catch (IllegalStateException | IllegalArgumentException e) {
            return new Pair<>(null, -1);
        }
    }

    @Override
    public synchronized String simpleProtectForApp(@NonNull String data) {
        return encode(aesGcm(Cipher.ENCRYPT_MODE, appKey, data.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public synchronized String simpleUnprotect(@NonNull String data) {
        return new String(aesGcm(Cipher.DECRYPT_MODE, appKey, decode(data)), StandardCharsets.UTF_8);
    }

    // Binding, challenges, signing, passcodes

    @Override
    public synchronized String authBindRequestCreate(int handle, @NonNull String userSubscriberId, boolean trustDevice) {
        JsonObject json = new JsonObject();
        json.addProperty("subscriberId", userSubscriberId);
        json.addProperty("devicePublicKey", encode(requireDeviceKey().getPublic().getEncoded()));
        json.addProperty("trustDevice", trustDevice);
        json.addProperty("signature", signData(handle, null, userSubscriberId + ":" + instanceId));
        if (storedPin != null) {
            json.addProperty("pinVerifier", encode(storedPin));
        }
        return json.toString();
    }

    @Override
    public synchronized boolean authBindResponseProcess(int handle, @NonNull String userSubscriberId, @NonNull String response) {
        JsonObject json = JsonParser.parseString(response).getAsJsonObject();
        if (!json.has("bound") || !json.get("bound").getAsBoolean()) {
            return false;
        }
        subscriberId = userSubscriberId;
        return true;
    }

    @Override
    public synchronized String authChallengeRespond(int handle, @NonNull String userSubscriberId,
                                                    @NonNull String challenge, @NonNull String responseType) {
        JsonObject json = new JsonObject();
        json.addProperty("subscriberId", userSubscriberId);
        json.addProperty("type", responseType);
        json.addProperty("signature", signData(handle, null, challenge));
        if (pin.length() > 0) {
            json.addProperty("pinProof", encode(hmac(hash(salt, pin.toString()), challenge)));
        }
        return json.toString();
    }

    @Override
    public synchronized String signData(int handle, @Nullable String privateKeyAlias, @NonNull String message) {
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(requireDeviceKey().getPrivate());
            signature.update(message.getBytes(StandardCharsets.UTF_8));
            return encode(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized int passcodeSetType(int handle, int passcodeType, int passcodeLength) {
        if (passcodeLength < 4 || passcodeLength > 9) {
            return -1;
        }
        this.passcodeLength = passcodeLength;
        return 0;
    }

    @Override
    public synchronized boolean passcodeRequiresPin(int handle) {
        return storedPin != null;
    }

    @Override
    public synchronized String passcodeGenerate(int handle, int passcodeLength) {
        int length = passcodeLength > 0 ? passcodeLength : this.passcodeLength;
        byte[] mac = hmac(requireSessionKey(), Long.toString(System.currentTimeMillis() / 30000L));
        int offset = mac[mac.length - 1] & 0x0f;
        long code = ((mac[offset] & 0x7fL) << 24) | ((mac[offset + 1] & 0xffL) << 16)
                | ((mac[offset + 2] & 0xffL) << 8) | (mac[offset + 3] & 0xffL);
        StringBuilder digits = new StringBuilder(Long.toString(code % (long) Math.pow(10, length)));
        while (digits.length() < length) {
            digits.insert(0, '0');
        }
        return digits.toString();
    }

    @Override
    public String getRandomBase64(int numOfByte) {
        return encode(randomBytes(numOfByte));
    }

    @Override
    public String toHash(String data) {
        return encode(sha256(data));
    }

    @Override
    public String sha256HashHex(String data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // Helpers

    private String patternText() {
        StringBuilder text = new StringBuilder();
        for (int[] point : pattern) {
            text.append(point[0]).append(',').append(point[1]).append(';');
        }
        return text.toString();
    }

    private KeyPair requireDeviceKey() {
        if (deviceKey == null) {
            deviceKey = newEcKeyPair();
        }
        return deviceKey;
    }

    private byte[] requireSessionKey() {
        if (sessionKey == null) {
            throw new IllegalStateException("No key exchange has completed");
        }
        return sessionKey;
    }

    private static KeyPair newEcKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"), RANDOM);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES-GCM with the IV before the sealed data; the server stand-in (stubs/callsignserver) seals the same way. */
    public static byte[] aesGcm(int mode, byte[] key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            if (mode == Cipher.ENCRYPT_MODE) {
                byte[] iv = randomBytes(12);
                cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
                byte[] sealed = cipher.doFinal(input);
                byte[] out = new byte[iv.length + sealed.length];
                System.arraycopy(iv, 0, out, 0, iv.length);
                System.arraycopy(sealed, 0, out, iv.length, sealed.length);
                return out;
            }
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, input, 0, 12));
            return cipher.doFinal(input, 12, input.length - 12);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** HMAC-SHA256 of the message; the server stand-in checks the same proofs with it. */
    public static byte[] hmac(byte[] key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hash(byte[] salt, String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String data) {
        return hash(new byte[0], data);
    }

    private static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
