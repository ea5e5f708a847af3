/*
 * Serves one nested JSON reply from the JDK's HttpServer on a free loopback port, builds DeviceApi
 * through Retrofit and Gson against it, and calls fetchDevicesV2 once. The handler records the
 * method and subscriber header. The test then walks the parsed reply: one device with its
 * authenticator, then the transaction's requirement tree and its result map keyed by requirement
 * id.
 */
package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lannono.arocontroller.authentication.model.MechanismType;
import com.lannono.arocontroller.model.RequirementMode;
import com.lannono.arocontroller.model.policy.authentication.Authenticator;
import com.lannono.arocontroller.model.policy.authentication.AuthenticatorStatus;
import com.lannono.arocontroller.model.policy.requirements.RequirementType;
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.Device;
import com.lannono.sdk.authentication.domain.model.transactioncontext.device.UserDevices;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The user's devices are asked for as DeviceApi declares it (GET, subscriber header) and read into
 * the device and authenticator models under their JSON names, with the requirement tree the reply
 * carries.
 */
public class DeviceApiTest {

    @Test
    public void fetchDevicesV2ReadsDevicesWithTheirAuthenticators() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system choose a free port, which the base URL later reads back; the
        // second 0 keeps the default backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/au/mobile-api/v1/devices/v2", exchange -> {
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Callsign-SubscriberId"));
            // The reply's shape: response holds a cap of 2 devices and device d-1 with one
            // passcode authenticator of preference 3. Transaction holds a root node with one child
            // r-1, and a resultMap entry for r-1. No pushToken is sent.
            byte[] reply = ("{\"response\":{\"maxMobileDevicesPerUser\":2,\"devices\":[{\"deviceId\":\"d-1\","
                    + "\"model\":\"Pixel\",\"creationTimeStamp\":17,\"authenticators\":[{\"className\":\"passcode\","
                    + "\"mechanism\":{\"mechanismType\":\"PASSCODE\",\"mode\":\"PRIMARY\"},"
                    + "\"authenticatorStatus\":\"CREATED\",\"preference\":3}]}]},\"transaction\":{\"requirementsCombination\":"
                    + "{\"requirementId\":\"root\",\"combinationType\":\"REQUIREMENT\",\"requirementsCombination\":"
                    + "[{\"requirementId\":\"r-1\",\"requirement\":{\"type\":\"AUTHENTICATE\"}}]},"
                    + "\"resultMap\":{\"r-1\":{\"resultType\":\"SUCCESS\",\"displayName\":\"PIN\"}}}}").getBytes(StandardCharsets.UTF_8);
            // Sends the exact byte count as the length, so all of the reply must be written before
            // the stream closes.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            // The base URL ends in a slash so Retrofit can resolve the API's relative path against
            // it.
            DeviceApi api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(fg.h_2.a())
                    .build()
                    .create(DeviceApi.class);
            // "sub-7" is the subscriber id that the handler should see as the header.
            Response<UserDevices> response = api.fetchDevicesV2("sub-7").c();
            UserDevices devices = response.getResponse();
            assertEquals("GET sub-7", seen.get());
            assertEquals(2, devices.getMaxMobileDevicesPerUser());
            Device device = devices.getDevices().get(0);
            assertEquals("d-1", device.getDeviceId());
            // The JSON's 17 reads back as a long.
            assertEquals(17L, device.getCreationTimeStamp());
            // Absent from the JSON, so it stays null.
            assertNull(device.getPushToken());
            Authenticator authenticator = device.getAuthenticators().get(0);
            assertEquals("passcode", authenticator.getClassName());
            // The JSON string PASSCODE maps to the enum constant read through
            // getAuthMechanismType.
            assertEquals(MechanismType.PASSCODE, authenticator.getMechanism().getAuthMechanismType());
            assertEquals(AuthenticatorStatus.CREATED, authenticator.getAuthenticatorStatus());
            assertEquals(3, authenticator.getPreference());
            // The requirement tree the reply carries: a child node under the root, its result by id.
            RequirementsCombinationResult transaction = response.getTransaction();
            // The root's plural getter returns the array that the JSON nests under the same key,
            // requirementsCombination, as the root itself.
            Requirement child = transaction.getRequirementsCombination().getRequirementsCombinations().get(0);
            assertEquals(RequirementType.AUTHENTICATE, child.getRequirement().getType());
            // The child in the JSON names no mode; POLICY_DRIVEN is what the model reports when
            // none is sent.
            assertEquals(RequirementMode.POLICY_DRIVEN, child.getRequirementMode());
            // The child's id, r-1, is the key into resultMap and gives the entry whose displayName
            // is PIN.
            assertEquals("PIN", transaction.getResultMap().get(child.getRequirementId()).getDisplayName());
        } finally {
            // Runs even when an assertion fails, and stops the server without waiting for
            // exchanges.
            server.stop(0);
        }
    }
}
