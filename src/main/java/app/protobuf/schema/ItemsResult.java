package app.protobuf.schema;

import java.util.List;

/** Not final: callers cast received messages to it. */
public class ItemsResult {
    public List items;
}
