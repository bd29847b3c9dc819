/*
 * Turns a JSON array into a list of strings, one per element.
 */
package utility;

import org.json.JSONArray;

import java.util.ArrayList;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static ArrayList<String> toStringList(JSONArray array) {
        ArrayList<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // optString reads each element as text instead of failing on numbers or other types.
            list.add(array.optString(i));
        }
        return list;
    }
}
