/*
 * Runs the shared instance from RiskMinderApiImpl.getInstance on a Robolectric device with nothing
 * configured. It prints the signature JSON indented by two spaces, or the raw string if it does
 * not parse. It then prints the exception handed to onResponse, and finally the device IP address.
 */
package com.ca.mobile.riskminder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Example: collects the device signature under Robolectric and prints its JSON. */
@RunWith(RobolectricTestRunner.class)
public class RiskMinderExample {

    @Test
    public void printsTheDeviceSignature() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RiskMinderApi api = RiskMinderApiImpl.getInstance(context, RiskMinderApi.ConnectionMode.SDK);
        api.collectDeviceSignature(new ResponseCallback() {
            @Override
            public String getRMDeviceId() {
                return null;
            }

            @Override
            public void onResponse(String dna, RiskMinderException exception) {
                // Any exception while parsing falls back to printing the string as it came, so the
                // example always prints something.
                try {
                    System.out.println(new JSONObject(dna).toString(2));
                } catch (Exception e) {
                    System.out.println(dna);
                }
                System.out.println("error: " + exception);
            }
        });
        // No location fix comes, so the signature is reported when its 3 s wait ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("device IP address: " + api.getDeviceIPAddress());
    }
}
