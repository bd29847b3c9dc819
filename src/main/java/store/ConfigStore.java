package store;

/** The transaction pages of a driver session (see storage.ConfigStore). */
public final class ConfigStore extends storage.ConfigStore {
    public final int kind;

    public ConfigStore(Object session, int kind) {
        super(null, session);
        this.kind = kind;
    }

    /** Drops the transactions held, the cached page and the archived pages. */
    public void clear() {
        items = null;
        cached = null;
        archived.clear();
    }
}
