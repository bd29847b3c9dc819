package config;

/** The app configuration that the component provides. */
public final class Config {
}
