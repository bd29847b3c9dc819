/*
 * Message 1152 with a channel and three strings (title, message and phoneMessage) as fields 2 to
 * 5; each non-null field is written, and readField sets them by number.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/** A recipient that a money transfer's search found (the items of RecipientsResult), message 1152. */
public final class NoticeDto extends BaseMessage {
    public Channel channel;

    public String title;

    public String message;

    public String phoneMessage;

    @Override
    public int getId() {
        return 1152;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Full mode passes Channel.class with the nested write; otherwise null.
        if (channel != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, channel);
        // Null strings are left off, so a field never sent reads back as null.
        if (title != null) adapter.writeString(3, title);
        if (message != null) adapter.writeString(4, message);
        if (phoneMessage != null) adapter.writeString(5, phoneMessage);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channel = (Channel) source.readMessage(registry); return true;
            case 3: title = source.readString(); return true;
            case 4: message = source.readString(); return true;
            case 5: phoneMessage = source.readString(); return true;
        }
        // Other numbers return false, unread here.
        return false;
    }
}
