package json;

import java.util.Map;

import org.json.JSONObject;

/** A map written as a JSON object. */
public final class MapJson {
    public final Map map;

    public MapJson(Map map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return new JSONObject(map).toString();
    }
}
