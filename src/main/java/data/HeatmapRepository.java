package data;

import java.util.List;

/** Loads heatmaps for the session its provider holds, keeping the latest one in cache. */
public final class HeatmapRepository {
    public final Cache cache = new Cache();
    public final SessionProvider sessionProvider;

    public HeatmapRepository(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static final class Cache {
        public Entry latest;
    }

    /** Heatmap points valid until expiresAt (clock millis). */
    public static final class Entry {
        public final List<?> points;
        public final long expiresAt;

        public Entry(List<?> points, long expiresAt) {
            this.points = points;
            this.expiresAt = expiresAt;
        }
    }

    public static final class SessionProvider {
        public final Object holder;

        public SessionProvider(Object holder) {
            this.holder = holder;
        }
    }
}
