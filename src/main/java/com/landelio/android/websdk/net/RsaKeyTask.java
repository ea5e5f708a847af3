/*
 * Fetches an RSA public key and per-request random numbers from a key endpoint on a background
 * thread. It then encrypts a customer id and/or a session id with that key and delivers the Base64
 * ciphertexts to a callback on the main thread. fetchRsaKey does the network work, parsing and
 * encryption, and turns any failure into an unsuccessful RsaKeyResult. onPreExecute and
 * notifyResult show and dismiss an optional progress dialog around it. The execute parameters are
 * ignored, and the URL and ids come from the constructor.
 */
package com.landelio.android.websdk.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.c_2;
import com.landelio.android.websdk.crypto.RsaUtils;
import com.landelio.android.websdk.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.PublicKey;

import org.json.JSONObject;

public class RsaKeyTask extends AsyncTask<String, Void, RsaKeyTask.RsaKeyResult> {

    private RsaKeyCallback callback;
    private ProgressDialog progressDialog;
    private String customerId;
    private String sessionId;

    private String url;
    public RsaKeyTask(Context context, String url, String customerId, String sessionId,boolean showProgress, RsaKeyCallback callback) {
        WeakReference<Context> ctx = new WeakReference<>(context);
        this.url = url;
        this.callback = callback;
        this.customerId = customerId;
        this.sessionId = sessionId;
        // A dialog is created only when showProgress is false; otherwise progressDialog stays
        // null, and no dialog is shown or dismissed.
        if(!showProgress){
            progressDialog = new ProgressDialog(ctx.get());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
        }
    }

