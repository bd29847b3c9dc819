/*
 * The items list starts empty, so reading appends each field 2 result in arrival order, and
 * writing sends one nested field 2 message per element in list order. NoticeDto.class is passed as
 * the extend argument of each nested write only when full is true; otherwise null is passed.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import proto.ProtoReader;

/** The server's answer to a recipient search of a money transfer (NoticeDto items), message 1151. */
public final class RecipientsResult extends BaseMessage {
    public List<NoticeDto> items = new ArrayList<>();

    @Override
    public int getId() {
        return 1151;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        for (NoticeDto item : items) {
            adapter.writeNestedMessage(2, full, full ? NoticeDto.class : null, item);
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        items.add((NoticeDto) source.readMessage(registry));
        return true;
    }
}
