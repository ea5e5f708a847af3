/*
 * Serves one canned JSON reply from the JDK's HttpServer on a loopback port and builds ActivityApi
 * through Retrofit and Gson against it. The handler records the method, query and subscriber
 * header it received. The test then checks that record together with the parsed reply.
 */
package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;

import com.lannono.sdk.activityfeed.data.model.ActivityResponse;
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
 * The activity-feed request goes out as the API interface declares it (GET, its query and subscriber
 * header) and its answer is read under the JSON names the models carry.
 */
public class ActivityApiTest {

    @Test
    public void getActivitiesSendsQueryAndSubscriberHeader() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back through getAddress() when the base
        // URL is built. The second 0 keeps the default backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/mo/v1/activity", exchange -> {
            // Stored in an AtomicReference because the handler runs on the server's thread, and
            // the test thread reads it afterwards.
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + exchange.getRequestHeaders().getFirst("X-Callsign-SubscriberId"));
            byte[] reply = "{\"state\":\"ok\",\"response\":{\"activities\":[{\"transactionId\":\"t-1\"}]}}".getBytes(StandardCharsets.UTF_8);
            // Sends the exact byte count as the length, so the whole reply must be written before
            // the stream closes.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            // The base URL ends in a slash, which Retrofit needs to resolve the API's relative
            // paths.
            ActivityApi api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(fg.h_2.a())
                    .build()
                    .create(ActivityApi.class);
            // "sub-1" goes out as the header, and 20 and 1000L as limit and before_date. The null
            // fourth argument leaves its parameter out, as the expected query string shows.
            Response<ActivityResponse> page = api.getActivities("sub-1", 20, 1000L, null).c();
            assertEquals("ok", page.getState());
            assertEquals("t-1", page.getResponse().getActivities().get(0).getTransactionId());
            assertEquals("GET limit=20&before_date=1000 sub-1", seen.get());
        } finally {
            // stop(0) shuts down without waiting for exchanges, and runs even when an assertion
            // fails.
            server.stop(0);
        }
    }
}
