package links;

import java.util.HashMap;
import java.util.Map;

/** Keeps the latest link stored under each tag. */
public final class ShortLinkStore {
    private final Map<String, String> links = new HashMap<>();

    public final void storeLink(String tag, String link) {
        links.put(tag, link);
    }
}
