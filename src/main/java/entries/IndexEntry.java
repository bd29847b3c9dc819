package entries;

/** A cached entry of a channel's index. */
public final class IndexEntry {
}
