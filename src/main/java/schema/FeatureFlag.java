package schema;

/** A server-side switch of a feature. */
public final class FeatureFlag {
    public boolean enabled;
}
