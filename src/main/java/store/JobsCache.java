package store;

import java.util.LinkedHashMap;

/** The jobs known so far, by id. */
public final class JobsCache {
    public final LinkedHashMap<Object, Object> jobs = new LinkedHashMap<>();
}
