package app.registration;

/**
 * The screen shown when driver registration is complete.
 */
public interface RegistrationScreen {
}
