package app.core;

/**
 * Two priority levels, primary and secondary, carried by each ActionPayload instance.
 */
public enum Priority {
    PRIMARY,
    SECONDARY
}
