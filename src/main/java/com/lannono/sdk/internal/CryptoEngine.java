/*
 * Declares the operations a crypto backend offers the SDK; it has no behaviour of its own, so an
 * implementation does all the work. Many methods take an int handle first, and several report
 * results as an int code, a boolean or a nullable String. The PIN and pattern methods take no
 * handle, and the signatures imply state kept between calls. storePin and the pinIs checks take no
 * PIN, so they act on digits given earlier through addDigitToPin and deleteLastPinDigit. Likewise
 * patternStart and then patternMoveTo build one path that the later pattern checks and
 * patternSaveForLocalVerification use.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lannono.cryptolib.model.Init;

public interface CryptoEngine {

    boolean addDigitToPin(int digit);

    String authBindRequestCreate(int handle, @NonNull String userSubscriberId, boolean trustDevice);

    boolean authBindResponseProcess(int handle, @NonNull String userSubscriberId,
                                   @NonNull String response);

    String authChallengeRespond(int handle, @NonNull String userSubscriberId,
                               @NonNull String challenge, @NonNull String responseType);

    void clearStoredData();

    boolean clearStoredPin();

    int confirmPushNotificationToken(int handle);

    boolean deleteLastPinDigit();

    /**
     * Must return a non-null Init for the application ID and key reference; it takes no handle,
     * unlike the exchange and transit methods.
     */
    @NonNull
    Init init(@NonNull String appId, @NonNull String keyReference);

    boolean isInitializationComplete(int handle);

    String passcodeGenerate(int handle, int passcodeLength);

    boolean passcodeRequiresPin(int handle);

    int passcodeSetType(int handle, int passcodeType, int passcodeLength);

    void patternClearSavedPattern();

    boolean patternDefineGrid(int columns, int rows);

    boolean patternIsSameAsSavedPattern();

    int patternMaxPathLength();

    boolean patternMoveTo(int column, int row);

    void patternReset();

    boolean patternSaveForLocalVerification();

    boolean patternStart(int column, int row);

    boolean pinIsConsecutiveDigits();

    boolean pinIsSameAsStoredPin();

    boolean pinIsSameDigits();

    String simpleProtectForApp(@NonNull String data);

    String simpleUnprotect(@NonNull String data);

    boolean storePin();

    @Nullable
    String getDiagnosticData();

    @Deprecated(since = "5.11.0")
    @Nullable
    String getOrganisationId(int handle);

    int getPinLength();

    @Nullable
    String getPushNotificationToken2(int handle);

    String getRandomBase64(int numOfByte);

    @Nullable
    String getServiceConfiguration(int handle);

    @Nullable
    String getSubscriberId(int handle);

    @Nullable
    String getUserId();

    int getUserPinLength();

    @Nullable
    String getValue(int handle, @NonNull String dataKey);

    String signData(int handle, @Nullable String privateKeyAlias, @NonNull String message);

    String toHash(String data);

    int setPushNotificationToken2(int handle, @NonNull String token);

    int setServiceConfiguration(int handle, @NonNull String serviceConfiguration);

    int setSubscriberId(@NonNull String subscriberId);

    int setUserId(String userId);

    boolean setValue(int handle, @NonNull String dataKey, @NonNull String data);

    @Nullable
    String getInstanceId(int handle);

    boolean deleteValue(int handle, @NonNull String dataKey);

    @Nullable
    String sdkInitRequest(int handle, @NonNull String userId, @NonNull String deviceCommunityId);

    /**
     * Accepts a nullable response, unlike authBindResponseProcess, processKex1Response and
     * processKex2Response, whose inputs are all non-null.
     */
    int sdkInitResponse(int handle, @Nullable String response);

    int shouldSendPushNotificationToken(int handle);

    @Nullable
    String createKex1Request(int handle);

    @Nullable
    String processKex1Response(int handle, @NonNull String kex1Response);

    String transitProtectRequestId();

    Pair<String, String> transitRequestProtect(int handle, @NonNull String json);

    Pair<String, Integer> transitResponseUnprotect(int handle, @NonNull String key, @NonNull String data);

    String sha256HashHex(String data);

    int processKex2Response(int handle, @NonNull String transactionCode);

    void resetPin();
}
