package di;

/** The core graph: the providers the feature components share. */
public final class CoreComponentImpl {
    public final Provider analyticsProvider;

    public CoreComponentImpl(Provider analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}
