package environment;

import diagnostics.BuildInfo;

/** The app's build details, set once at start-up. */
public final class AppConfig {
    public static BuildInfo buildInfo;

    private AppConfig() {
    }
}
