package update;

/** The user's answer to an app update prompt; CANCELLED comes first. */
public enum UpdateResult {
    CANCELLED,
    ACCEPTED
}
