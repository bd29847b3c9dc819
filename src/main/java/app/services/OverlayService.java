package app.services;

/**
 * Shows the app's overlay above other apps.
 */
public interface OverlayService {
}
