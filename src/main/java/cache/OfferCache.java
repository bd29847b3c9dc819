package cache;

import api.payment.Channel;

import io.reactivex.rxjava3.core.Maybe;

import java.util.concurrent.ConcurrentHashMap;

/** Card results of the MTN lookup by account channel; PriceCache keeps the Fawry ones the same way. */
public class OfferCache {
    public final ConcurrentHashMap<Channel, Object> entries = new ConcurrentHashMap<>();

    public final void put(Channel channel, Object result) {
        entries.put(channel, result);
    }

    public final Maybe cacheLookup(Channel channel) {
        Object result = entries.get(channel);
        return result == null ? Maybe.empty() : Maybe.just(result);
    }
}
