package wallettopup;

import java.util.HashMap;

/** The newest message timestamp seen per channel. */
public final class MessageTracker {
    public final HashMap latestByChannel = new HashMap();
}
