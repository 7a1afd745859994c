package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /apis/pg-meta/apis/sdk/v3/merchants/{merchantId}/config: the SDK config of a merchant,
 * its numbers derived from the id's length n. An id that is not upper-case letters and digits
 * gets 400.
 */
final class MerchantConfigHandler implements HttpHandler {
    private static final Pattern PATH = Pattern.compile("/apis/pg-meta/apis/sdk/v3/merchants/([^/]*)/config");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
        if (!"GET".equals(exchange.getRequestMethod()) || !path.matches()) {
            GatewayServer.send(exchange, 404, "{\"code\":\"NOT_FOUND\"}");
            return;
        }
        String merchantId = path.group(1);
        if (!merchantId.matches("[A-Z0-9]+")) {
            GatewayServer.send(exchange, 400, "{\"code\":\"INVALID_MERCHANT_ID\"}");
            return;
        }
        int n = merchantId.length();
        String batching = String.format(Locale.ROOT, "{\"enabled\":true,\"eventIngestionEnabled\":%b,\"timeoutMs\":%d,"
                + "\"delayMs\":%d,\"batchSize\":%d,\"localEventSizeLimit\":%d}", n % 2 == 0, n * 1000, n * 100, n, n * 1024);
        String startup = String.format(Locale.ROOT, "{\"eventBatching\":%s,\"validForMs\":%d,"
                + "\"paymentOptions\":{\"enabled\":true,\"timeoutMs\":%d}}", batching, n * 60000, n * 500);
        GatewayServer.send(exchange, 200, "{\"code\":\"SUCCESS\",\"data\":{\"sdkStartupConfig\":" + startup + "}}");
    }
}
