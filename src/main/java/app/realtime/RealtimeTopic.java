package app.realtime;

/**
 * Topics of the realtime socket bus.
 */
public enum RealtimeTopic {
    DRIVER,
    OFFER,
    ORDER
}
