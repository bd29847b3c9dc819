package app.share.model;

/**
 * The eight share settings, labelled in ordinal order.
 */
public enum ShareSetting {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH,
    EIGHTH
}
