package encoding;

import app.messaging.ProtoAdapter;

import java.io.IOException;

/** Writes the body of a group field. */
public interface GroupEncoder {
    void encode(ProtoAdapter adapter, boolean full, Class<?> type) throws IOException;
}
