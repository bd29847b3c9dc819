package api;

/** Outcome of a profile or contacts update; UPDATED must stay first. */
public enum UpdateResult {
    UPDATED;
}
