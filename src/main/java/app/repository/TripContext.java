package app.repository;

/**
 * The trip event hub that order events are applied to.
 */
public interface TripContext {
}
