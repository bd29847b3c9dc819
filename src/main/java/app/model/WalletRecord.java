/*
 * A wallet's channel and password, both mutable and null by default.
 */
package app.model;

import api.payment.Channel;

public final class WalletRecord {
    public Channel channel;

    public String password;
}
