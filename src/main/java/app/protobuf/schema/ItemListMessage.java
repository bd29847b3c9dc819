package app.protobuf.schema;

import api.payment.Channel;
import java.util.ArrayList;

/** Not final: callers cast received messages to it. */
public class ItemListMessage {
    public Channel channelId;

    public ArrayList items;
}
