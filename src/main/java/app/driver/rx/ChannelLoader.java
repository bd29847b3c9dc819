/*
 * Contract for loading from a payment channel; the result is an untyped Object.
 */
package app.driver.rx;

import api.payment.Channel;

public interface ChannelLoader {
    Object load(Channel channel);
}
