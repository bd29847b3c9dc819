package extraresources;

/** Extra texts and images of one resource key, for the offer screens. */
public interface ExtraResourceSet {
}
