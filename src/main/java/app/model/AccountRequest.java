/*
 * An account request bound to a channel at construction; entries, seed and payload are set
 * afterwards.
 */
package app.model;

import api.payment.Channel;
import java.util.List;

public final class AccountRequest {
    public final Channel channel;

    public List entries;

    public String seed;

    public byte[] payload;

    public AccountRequest(Channel channel) {
        this.channel = channel;
    }
}
