package di;

/**
 * The trip details screen's graph. The orders graph serves as one; its address resolver provider
 * is then set by the host.
 */
public class TripDetailsComponent {
    public Provider addressResolverProvider;

    protected TripDetailsComponent() {
    }

    public TripDetailsComponent(Provider addressResolverProvider) {
        this.addressResolverProvider = addressResolverProvider;
    }
}
