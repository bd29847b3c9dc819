package app.base;

/**
 * Base of the share receiver configs: it keeps the receiver context they bind to.
 */
public abstract class BaseConfig {
    public final Object context;

    protected BaseConfig(Object context) {
        this.context = context;
    }
}
