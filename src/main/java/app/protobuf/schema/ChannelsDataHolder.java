package app.protobuf.schema;

import api.payment.ContactChannel;
import api.payment.Destination;
import java.util.List;

/**
 * Driver settings held by the session: phone, working radius, selected channels and the SOS
 * contact. Updates are sent as a copy with one field changed.
 * Not final: callers cast received messages to it.
 */
public class ChannelsDataHolder extends ContactChannel {
    public boolean phoneEditable;

    public String emergencyPhone;

    public long workingRadius;

    public List channels;

    public String channel;

    public StatusResult.Code kind;

    public Object data;

    public final ChannelsDataHolder copy() {
        ChannelsDataHolder copy = new ChannelsDataHolder();
        copy.phoneEditable = phoneEditable;
        copy.emergencyPhone = emergencyPhone;
        copy.workingRadius = workingRadius;
        copy.channels = channels;
        copy.channel = channel;
        copy.kind = kind;
        copy.data = data;
        return copy;
    }

    /** The phone settings as an update request. */
    public final Destination toDestination() {
        Destination destination = new Destination();
        destination.emergencyPhone = emergencyPhone;
        return destination;
    }
}
