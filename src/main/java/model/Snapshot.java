package model;

/** A value read from the server that may be missing some of its parts. */
public interface Snapshot {
    boolean isComplete();
}
