// Stand-in for the viewability (Open Measurement) SDK's JSON comparison (not served).
package app.ads;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static boolean isEqual(JSONObject first, JSONObject second) {
        return first == second || (first != null && second != null && first.toString().equals(second.toString()));
    }
}
