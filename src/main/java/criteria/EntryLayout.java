package criteria;

/** The layout a recent entry must have to be listed. */
public final class EntryLayout {
}
