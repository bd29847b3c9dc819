package status;

/** The source of the driver's statuses; store holds them (a CombinedStatusStore). */
public final class StatusSource {
    public final Object store;

    public StatusSource(Object store) {
        this.store = store;
    }
}
