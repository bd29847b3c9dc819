package app.interactors;

/** Gives the ride status screens access to the API client. */
public final class StatusInteractor {
    public final Services services;

    public StatusInteractor(Object api) {
        this.services = new Services(api);
    }

    public static final class Services {
        public final Object api;

        public Services(Object api) {
            this.api = api;
        }
    }
}
