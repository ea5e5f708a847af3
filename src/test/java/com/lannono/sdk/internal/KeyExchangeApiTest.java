package com.lannono.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import retrofit2.Retrofit;

/** The key-exchange request goes out through the real Retrofit interface, scalars converter and Rx adapter. */
public class KeyExchangeApiTest {

    @Test
    public void kex1PostsItsBodyAndHandsTheReplyOnAsSingle() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/mo/v1/kex1", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            seen.set(exchange.getRequestMethod() + " " + body.toString(StandardCharsets.UTF_8));
            byte[] reply = "{\"key\":\"server\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            KeyExchangeApi api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(fg.h_2.a())
                    .build()
                    .create(KeyExchangeApi.class);
            ia.o_2<String> reply = api.kex1(JsonParser.parseString("{\"key\":\"client\"}"));
            assertEquals("{\"key\":\"server\"}", reply.t(String::trim).c());
            assertTrue(seen.get(), seen.get().startsWith("POST {\"key\":\"client\"}"));
        } finally {
            server.stop(0);
        }
    }
}
