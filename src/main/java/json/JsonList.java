package json;

import org.json.JSONArray;

/** A JSON array written item by item. */
public final class JsonList {
    private final JSONArray array = new JSONArray();

    public final void append(JsonFields item) {
        array.put(item.object);
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
