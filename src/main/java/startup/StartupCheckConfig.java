package startup;

/** What the startup check reads its settings from. */
public final class StartupCheckConfig {
    public final Object source;

    public StartupCheckConfig(Object source) {
        this.source = source;
    }
}
