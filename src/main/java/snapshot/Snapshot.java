package snapshot;

/** A saved state that a mapper hands on as it is. */
public final class Snapshot {
}
