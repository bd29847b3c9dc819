/*
 * Copies an org.json array's elements into a list when constructed, and wraps an element as a
 * JsonObject on request.
 */
package json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A parsed JSON array. */
public final class JsonArray {
    public final List<Object> values = new ArrayList<>();

    public JsonArray(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            values.add(array.opt(i));
        }
    }

    public final JsonObject getObject(int index) {
        // The cast fails when the element is not a JSON object.
        return new JsonObject((JSONObject) values.get(index));
    }
}
