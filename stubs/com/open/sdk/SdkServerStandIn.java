/*
 * Stand-in for the SDK's server, an ad service that is not rebuilt. It takes every request that
 * the app sends under sdk.server (activation and other uploads, config cache, config requests),
 * keeps each one so that a run can print it, answers the activation upload with a campaign taken
 * from the request's channel and every other request with an empty answer.
 */
package com.open.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkServerStandIn {
    private final HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();

    public SdkServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().toString();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                received.add(exchange.getRequestMethod() + " " + path + " " + body);
                String answer = "";
                if (path.equals("/upload/active")) {
                    JsonElement channel = JsonParser.parseString(body).getAsJsonObject().get("channel");
                    JsonObject campaign = new JsonObject();
                    campaign.addProperty("campaignId", channel == null ? "" : channel.getAsString());
                    answer = campaign.toString();
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> getReceived() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }
}
