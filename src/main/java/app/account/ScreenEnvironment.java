package app.account;

import java.util.function.Supplier;

/** What a screen knows of the session it runs in. */
public final class ScreenEnvironment {
    public final Config config;

    public ScreenEnvironment(Config config) {
        this.config = config;
    }

    /** The session's settings: zoneId gives the id of the driver's time zone. */
    public static final class Config {
        public final Supplier zoneId;

        public Config(Supplier zoneId) {
            this.zoneId = zoneId;
        }
    }
}
