package app.text;

import app.protobuf.schema.ChannelInfo;
import app.strings.ResourceStrings;

/** Text helpers for stop rows. */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** A stop's label: its name, followed by its details when it has any. */
    public static String formatLabel(ChannelInfo address, String name, String details, ResourceStrings strings) {
        String label = name == null ? "" : name;
        if (details == null || details.isEmpty()) {
            return label;
        }
        return label.isEmpty() ? details : label + ", " + details;
    }
}
