package holder;

/** The app's deep-link base and the store of its short links. */
public final class LinkConfig {
    public final String baseLink;
    public final Object store;
    public final LinkConfig shortLinks = this;

    public LinkConfig(String baseLink, Object store) {
        this.baseLink = baseLink;
        this.store = store;
    }
}
