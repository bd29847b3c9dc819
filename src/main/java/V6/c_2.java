package V6;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object read from its text; a holds its values, nested objects as c_2 again. */
public final class c_2 {
    public final HashMap<String, Object> a = new HashMap<>();

    public c_2(String source) {
        try {
            JSONObject json = new JSONObject(source);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                a.put(key, value instanceof JSONObject ? new c_2(value.toString()) : value);
            }
        } catch (JSONException e) {
            throw new b_2(e.getMessage());
        }
    }

    /** The value of key; throws when there is none. */
    public Object a(String key) {
        Object value = a.get(key);
        if (value == null) {
            throw new b_2("JSONObject[" + k(key) + "] not found.");
        }
        return value;
    }

    /** The value of key as text; empty when there is none or it is null. */
    public String e(String key) {
        Object value = a.get(key);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }

    /** The key as a quoted JSON string. */
    public static String k(String key) {
        return JSONObject.quote(key);
    }
}