    /**
     * Returns a result on every path and never throws; params is not used.
     */
    protected RsaKeyResult fetchRsaKey(String... params) {
        Uri uri = Uri
                .parse(this.url);
        String cipherCrn = null;
        String cipherSessionId;
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(uri.toString());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("connection", "close");
            c_2.z(urlConnection);
            try {
                urlConnection.connect();
                c_2.B(urlConnection);
            } catch (IOException e) {
                c_2.e(urlConnection,e);
                throw e;
            }

            c_2.z(urlConnection);

            int responseCode;
            try {
                responseCode = urlConnection.getResponseCode();
                c_2.A(urlConnection);
            } catch (IOException e) {
                c_2.e(urlConnection, e);
                throw e;
            }
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = c_2.c(urlConnection);
                BufferedReader reader;
                InputStreamReader is = new InputStreamReader(inputStream);
                reader = new BufferedReader(is);

                // The key response is expected on a single line
                String response = reader.readLine();

                // Only the first line of the body was read above, so a key JSON spread over
                // several lines fails to parse here and ends in the generic failure result.
                JSONObject rootObj = new JSONObject(response);

                String modulus = rootObj.getString("modulus");
                String exponent = rootObj.getString("exponent");

                if (!rootObj.has("modulus") || TextUtils.isEmpty(modulus)) {
                    throw new IllegalArgumentException("Invalid rsa json data");
                }

                if (!rootObj.has("exponent") || TextUtils.isEmpty(exponent)) {
                    throw new IllegalArgumentException("Invalid rsa json data");
                }

                // Both values are parsed as base-16 integers; createPublicKey returns null rather
                // than throwing, so the check below turns a bad key into the generic failure.
                PublicKey pubKey = RsaUtils.createPublicKey(modulus.toString(), exponent.toString());
                if (pubKey == null) {
                    throw new IllegalStateException("Failed to generate pub key!");
                }

                if (!TextUtils.isEmpty(customerId) && customerId != null) {
                    Logger.logObject("Received call to encrypt CUSTOMER_ID");
                    // randomNumber1 takes precedence; if it is absent, randomNumber must be
                    // present, or getString throws and the whole fetch fails.
                    if (rootObj.has("randomNumber1")) {
                        Logger.logObject("Encrypting CUSTOMER_ID with RANDOM_NUMBER1");
                        String randomNumber = rootObj.getString("randomNumber1");
                        int len = randomNumber.length();
                        // Plaintext layout is the length of the random number, a tilde, the id,
                        // then the random number: id C123 with random number 4711 gives
                        // 4~C1234711, encoded as UTF-8 before encryption.
                        String lenRandomNumber = len + "~" + customerId + randomNumber;
                        cipherCrn = RsaUtils.encrypt(lenRandomNumber.getBytes("UTF-8"), pubKey);
                    } else {
                        Logger.logObject("Encrypting CUSTOMER_ID with RANDOM_NUMBER");
                        String randomNumber = rootObj.getString("randomNumber");
                        int len = randomNumber.length();
                        String lenRandomNumber = len + "~" + customerId + randomNumber;
                        cipherCrn = RsaUtils.encrypt(lenRandomNumber.getBytes("UTF-8"), pubKey);
                    }
                }

                if (!TextUtils.isEmpty(sessionId) && sessionId != null) {
                    Logger.logObject("Received call to encrypt SESSION_ID");
                    // The session id needs randomNumber2; without it the whole call fails, even if
                    // the customer id was already encrypted.
                    if (rootObj.has("randomNumber2")) {
                        String randomNumber = rootObj.getString("randomNumber2");
                        int len = randomNumber.length();
                        String lenRandomNumber = len + "~" + sessionId + randomNumber;
                        // Uses the same length~id+random layout as the customer id.
                        cipherSessionId = RsaUtils.encrypt(lenRandomNumber.getBytes("UTF-8"), pubKey);
                    } else {
                        throw new IllegalArgumentException("Invalid rsa json data");
                    }
                } else {
                    cipherSessionId = null;
                }

                // At least one ciphertext is required, and an id for which encrypt returned null
                // also counts as empty here.
                if (TextUtils.isEmpty(cipherCrn) && TextUtils.isEmpty(cipherSessionId)) {
                    throw new IllegalArgumentException("Invalid cipherCRN & cipherSessionId");
                }
                return new RsaKeyResult(true, cipherCrn, cipherSessionId);
            } else {
                // A non-200 status gives an unsuccessful result with both ciphertexts null, the
                // same as any exception does.
                Logger.logObject("RSA API getting failed with error code : " + responseCode + "\n" +
                        "Hitting URL : " + urlConnection.getURL());
                return new RsaKeyResult(false, null, null);
            }
        } catch (Exception e) {
            Logger.debug("Failed to do RSA encryption with error message : " + e.getLocalizedMessage());
            return new RsaKeyResult(false, null, null);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    protected void notifyResult(RsaKeyResult pubKey) {
        // Calls the base onPostExecute directly rather than the override, so it does not recurse.
        super.onPostExecute(pubKey);
        try {
            // The dialog is dismissed before the callback runs, and errors from either step are
            // caught and only logged.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (callback != null) {
                callback.onRsaKeyResult(pubKey);
            }
        } catch (Exception e) {
            Logger.debug("Something went wrong!");
        }
    }


    @Override
    protected RsaKeyResult doInBackground(String[] strings) {
        return fetchRsaKey(strings);
    }

    @Override
    protected void onPostExecute(RsaKeyResult result) {
        notifyResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // Failures while showing the dialog are logged, and the task still runs.
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            Logger.debug("Failed to show progress dialog");
        }


    }


    public interface RsaKeyCallback {
        void onRsaKeyResult(RsaKeyResult result);
    }

    /**
     * Immutable outcome: on failure both ciphertexts are null, and on success at least one is a
     * non-empty Base64 string.
     */
    public static class RsaKeyResult {
        private final boolean success;
        private final String cipherCrn;
        private final String cipherSessionId;

        private RsaKeyResult(boolean success, String cipherCrn, String cipherSessionId) {
            this.success = success;
            this.cipherCrn = cipherCrn;
            this.cipherSessionId = cipherSessionId;
        }

        public String getCipherCrn() {
            return cipherCrn;
        }

        public String getCipherSessionId() {
            return cipherSessionId;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
