package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's own server, on 127.0.0.1 (no part of the app). GET /check_login answers
 * {"status":1} when playerId, gameAuthSign and ts are all given, else {"status":0}; GET / (the session
 * check) answers {"status":1} once a player has passed check_login, else {"status":0}.
 */
public class GameServer {
    private final HttpServer server;
    private volatile boolean playerLoggedIn;
    /** The query of the last check_login, for a test to read. */
    public volatile Map<String, String> checkLoginQuery;

    /** Starts the server on the port given, or on a free one for 0. */
    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        boolean ok = playerLoggedIn;
        if (exchange.getRequestURI().getPath().equals("/check_login")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            checkLoginQuery = query;
            ok = !query.getOrDefault("playerId", "").isEmpty() && !query.getOrDefault("gameAuthSign", "").isEmpty()
                    && !query.getOrDefault("ts", "").isEmpty();
            playerLoggedIn |= ok;
        }
        byte[] body = ("{\"status\":" + (ok ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
