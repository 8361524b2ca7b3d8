// Stand-in for the app server (ApiUrls.host): serves, on 127.0.0.1, the endpoints the Mine screen
// and the nickname update call, answering in the server's envelope {"code","msg","data"} from the
// one user's state it keeps and from what it is sent.
package com.dalretec.modellib.net;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
    private static final String[] COUNTERS = {"guard", "follow", "fans", "dynamic", "visitor"};

    /** Profile fields stored by update.php. */
    public final Map<String, String> profile = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Settings stored by set.php and answered by get.php. */
    public final Map<String, Integer> settings = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Each request as "METHOD /path {field=value, ...}", in order of arrival. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private final Map<Integer, List<Map<String, String>>> banners = new HashMap<>();
    private final Map<String, Map<String, String>> counters = new LinkedHashMap<>();
    private final Map<String, Object> wallet = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    public AppServer() throws IOException {
        settings.put("msgaccept", 2);
        settings.put("callaccept", 2);
        for (String name : COUNTERS) {
            setCounter(name, "0", "0", "");
        }
        setWallet(0, "0.00");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for ApiUrls.host that points the app at this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addBanner(int pos, String image, String link) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("image", image);
        item.put("link", link);
        banners.computeIfAbsent(pos, p -> new ArrayList<>()).add(item);
    }

    public synchronized void setCounter(String name, String total, String badgeType, String unread) {
        Map<String, String> counter = new LinkedHashMap<>();
        counter.put("total", total);
        counter.put("badge_type", badgeType);
        counter.put("unread", unread);
        counters.put(name, counter);
    }

    public synchronized void setWallet(long gold, String earnings) {
        wallet.put("gold", gold);
        wallet.put("earnings", earnings);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        fields.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        received.add(exchange.getRequestMethod() + " " + path + " " + fields);
        Object data;
        String error = null;
        synchronized (this) {
            switch (path) {
                case "/user/banner.php":
                    Map<String, Object> list = new LinkedHashMap<>();
                    list.put("list", banners.getOrDefault(Integer.valueOf(fields.get("pos")), new ArrayList<>()));
                    data = list;
                    break;
                case "/user/mygrowth.php":
                    data = counters;
                    break;
                case "/user/update.php":
                    if (fields.isEmpty()) {
                        error = "nothing to update";
                    }
                    profile.putAll(fields);
                    data = new HashMap<>();
                    break;
                case "/setting/get.php":
                    data = settings;
                    break;
                case "/setting/set.php":
                    try {
                        for (Map.Entry<String, String> field : fields.entrySet()) {
                            settings.put(field.getKey(), Integer.valueOf(field.getValue()));
                        }
                    } catch (NumberFormatException e) {
                        error = "settings must be numbers";
                    }
                    data = new HashMap<>();
                    break;
                case "/pay/myaccount.php":
                    data = wallet;
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", error == null ? 0 : 1);
        envelope.put("msg", error == null ? "ok" : error);
        envelope.put("data", data);
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
