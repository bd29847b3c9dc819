package app.permissions;

/** Tells whether the device's location service is switched on. */
public interface LocationStatus {
}
