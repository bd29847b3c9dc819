package app.di;

/**
 * Marker for the dependency bundle handed to binders; its implementation also provides subjects.
 */
public interface Dependencies {
}
