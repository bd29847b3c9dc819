package prefs;

import codec.Codec;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import storage.PreferenceStore;

/** Reads maps stored as JSON objects in preferences. */
public final class PrefsReader {
    public static final Codec codec = new Codec();

    private PrefsReader() {
    }

    /** The map stored under key, each value read by readValue; empty when none or unreadable. */
    public static HashMap<String, Object> readMap(PreferenceStore store, String key, Function1<Object, Object> readValue) {
        HashMap<String, Object> map = new HashMap<>();
        String json = store.getString(key);
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, readValue.invoke(object.get(name)));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }
}
