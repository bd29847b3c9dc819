/*
 * Contract for opening a payment channel; the result is an untyped Object.
 */
package app.driver.rx;

import api.payment.Channel;

public interface ChannelOpener {
    Object open(Channel channel);
}
