/*
 * Describes one device status snapshot: its payload and signatures in compressed and plain Base64,
 * the status date, SDK version, device id, several threat lists, login state and policies. Two
 * static helpers set compression in different ways. setCompressionType wraps the choice in a
 * CompressionTypeRequest and hands it to e0_2.a. applyCompressionType builds a JSON update and
 * publishes it on a named config topic through the k0_2 registry.
 */
package app.devicestatus;

import androidx.FailedNcq.C_2;
import androidx.FailedNcq.e0_2;
import androidx.FailedNcq.k0_2;
import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface DeviceStatus {
    CompressionType getCompressionType();

    @NonNull
    String getCompressedBase64();

    @NonNull
    String getBase64();

    @NonNull
    String getCompressedBase64Signature();

    @NonNull
    String getBase64Signature();

    @NonNull
    Date getStatusDate();

    @NonNull
    String getSdkVersion();

    @NonNull
    String getDeviceId();

    @NonNull
    List<Threat> getActiveThreats();

    @NonNull
    List<Threat> getActiveNewThreats();

    @NonNull
    List<Threat> getMitigatedNewThreats();

    @NonNull
    List<Threat> getAllThreats();

    @NonNull
    List<Threat> getMitigatedThreats();

    LoginError getLoginLastError();

    LoginStatus getLoginStatus();

    @NonNull
    List<DeviceStatusPolicy> getPolicies();

    static void setCompressionType(CompressionType configured) {
        e0_2.a(new CompressionTypeRequest(configured));
    }

    // Publishes the chosen compression as a JSON config update.
    private static void sendCompressionConfig(CompressionType configured) {
        // Only DEFLATE maps to "deflate"; any other value, null included, is sent as "none".
        String compressionJsonString =
            configured == CompressionType.DEFLATE ? "deflate" : "none";

        JSONObject compressionConfig = new JSONObject();

        try {
            compressionConfig.put("compression", compressionJsonString);
        } catch (JSONException ignore) {
        }

        // For DEFLATE the published string is {"update":{"compression":"deflate"}}.
        JSONObject config = new JSONObject();
        try {
            config.put("update", compressionConfig);
        } catch (JSONException ignore) {
        }

        // The registry is cast to k0_2 to reach its three-argument a method, called with the
        // topic, the JSON text and null.
        C_2 callbackRegistry = k0_2.a();
        String configJson = config.toString();
        ((k0_2) callbackRegistry).a("com.zimperium.api.device_status.config", configJson, null);
    }

    static void applyCompressionType(CompressionType configured) {
        DeviceStatus.sendCompressionConfig(configured);
    }
}
