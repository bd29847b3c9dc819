package cache;

import api.payment.Channel;
import api.payment.ExternalId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text forms of the chat index maps kept in preferences; odd kinds read a stored string (null for
 * none) into a new map, even kinds write a map. 25 and 26: pending local messages, which are kept
 * in memory only, so nothing is stored and reading gives an empty map. 27 and 28: per channel,
 * external message id to internal id, as {"channel": {"externalId": internalId}}. 29: the read
 * time per channel, as written by ChatFactory kind 0: [{"order_id": channel, "time": millis}].
 */
public final class CacheFactory implements Function {
    public final int kind;

    public CacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        try {
            switch (kind) {
                case 26:
                    return null;
                case 27:
                    return readExternalIds((String) value);
                case 28:
                    return writeExternalIds((Map) value);
                case 29:
                    return readReadTimes((String) value);
                default:
                    return new HashMap<>();
            }
        } catch (JSONException e) {
            // An unreadable stored value counts as none.
            return new HashMap<>();
        }
    }

    static Channel channel(String text) {
        UUID uuid = UUID.fromString(text);
        return new Channel(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
    }

    static HashMap readExternalIds(String json) throws JSONException {
        HashMap<Channel, Map<ExternalId, Long>> result = new HashMap<>();
        if (json == null) {
            return result;
        }
        JSONObject channels = new JSONObject(json);
        for (Iterator<String> it = channels.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONObject ids = channels.getJSONObject(key);
            HashMap<ExternalId, Long> map = new HashMap<>();
            for (Iterator<String> idIt = ids.keys(); idIt.hasNext(); ) {
                String id = idIt.next();
                map.put(new ExternalId(id), ids.getLong(id));
            }
            result.put(channel(key), map);
        }
        return result;
    }

    static String writeExternalIds(Map<Channel, Map<ExternalId, Long>> value) throws JSONException {
        JSONObject channels = new JSONObject();
        for (Map.Entry<Channel, Map<ExternalId, Long>> entry : value.entrySet()) {
            JSONObject ids = new JSONObject();
            for (Map.Entry<ExternalId, Long> id : entry.getValue().entrySet()) {
                ids.put(id.getKey().value, id.getValue().longValue());
            }
            channels.put(entry.getKey().toString(), ids);
        }
        return channels.toString();
    }

    static HashMap readReadTimes(String json) throws JSONException {
        HashMap<Channel, Long> result = new HashMap<>();
        if (json == null) {
            return result;
        }
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            result.put(channel(item.getString("order_id")), item.getLong("time"));
        }
        return result;
    }
}
