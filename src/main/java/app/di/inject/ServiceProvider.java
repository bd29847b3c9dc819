package app.di.inject;

/**
 * Supplies one dependency.
 */
public interface ServiceProvider {
    Object get();
}
