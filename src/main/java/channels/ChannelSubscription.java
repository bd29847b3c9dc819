package channels;

/** A subscription to the channel with key, through a handle opened in pool. */
public final class ChannelSubscription {
    public final ChannelPool pool;
    public final Object key;
    public final ChannelPool.Handle handle;

    public ChannelSubscription(ChannelPool pool, Object key, ChannelPool.Handle handle) {
        this.pool = pool;
        this.key = key;
        this.handle = handle;
    }
}
