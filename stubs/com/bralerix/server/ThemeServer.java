package com.bralerix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the theme server, on loopback. GET /KEY answers the ResultData JSON in
 * DATA_DIR/KEY.json, with "${host}" in it replaced by this server's address; GET /images/NAME
 * serves DATA_DIR/images/NAME. Anything else is 404. It keeps the path of each request it gets.
 */
public final class ThemeServer {
    public static final File DATA_DIR = new File("stubs/theme-server");

    private final File dataDir;
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public ThemeServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public ThemeServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public List<String> requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        boolean image = path.startsWith("/images/");
        File file = image ? new File(dataDir, path.substring(1)) : new File(dataDir, path.substring(1) + ".json");
        byte[] body = new byte[0];
        int status = 404;
        if (!path.substring(1).contains("..") && file.isFile()) {
            status = 200;
            body = Files.readAllBytes(file.toPath());
            if (!image) {
                String host = "http://127.0.0.1:" + server.getAddress().getPort();
                body = new String(body, StandardCharsets.UTF_8).replace("${host}", host).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
