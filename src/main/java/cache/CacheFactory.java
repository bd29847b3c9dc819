/*
 * Converts the chat caches kept in preferences using org.json. apply switches on kind: the reader
 * kinds turn JSON text into HashMaps keyed by Channel, and the writer kinds turn such maps into
 * JSON strings. Channel keys are written with toString, and the readers rebuild them with
 * channel(), which parses the key as a UUID. Any JSONException, and any kind other than 25 to 29,
 * yields an empty HashMap instead of an exception, so on failure the writer kinds 26 and 28 return
 * a map rather than a string.
 */
package cache;

import api.payment.Channel;
import api.payment.ExternalId;

import data.ChatRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import messaging.ChatMessage;
import messaging.MessageKey;

/**
 * Text forms of the chat index maps kept in preferences; odd kinds read a stored string (null for
 * none) into a new map, even kinds write a map. 25 and 26: per channel, the pending local
 * messages by internal id, as {"channel": [{"internalId", "text", "time", "status"}]}, with "id"
 * and "state" for the driver's requests. 27 and 28: per channel,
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
            // Each cast matches its kind: readers take a String or null, writers take a Map. A
            // value of the wrong type throws ClassCastException, which the catch does not absorb.
            switch (kind) {
                case 25:
                    return readInternalMessages((String) value);
                case 26:
                    return writeInternalMessages((Map) value);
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

    /**
     * Splits UUID text into its high and low 64 bits; for example,
     * "00000000-0000-0001-0000-000000000002" gives (1, 2). Text that is not a UUID throws
     * IllegalArgumentException, which apply does not catch.
     */
    static Channel channel(String text) {
        UUID uuid = UUID.fromString(text);
        return new Channel(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
    }

    static HashMap readInternalMessages(String json) throws JSONException {
        HashMap<Channel, Map<Long, ChatMessage>> result = new HashMap<>();
        // Null means nothing is stored yet, so an empty map is returned without parsing.
        if (json == null) {
            return result;
        }
        JSONObject channels = new JSONObject(json);
        for (Iterator<String> it = channels.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONArray messages = channels.getJSONArray(key);
            HashMap<Long, ChatMessage> map = new HashMap<>();
            for (int i = 0; i < messages.length(); i++) {
                JSONObject item = messages.getJSONObject(i);
                // The MessageKey is rebuilt with null as its first argument; only the stored
                // internal id comes back.
                MessageKey messageKey = new MessageKey(null, item.getLong("internalId"));
                ChatMessage message;
                // An "id" field marks a ChatRequest, which also reads "state"; every other entry
                // becomes a plain ChatMessage that reads "status".
                if (item.has("id")) {
                    ChatRequest request = new ChatRequest(messageKey, channel(key), item.getString("text"), item.getLong("time"),
                            item.getString("id"));
                    request.state = item.getInt("state");
                    message = request;
                } else {
                    message = new ChatMessage(messageKey, channel(key), item.getString("text"), item.getLong("time"),
                            item.getInt("status"));
                }
                // Messages are keyed by internalId, so if an id repeats within a channel, the
                // later entry wins.
                map.put(item.getLong("internalId"), message);
            }
            result.put(channel(key), map);
        }
        return result;
    }

    static String writeInternalMessages(Map<Channel, Map<Long, ChatMessage>> value) throws JSONException {
        JSONObject channels = new JSONObject();
        for (Map.Entry<Channel, Map<Long, ChatMessage>> entry : value.entrySet()) {
            JSONArray messages = new JSONArray();
            for (Map.Entry<Long, ChatMessage> stored : entry.getValue().entrySet()) {
                ChatMessage message = stored.getValue();
                JSONObject item = new JSONObject().put("internalId", stored.getKey().longValue())
                        .put("text", message.content).put("time", message.time).put("status", message.status);
                // Requests add "id" and "state"; the presence of "id" is how readInternalMessages
                // tells them apart.
                if (message instanceof ChatRequest) {
                    item.put("id", ((ChatRequest) message).id).put("state", ((ChatRequest) message).state);
                }
                messages.put(item);
            }
            // The reader expects this key to be UUID text.
            channels.put(entry.getKey().toString(), messages);
        }
        return channels.toString();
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
                // Each JSON key is wrapped in an ExternalId, and getLong also accepts numeric
                // strings.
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
                // ExternalId.value becomes the JSON key, so two ids with the same text collapse
                // into one key and the later put wins.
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
        // Unlike the other kinds, this format is a top-level array, and each element names its
        // channel under "order_id".
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // When a channel appears twice, the time from its last element is kept.
            result.put(channel(item.getString("order_id")), item.getLong("time"));
        }
        return result;
    }
}
