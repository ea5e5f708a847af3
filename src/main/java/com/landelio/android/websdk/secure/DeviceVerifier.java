/*
 * Sends a SafetyNet JWS result, the app key and a few device properties as a JSON POST to a
 * verification URL, then reports the outcome to a listener. verify stores the listener and starts
 * an AsyncTask. Its doInBackground builds and serialises a VerificationRequest, posts it over TLS
 * using the trust managers from createTrustManagers, and turns every outcome into a
 * VerificationResult. onPostExecute passes that result to deliverResult, which calls exactly one
 * of the listener's callbacks. Code -1 marks success, 2002 an I/O failure, and 2001 any other
 * failure.
 */
package com.landelio.android.websdk.secure;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.landelio.android.websdk.log.Logger;
import com.landelio.android.websdk.ui.UiUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

public class DeviceVerifier {
    private final String appKey;
    private final String verifyUrl;
    private final String jwsResult;
    /**
     * Set by verify before the task starts and read on the main thread in deliverResult; a second
     * verify call replaces it for any task still running.
     */
    private VerificationListener listener;

    public DeviceVerifier(String appKey, String verifyUrl, String jwsResult) {
        this.appKey = appKey;
        this.verifyUrl = verifyUrl;
        this.jwsResult = jwsResult;
    }

    public void verify(VerificationListener listener) {
        this.listener = listener;
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once.
        new VerifyTask().execute();
    }

    public interface VerificationListener {
        void onSuccess();

        void onFailure(int errorCode);
    }

    private class VerifyTask extends AsyncTask<Void, Void, VerifyTask.VerificationResult> {

        @Override
        protected VerificationResult doInBackground(Void... params) {

            try {
                URL url = new URL(verifyUrl);
                SSLContext sc = SSLContext.getInstance("TLS");
                // Null key managers and a null random source leave those at their defaults, so
                // only trust checking is customised.
                sc.init(null, createTrustManagers(), null);

                // The cast needs an https URL; with an http URL the ClassCastException is caught
                // below and reported as 2001.
                HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
                connection.setSSLSocketFactory(sc.getSocketFactory());
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Connection", "close");

                VerificationRequest.DeviceInfo info = new VerificationRequest.DeviceInfo();
                info.setDeviceId(UiUtils.getManufacturer());
                info.setModel(UiUtils.getModel());
                info.setBrand(UiUtils.getFingerprint());
                VerificationRequest verificationRequest = new VerificationRequest(appKey, jwsResult, info);
                String json = verificationRequest.toJson();
                Logger.logString(json);
                byte[] postData = json.getBytes(StandardCharsets.UTF_8);
                // getOutputStream opens the connection itself, so the later connect call is
                // ignored.
                OutputStream os = connection.getOutputStream();
                os.write(postData);
                os.close();
                connection.connect();

                int responseCode = connection.getResponseCode();
                Logger.logObject("Device verification response code = " + responseCode);

                // Only status 200 counts as success; any other status reads and parses the error
                // body.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    return new VerificationResult(true, -1);
                }

                InputStream errorStream = connection.getErrorStream();
                StringBuilder builder = new StringBuilder();
                BufferedReader in;

                in = new BufferedReader(new InputStreamReader(errorStream));
                String inputLine;
                while ((inputLine = in.readLine()) != null)
                    builder.append(inputLine);

                String response = builder.toString();

                Logger.logObject("Device verification response = " + response);

                // The error body must be a JSON object, or the JSONException ends as 2001; for
                // example, {"errorCode":"3005"} yields a failed result with code 3005.
                JSONObject jObject = new JSONObject(response);

                int errCode = 2001;
                if (jObject.has("errorCode")) {
                    // The value is read as a string and parsed, so a non-numeric code throws and
                    // ends as 2001.
                    errCode = Integer.valueOf(jObject.getString("errorCode"));
                }

                return new VerificationResult(false, errCode);

            } catch (Exception ex) {
                // I/O problems such as no network or a TLS handshake rejected by the pinning check
                // give 2002 without logging; every other exception is logged and gives 2001.
                if (ex instanceof IOException) {
                    return new VerificationResult(false, 2002);
                }

                Logger.debug("problem validating JWS Message :" + ex.getMessage(), ex);
                return new VerificationResult(false, 2001);
            }
        }

        @Override
        protected void onPostExecute(VerificationResult result) {
            deliverResult(result);
        }

        protected void deliverResult(VerificationResult result) {
            Logger.logObject(result.toString());

            if (!result.isValid()) {
                listener.onFailure(result.getErrorCode());
            } else {
                listener.onSuccess();
            }
        }


        class VerificationResult {
            private final boolean valid;
            private final int errorCode;

            private VerificationResult(boolean valid, int errorCode) {
                this.valid = valid;
                this.errorCode = errorCode;
            }

            int getErrorCode() {
                return errorCode;
            }

            boolean isValid() {
                return valid;
            }

            @Override
            public String toString() {
                return "Result{" +
                        "isValid=" + valid +
                        ", errorCode=" + errorCode +
                        '}';
            }
        }
    }

    /**
     * Loads the platform default trust managers from the system key store (null KeyStore) and
     * appends one PinningTrustManager, so the array is one longer; a default set of one manager
     * yields two, with the pinning manager at index 1.
     */
    protected TrustManager[] createTrustManagers() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore)null);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        TrustManager[] pinningManagers = Arrays.copyOf(trustManagers, trustManagers.length+1);
        pinningManagers[trustManagers.length] = new PinningTrustManager();

        return pinningManagers;
    }

    /**
     * Gson serialises the private fields by name, so the request JSON has keys appKey, jwsResult
     * and deviceInfo, with deviceInfo nested as an object of deviceId, brand and model; renaming a
     * field changes what the server receives.
     */
    public static class VerificationRequest {
        private final String appKey;
        private final String jwsResult;
        private final DeviceInfo deviceInfo;

        public VerificationRequest(String appKey, String jwsResult, DeviceVerifier.VerificationRequest.DeviceInfo deviceInfo) {
            this.appKey = appKey;
            this.jwsResult = jwsResult;
            this.deviceInfo = deviceInfo;
        }

        public String toJson() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        public static class DeviceInfo {
            private String deviceId;
            private String brand;
            private String model;

            public void setDeviceId(String manufacturer) {
                this.deviceId = manufacturer;
            }

            public void setBrand(String fingerPrint) {
                this.brand = fingerPrint;
            }

            public void setModel(String model) {
                this.model = model;
            }
        }
    }

}
