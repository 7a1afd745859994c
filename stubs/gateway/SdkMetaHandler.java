package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * The gateway's SDK endpoints under /apis/pg-meta/apis/sdk/v1/: "events" takes a batch of SDK
 * events ({"events": [...]}) and answers how many it got; "integrity/nonce" issues a fresh random
 * nonce for an integrity token.
 */
final class SdkMetaHandler implements HttpHandler {

    private final SecureRandom random = new SecureRandom();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith("/events") && exchange.getRequestMethod().equals("POST")) {
                int count = new JSONObject(GatewayServer.readBody(exchange)).getJSONArray("events").length();
                GatewayServer.send(exchange, 200, new JSONObject().put("success", true).put("received", count).toString());
            } else if (path.endsWith("/integrity/nonce")) {
                byte[] nonce = new byte[32];
                random.nextBytes(nonce);
                String text = Base64.getUrlEncoder().withoutPadding().encodeToString(nonce);
                GatewayServer.send(exchange, 200, new JSONObject().put("nonce", text).toString());
            } else {
                GatewayServer.send(exchange, 404, new JSONObject().put("success", false).put("path", path).toString());
            }
        } catch (JSONException e) {
            GatewayServer.send(exchange, 400, "{\"success\":false}");
        }
    }
}
