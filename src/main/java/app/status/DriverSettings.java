package app.status;

/** The driver's own settings; copied before a change is sent. */
public final class DriverSettings {
    public boolean preordersWhenOffline;

    public DriverSettings(boolean preordersWhenOffline) {
        this.preordersWhenOffline = preordersWhenOffline;
    }

    public final DriverSettings copy() {
        return new DriverSettings(preordersWhenOffline);
    }
}
