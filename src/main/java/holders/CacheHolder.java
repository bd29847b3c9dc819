package holders;

import api.payment.Channel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The entries cached per channel, and the repository they are uploaded to. */
public final class CacheHolder {
    public Object repository;
    private final Map<Channel, Object> entries = new ConcurrentHashMap<>();

    public final Object get(Channel channel) {
        return entries.get(channel);
    }

    public final void put(Channel channel, Object entry) {
        entries.put(channel, entry);
    }
}
