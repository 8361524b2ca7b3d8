// Stand-in for the payment (billing) server's order query: a local HTTP server on 127.0.0.1 that
// answers each query from the order asked about; every order is unpaid ("0") until a caller
// marks it paid ("1") or failed ("2").
package com.talvatia.pay.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayServerStub {
    private final HttpServer server;
    private final Map<String, String> orderStatus = new ConcurrentHashMap<>();
    private final Map<String, Integer> queryCount = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public PayServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/allQueryOrder", this::queryOrder);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void markPaid(String orderId) {
        orderStatus.put(orderId, "1");
    }

    public void markFailed(String orderId) {
        orderStatus.put(orderId, "2");
    }

    public int getQueryCount(String orderId) {
        return queryCount.getOrDefault(orderId, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void queryOrder(HttpExchange exchange) throws IOException {
        JsonObject query = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String orderId = query.get("order_id").getAsString();
        queryCount.merge(orderId, 1, Integer::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("order_id", orderId);
        answer.add("mchnt_cd", query.get("mchnt_cd"));
        answer.addProperty("order_st", orderStatus.getOrDefault(orderId, "0"));
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
