package requests;

/** The location request settings a request factory is built with. */
public final class Config {
    public final long intervalMillis;

    public Config(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
