package storage;

import app.protobuf.schema.Transaction;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Either the remote config values of a config client, with the time of the last fetch, or a
 * driver session's transaction pages: the current page in items, an in-memory copy in cached,
 * and older generations archived by their storage key.
 */
public class ConfigStore {
    public final Object client;
    public final Object session;
    public final Map<String, String> values = new ConcurrentHashMap<>();
    public final HashMap<String, List> archived = new HashMap<>();
    public long lastFetchTime;
    public Object items;
    public Object cached;

    public ConfigStore(Object client) {
        this(client, null);
    }

    public ConfigStore(Object client, Object session) {
        this.client = client;
        this.session = session;
    }

    public long getLastFetchTime() {
        return lastFetchTime;
    }

    /** Null when no value is known for the key. */
    public String getString(String key) {
        return values.get(key);
    }

    /** Fetches the values from the client's config source, keeps them, marks the fetch and gives them. */
    public Single<Map<String, String>> fetch() {
        return Single.fromCallable(() -> {
            Map<String, String> fetched = ((server.ConfigServer) ((app.payments.ConfigClient) client).source).fetch();
            values.putAll(fetched);
            lastFetchTime = System.currentTimeMillis();
            return new HashMap<>(values);
        });
    }

    public String storageKey(long generation) {
        return "transactions_" + generation;
    }

    /** Keeps a replaced page under the storage key of its generation. */
    public void archive(List page) {
        if (page != null && !page.isEmpty()) {
            archived.put(storageKey(((Transaction) page.get(0)).generation), page);
        }
    }

    public void removeGeneration(long generation) {
        archived.remove(storageKey(generation));
    }
}
