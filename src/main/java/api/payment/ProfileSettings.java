package api.payment;

/**
 * The settings part of the driver profile; the session only stores and publishes it.
 */
public final class ProfileSettings {
}
