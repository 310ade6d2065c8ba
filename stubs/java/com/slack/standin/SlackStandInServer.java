// Stands in for the Slack Web API (chat.postMessage) that the feedback screen posts to. Runs and
// tests start it on this machine and point app.feedback.SlackClient.baseUrl at baseUrl(); every
// post is kept in posts() and answered {"ok":true}.
package com.slack.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SlackStandInServer {
    private final HttpServer server;
    private final List<String> posts = new CopyOnWriteArrayList<>();

    public SlackStandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/chat.postMessage", exchange -> {
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(answer);
            }
        });
        server.start();
    }

    /** The base URL to give the app's Slack client, ending in "/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The JSON bodies posted so far, oldest first. */
    public List<String> posts() {
        return posts;
    }

    public void stop() {
        server.stop(0);
    }
}
