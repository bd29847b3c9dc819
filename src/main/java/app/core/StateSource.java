package app.core;

/**
 * Marker for state sources.
 */
public interface StateSource {
}
