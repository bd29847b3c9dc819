package json;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a JSON object; put takes the value first and the key second. */
public final class JsonBuilder {
    private final JSONObject object = new JSONObject();

    public final JsonBuilder put(Object value, String key) throws JsonBuildException {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new JsonBuildException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
