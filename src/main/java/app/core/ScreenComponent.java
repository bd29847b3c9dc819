package app.core;

/**
 * Marker for screen components.
 */
public interface ScreenComponent {
}
