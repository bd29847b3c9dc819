package sources;

import app.protobuf.schema.DispatchOrigin;

public final class SourceNames {
    private SourceNames() {
    }

    /** The origin's name, or null for none. */
    public static String nameOf(DispatchOrigin origin) {
        return origin == null ? null : origin.name();
    }
}
