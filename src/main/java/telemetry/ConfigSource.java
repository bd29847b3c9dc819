package telemetry;

/** A config source reading from the graph's config backend. */
public final class ConfigSource {
    public final ConfigBackend backend;

    public ConfigSource(ConfigBackend backend) {
        this.backend = backend;
    }
}
