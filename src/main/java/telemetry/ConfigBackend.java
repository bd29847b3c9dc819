package telemetry;

/** The remote-config backend the app's config sources read from; one per app graph. */
public final class ConfigBackend {
}
