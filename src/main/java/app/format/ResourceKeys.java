package app.format;

/** The key of the resource set in use, and the key to try when that set is missing. */
public final class ResourceKeys {
    public final String fallback;
    public volatile String key;

    public ResourceKeys(String key, String fallback) {
        this.key = key;
        this.fallback = fallback;
    }

    public final String current() {
        return key;
    }

    public final boolean hasFallback() {
        return fallback != null && !fallback.equals(key);
    }
}
