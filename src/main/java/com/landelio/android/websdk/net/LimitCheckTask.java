/*
 * Runs one GET request against a limit-check URL on an AsyncTask background thread and reports a
 * LimitCheckResult to a callback on the main thread. checkLimit does the network work and maps
 * every outcome to a result. An HTML body counts as success; a JSON body or a non-200 status gives
 * a failure with an errorCode and errorMessage map; exceptions map to the fixed codes MFSDK8 or
 * MFSDK9. The execute parameters are ignored, and the URL comes from the constructor.
 */
package com.landelio.android.websdk.net;

import android.net.Uri;
import android.os.AsyncTask;

import com.appdynamics.eumagent.runtime.c_2;
import com.landelio.android.websdk.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LimitCheckTask extends AsyncTask<String, Void, LimitCheckTask.LimitCheckResult> {

    private LimitCheckCallback callback;
    private String url;

    public LimitCheckTask(String url, LimitCheckCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * Never throws: every path, exceptions included, returns a result, and every failure path
     * carries a non-null errors map.
     */
    protected LimitCheckResult checkLimit(String... params) {
        Uri uri = Uri
                .parse(url);
        HttpURLConnection urlConnection;
        HashMap<String,String> errors = new HashMap<>();
        try {


            URL url = new URL(uri.toString());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("connection", "close");
            // The c_2 calls bracket connect and getResponseCode; on IOException each one is handed
            // the exception before it is rethrown to the outer handlers.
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

                StringBuilder response = new StringBuilder();
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                } finally {
                    reader.close();
                    urlConnection.disconnect();
                }

                String responseString = response.toString();

                // Any occurrence of the substring html, such as in an <html> page, counts as
                // success and skips JSON parsing, and the match is case-sensitive.
                Pattern pattern = Pattern.compile("html");
                Matcher matcher = pattern.matcher(responseString);
                if(matcher.find()){
                    return new LimitCheckResult(true,null);
                }

                // A non-HTML body must be a JSON object, or the JSONException reaches the generic
                // handler and becomes MFSDK9; a valid object without error keys gives a failure
                // with an empty map.
                JSONObject root = new JSONObject(responseString);
                if(root.has("errorCode")){
                    errors.put("errorCode",root.getString("errorCode"));
                }
                if(root.has("errorMessage")){
                    errors.put("errorMessage",root.getString("errorMessage"));
                }
                Logger.logString(responseString);
                return new LimitCheckResult(false,errors);
            } else {
                Logger.logObject("Limit reached API failed with error code : " + responseCode + "\n" +
                        "Hitting URL : " + urlConnection.getURL());
                errors.put("errorCode","MFSDK9");
                errors.put("errorMessage","Oops! Something went wrong. Please try again after some time.");
                return new LimitCheckResult(false,errors);
            }
        } catch (UnknownHostException e){
            // An unknown host is reported as a connection problem (MFSDK8), and this clause must
            // come before the general Exception clause to be reached.
            errors.put("errorCode","MFSDK8");
            errors.put("errorMessage","Sorry, encountered a connection issue. Please check your network connection and try again");
        } catch (Exception e) {
            Logger.debug("Failed to verify limit reached with error message : " + e.getLocalizedMessage());
            errors.put("errorCode","MFSDK9");
            errors.put("errorMessage","Oops! Something went wrong. Please try again after some time.");
        }
        return new LimitCheckResult(false,errors);
    }

    protected void notifyResponse(LimitCheckResult pubKey) {
        // Calls AsyncTask's base onPostExecute rather than the override, so it does not recurse.
        super.onPostExecute(pubKey);
        try {
            // Exceptions thrown by the callback are swallowed after a debug log.
            if (callback != null) {
                callback.onResponse(pubKey);
            }
        } catch (Exception e) {
            Logger.debug("Something went wrong!");
        }
    }

    @Override
    protected LimitCheckResult doInBackground(String[] strings) {
        return checkLimit(strings);
    }

    @Override
    protected void onPostExecute(LimitCheckTask.LimitCheckResult result) {
        notifyResponse(result);
    }

    public interface LimitCheckCallback {
        void onResponse(LimitCheckResult result);
    }
    /**
     * An inner class, not a static one, so each result keeps a reference to the task that created
     * it; getErrors returns null on success.
     */
    public class LimitCheckResult{
        private HashMap errors;

        public HashMap getErrors() {
            return errors;
        }

        public boolean isSuccess() {
            return success;
        }

        private final boolean success;
        LimitCheckResult(boolean success, HashMap errors){
            this.success = success;
            this.errors = errors;
        }

    }

}
