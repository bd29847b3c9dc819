package state;

/** The state of a catalog entry, paired with its item. */
public final class ItemState {
}
