package json;

import org.json.JSONException;
import org.json.JSONObject;

/** The fields of one JSON object; set takes the value first and the name second. */
public final class JsonFields {
    public final JSONObject object = new JSONObject();

    public final void set(Object value, String name) throws JsonWriteException {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new JsonWriteException(e);
        }
    }
}
