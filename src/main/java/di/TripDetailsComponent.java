package di;

/** The trip details screen's graph. */
public final class TripDetailsComponent {
    public final Provider addressResolverProvider;

    public TripDetailsComponent(Provider addressResolverProvider) {
        this.addressResolverProvider = addressResolverProvider;
    }
}
