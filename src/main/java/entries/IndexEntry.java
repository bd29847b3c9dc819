package entries;

/**
 * A cached entry of a channel's index: a settings entry of the channel (model.SettingsEntry), such
 * as the driver's Pix account on it (model.PixAccount).
 */
public class IndexEntry extends model.ChannelHolder {
    public IndexEntry(api.payment.Channel channel) {
        super(channel);
    }
}
