package app.protobuf.schema;

/**
 * SubscriptionPresenter reads ordinal(): FIRST (1) opens dialog type 2 and SECOND (2) type 1.
 */
public enum Pause {
    NONE,
    FIRST,
    SECOND
}
