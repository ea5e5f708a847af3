/*
 * Runs a SafetyNet attestation for the hosting activity and passes the returned JWS to
 * DeviceVerifier for checking on a server. attest2 stores the callback, builds a nonce and starts
 * the SafetyNet client call with both listener fields tied to the activity. On success the JWS
 * payload is logged and a DeviceVerifier is started. Its outcome reaches the callback through
 * onSuccess2 or onFailure2, and a failed SafetyNet call reports code 1006.
 */
package com.landelio.android.websdk.secure;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.landelio.android.websdk.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public class SafetyNetChecker {
    private final Activity activity;
    private final String apiKey;
    private ResultCallback callback;
    private SecureRandom random;
    private String verifyUrl;
    private String packageName;
    private static final String TAG = "";

    public SafetyNetChecker(Activity activity, String apiKey, String verifyUrl, String packageName) {
        this.activity = activity;
        this.apiKey = apiKey;
        random = new SecureRandom();
        this.verifyUrl = verifyUrl;
        this.packageName = packageName;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Appends the decimal millisecond time, in the default charset, to 24 random bytes; a 13-digit
     * timestamp gives a 37-byte nonce.
     */
    private byte[] buildNonce() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        byte[] nonce = new byte[24];
        random.nextBytes(nonce);
        try {
            bao.write(nonce);
            bao.write(timestamp.getBytes());
        } catch (IOException e) {
            // Not reachable
            return null;
        }
        return bao.toByteArray();
    }

    public interface ResultCallback {
        void onSuccess2();
        void onFailure2(int errorCode, String errorMessage);
    }

    /**
     * The callback must be stored before attest runs because both listeners read it; a later call
     * replaces it for any pending attestation.
     */
    public void attest2(ResultCallback callback) {
        this.callback = callback;
        final byte[] nonce = buildNonce();
        // Activity-scoped listeners are removed when the activity stops, so a result arriving
        // afterwards never reaches the callback.
        SafetyNet.getClient(activity).attest(nonce, apiKey)
                .addOnSuccessListener(activity, successListener)
                .addOnFailureListener(activity, failureListener);
    }

    private OnFailureListener failureListener = new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {

            // The callback gets a fixed code and message whatever the exception type; the cause
            // only goes to the debug log.
            callback.onFailure2(1006, "google api failed");

            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;

                // An error occurred while communicating with the service.
                String result = CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()) + ": " + apiException.getStatusMessage();

                Log.d(getTag(), "Error: " + result);

            } else {
                // A different, unknown type of error occurred.
                Log.d(getTag(), "ERROR! " + e.getMessage());
            }
        }
    };

    private OnSuccessListener successListener = new OnSuccessListener() {
        @Override
        public void onSuccess(Object response) {
            handleResult((SafetyNetApi.AttestationResponse) response);
        }

        public void handleResult(SafetyNetApi.AttestationResponse response) {
            // Indicates communication with the service was successful.

            String jwsResult = response.getJwsResult();
            // A JWS has three dot-separated Base64 parts, and index 1 is the payload, which is
            // decoded here only for logging.
            String[] split = jwsResult.split("\\.");
            Logger.logObject("SafetyNet Result = " + new String(Base64.decode(split[1], 0)));

            // packageName takes DeviceVerifier's appKey position, so it is sent as appKey in the
            // request JSON.
            final DeviceVerifier deviceVerifier = new DeviceVerifier(packageName, verifyUrl, jwsResult);
            deviceVerifier.verify(new DeviceVerifier.VerificationListener() {
                @Override
                public void onFailure(int errorCode) {
                    callback.onFailure2(errorCode, "Failed");
                }

                @Override
                public void onSuccess() {
                    callback.onSuccess2();
                }
            });
        }
    };
}
