package model;

import api.payment.Channel;

/** A wallet request to the gateway: account, channel, locale and the encoded request body. */
public final class RequestPayload {
    public final Channel accountId;
    public final Channel channel;
    public final String locale;
    public byte[] body;

    public RequestPayload(Channel accountId, Channel channel, String locale) {
        this.accountId = accountId;
        this.channel = channel;
        this.locale = locale;
    }
}
