package app.core;

/**
 * Marker for settings requests.
 */
public interface BaseSettings {
}
