package app;

/**
 * The application as the profile flows receive it.
 */
public interface AppContext {
}
