package resources;

/** The built-in resource set used when no set is registered for the current key. */
public final class DefaultResourceSet implements ResourceSet {
    public final int version;

    public DefaultResourceSet(int version) {
        this.version = version;
    }
}
