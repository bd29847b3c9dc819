package app.messaging;

public final class Holder {

    public static final int DEFAULT_VALUE = 0;

    static {
        // Built only for the side effects of its constructor.
        new ConfigDefaults(0, 0);
    }

    public final MessagingConfig config;

    /**
     * The config is stored as given; null is accepted unchecked.
     */
    public Holder(MessagingConfig config) {
        this.config = config;
    }
}
