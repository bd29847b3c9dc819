package app.di;

/**
 * Supplies one dependency.
 */
public interface Provider {
    Object get();
}
