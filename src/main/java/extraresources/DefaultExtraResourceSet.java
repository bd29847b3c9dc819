package extraresources;

/** The extra resource set used when no key has one of its own. */
public final class DefaultExtraResourceSet implements ExtraResourceSet {
    public final int variant;

    public DefaultExtraResourceSet(int variant) {
        this.variant = variant;
    }
}
