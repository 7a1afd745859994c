package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the payment gateway's servers, which can't be had here: a small HTTP server on
 * this machine's loopback address that answers the SDK's endpoints from the requests it gets.
 * The app reaches it through the "baseUrl" launch param (see README).
 */
public final class GatewayServer implements AutoCloseable {

    private final HttpServer server;

    /** Listens on the given loopback port, or on a free one for 0. */
    public GatewayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apis/pg-meta/apis/sdk/v3/merchants/", new MerchantConfigHandler());
        server.createContext("/apis/pg-meta/apis/sdk/v1/", new SdkMetaHandler());
        server.createContext("/apis", new PgHandler());
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
