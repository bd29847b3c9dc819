package app.binding;

/**
 * Something that binds a screen host to its handlers while it lives.
 */
public interface Binder {
}
