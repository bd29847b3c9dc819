package app.ui.flow;

/** Pairs a LicenseQuery with its value. */
public final class LicenseRequest {
    public final LicenseQuery key;
    public final Object value;

    public LicenseRequest(LicenseQuery key, Object value) {
        this.key = key;
        this.value = value;
    }
}
