package status;

import api.payment.Channel;

/**
 * The latest status of one channel, cached by its channel: the mobile money account of the channel
 * (fenvibex.FenvibexAccount, through cardresult.CardResult), as the status cache keeps it.
 */
public class ChannelsStatus {
    public Channel channel;
}
