package proto;

import api.payment.Channel;

/** Asks the server to create a wallet for the owner channel. */
public final class CreateWalletRequest {
    public Channel channel;
}
