package callables;

import api.payment.Channel;

import holders.CacheHolder;

import java.util.concurrent.Callable;

/** Reads the entry cached for a channel; null (an empty Maybe) when there is none. */
public final class ChannelCallable implements Callable<Object> {
    public final int kind;
    public final CacheHolder holder;
    public final Channel channel;

    public ChannelCallable(int kind, CacheHolder holder, Channel channel) {
        this.kind = kind;
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public Object call() {
        return holder.get(channel);
    }
}
