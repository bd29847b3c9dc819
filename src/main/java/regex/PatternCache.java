package regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Compiled patterns by regex, dropping the least recently used beyond maxSize; lock on this. */
public final class PatternCache {
    public final LinkedHashMap<String, Pattern> entries;

    /** flags is unused; callers pass 0. */
    public PatternCache(int maxSize, int flags) {
        entries = new LinkedHashMap<String, Pattern>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Pattern> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized void put(String regex, Pattern pattern) {
        entries.put(regex, pattern);
    }
}
