package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * Stand-in for the gateway's SDK pay endpoints under /apis/b2b-pg or /apis/pg: the card
 * encryption key (a new RSA key pair per keyId) and pay (payments or checkout). It wants an
 * "Authorization: Bearer|O-Bearer token" header, reads the card fields with the private key of
 * their encryptionKeyId and answers each pay from its payment mode.
 */
final class PgHandler implements HttpHandler {

    private static final Pattern PATH =
            Pattern.compile("/apis/(b2b-pg|pg)/(payments/v2/sdk/(pay|encryption-key)|checkout/v2/sdk/pay)");

    private final Map<Long, PrivateKey> keys = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
        boolean key = path.matches() && "encryption-key".equals(path.group(3));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        try {
            if (!path.matches() || !exchange.getRequestMethod().equals(key ? "GET" : "POST")) {
                GatewayServer.send(exchange, 404, error("NOT_FOUND", exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()));
            } else if (auth == null || !auth.matches("(O-)?Bearer \\S+")) {
                GatewayServer.send(exchange, 401, error("UNAUTHORIZED", "Authorization wants Bearer or O-Bearer and a token"));
            } else if (key) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                long keyId = ids.incrementAndGet();
                keys.put(keyId, pair.getPrivate());
                GatewayServer.send(exchange, 200, new JSONObject()
                        .put("encryptionKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()))
                        .put("keyId", keyId).toString());
            } else {
                String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
                GatewayServer.send(exchange, 200, pay(new JSONObject(GatewayServer.readBody(exchange)), path.group(2), host));
            }
        } catch (Exception e) {
            GatewayServer.send(exchange, 400, error("BAD_REQUEST", String.valueOf(e.getMessage())));
        }
    }

    private String pay(JSONObject request, String endpoint, String host) throws Exception {
        JSONObject mode = request.getJSONObject("paymentMode");
        String type = mode.getString("type");
        String transactionId = "T" + ids.incrementAndGet();
        JSONObject answer = new JSONObject().put("transactionId", transactionId).put("paymentModeType", type);
        if (endpoint.startsWith("checkout")) {
            answer.put("redirectUrl", host + "/checkout/" + transactionId);
        } else if (type.equals("UPI_INTENT")) {
            answer.put("intentUrl", "upi://pay?tr=" + transactionId);
        } else if (type.equals("CARD")) {
            JSONObject card = mode.getJSONObject("cardDetails");
            PrivateKey key = keys.get(card.getLong("encryptionKeyId"));
            if (key == null) {
                throw new IllegalArgumentException("unknown encryptionKeyId");
            }
            String number = decrypt(key, card.getString("encryptedCardNumber"));
            if (!decrypt(key, card.getString("encryptedCvv")).matches("\\d{3,4}")) {
                throw new IllegalArgumentException("invalid cvv");
            }
            answer.put("cardLast4", number.substring(number.length() - 4))
                    .put("redirectUrl", host + "/3ds/" + transactionId);
        }
        return answer.toString();
    }

    private static String decrypt(PrivateKey key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        cipher.init(Cipher.DECRYPT_MODE, key,
                new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String error(String code, String message) {
        return new JSONObject(Map.of("code", code, "message", message)).toString();
    }
}
