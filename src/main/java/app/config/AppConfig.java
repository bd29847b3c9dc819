package app.config;

/**
 * Application configuration handed to the channel registry and the performance module.
 */
public interface AppConfig {
}
