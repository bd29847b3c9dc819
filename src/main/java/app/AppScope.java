package app;

/**
 * The application as the map presenters receive it.
 */
public interface AppScope {
}
