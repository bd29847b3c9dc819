package app.provider;

/**
 * Stands in for the value of provider index 7; it carries no state.
 */
public final class Placeholder {
}
