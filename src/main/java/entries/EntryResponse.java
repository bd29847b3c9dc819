package entries;

import java.util.List;
import model.EntryRequest;

/** A server reply with recent entries; code 1 means success. body is null when none came. */
public final class EntryResponse {
    public final int code;
    public final Body body;

    public EntryResponse(int code, Body body) {
        this.code = code;
        this.body = body;
    }

    public static final class Body {
        public final List<EntryRequest> entries;

        public Body(List<EntryRequest> entries) {
            this.entries = entries;
        }
    }
}
