package json;

import org.json.JSONException;
import org.json.JSONObject;

/** A parsed JSON object; a missing or mistyped key fails with IllegalArgumentException. */
public final class JsonObject {
    public final JSONObject object;

    public JsonObject(String text) {
        this(parse(text));
    }

    public JsonObject(JSONObject object) {
        this.object = object;
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final int getInt(String key) {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final String getString(String key, String fallback) {
        return object.optString(key, fallback);
    }

    /** The array under key, or null when there is none. */
    public final JsonArray getArray(String key) {
        org.json.JSONArray array = object.optJSONArray(key);
        return array == null ? null : new JsonArray(array);
    }
}
