package json;

import java.util.Map;

import org.json.JSONObject;

/**
 * Writes a map as JSON text; lists and arrays become JSON arrays, nested maps objects.
 */
public final class JsonSerializer {

    private JsonSerializer() {
    }

    /**
     * Entries whose value is null are left out of the text.
     */
    public static String toJsonString(Map map) {
        return new JSONObject(map).toString();
    }
}
