package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON object; put takes the value first and the key second. A value JSON cannot hold
 * (NaN or infinity) fails with IllegalArgumentException.
 */
public final class JsonBuilder {
    private final JSONObject object = new JSONObject();

    public final JsonBuilder put(Object value, String key) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
