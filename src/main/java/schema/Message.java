package schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import api.payment.ExternalId;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/** A chat message from the server. The app's code shows no id; this one is the class's own. */
public final class Message extends BaseMessage {
    /** The server's id of the message, the chat (order) channel it belongs to, its text and time. */
    public ExternalId id;
    public Channel channel;
    public String text;
    public long time;

    @Override
    public int getId() {
        return 2101;
    }

    /** The id goes on the wire as its text. */
    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (id != null && id.value != null) adapter.writeString(2, id.value);
        if (channel != null) adapter.writeNestedMessage(3, full, null, channel);
        if (text != null) adapter.writeString(4, text);
        if (time != 0) adapter.writeInt64(5, time);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: id = new ExternalId(source.readString()); return true;
            case 3: channel = (Channel) source.readMessage(registry); return true;
            case 4: text = source.readString(); return true;
            case 5: time = source.readInt64(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(id == null ? null : id.value, 2, "id");
        writer.field(channel, 3, "channel");
        writer.stringField(4, "text", text);
        writer.field(time, 5, "time");
    }
}
