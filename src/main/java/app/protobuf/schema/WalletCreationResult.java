package app.protobuf.schema;

import api.payment.Channel;

public final class WalletCreationResult {
    public Boolean success;

    public Channel channel;

    public Channel wallet;
}
