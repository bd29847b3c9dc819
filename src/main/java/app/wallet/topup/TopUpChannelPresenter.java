package app.wallet.topup;

import api.payment.Channel;

import app.cache.CacheHolder;
import app.core.Transition;

/** Top-up for an order: the order's channel and, when the order has one, its info channel. */
public final class TopUpChannelPresenter {
    public final CacheHolder cacheHolder;
    public final Channel orderChannel;
    public final Channel infoChannel;
    public Transition transition;

    public TopUpChannelPresenter(CacheHolder cacheHolder, Channel orderChannel, Channel infoChannel) {
        this.cacheHolder = cacheHolder;
        this.orderChannel = orderChannel;
        this.infoChannel = infoChannel;
    }
}
