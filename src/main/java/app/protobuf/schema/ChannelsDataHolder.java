package app.protobuf.schema;

import api.payment.ContactChannel;
import api.payment.Destination;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import proto.ProtoMessage;
import proto.ProtoReader;

/**
 * Driver settings held by the session: phone, working radius, selected channels and the SOS
 * contact. Updates are sent as a copy with one field changed. Message 408; channels are the ids
 * (api.payment.Channel) of the enabled tariffs; cooldown, while the driver is held back, is what
 * the main screen's cooldown line shows (field 7 chosen: no line of the source numbers it).
 * Not final: callers cast received messages to it.
 */
public class ChannelsDataHolder extends ContactChannel implements ProtoMessage {
    public boolean phoneEditable;

    public String emergencyPhone;

    public long workingRadius;

    public List channels;

    public String channel;

    public StatusResult.Code kind;

    public Object data;

    public String cooldown;

    public final ChannelsDataHolder copy() {
        ChannelsDataHolder copy = new ChannelsDataHolder();
        copy.phoneEditable = phoneEditable;
        copy.emergencyPhone = emergencyPhone;
        copy.workingRadius = workingRadius;
        copy.channels = channels;
        copy.channel = channel;
        copy.kind = kind;
        copy.data = data;
        copy.cooldown = cooldown;
        return copy;
    }

    /** The phone settings as an update request. */
    public final Destination toDestination() {
        Destination destination = new Destination();
        destination.emergencyPhone = emergencyPhone;
        return destination;
    }

    @Override
    public int getId() {
        return 408;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class<?> extend) throws IOException {
        adapter.writeInt32(1, 408);
        if (phoneEditable) adapter.writeBool(2, true);
        if (emergencyPhone != null) adapter.writeString(3, emergencyPhone);
        if (workingRadius != 0) adapter.writeInt64(4, workingRadius);
        if (channels != null) {
            for (Object id : channels) {
                adapter.writeNestedMessage(5, full, full ? api.payment.Channel.class : null, (ProtoMessage) id);
            }
        }
        if (channel != null) adapter.writeString(6, channel);
        if (cooldown != null) adapter.writeString(7, cooldown);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: phoneEditable = source.readBool(); return true;
            case 3: emergencyPhone = source.readString(); return true;
            case 4: workingRadius = source.readInt64(); return true;
            case 5:
                if (channels == null) channels = new ArrayList();
                channels.add(source.readMessage(registry));
                return true;
            case 6: channel = source.readString(); return true;
            case 7: cooldown = source.readString(); return true;
        }
        return false;
    }
}
