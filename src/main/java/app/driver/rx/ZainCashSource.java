package app.driver.rx;

import api.payment.Channel;

import io.reactivex.rxjava3.core.Maybe;

public interface ZainCashSource {
    /** The stored ZainCash details of the channel; empty when none are stored. */
    Maybe lookup(Channel channel);
}
