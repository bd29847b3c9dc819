package orders;

import ordertracking.Trackable;

/** A tracked order, as the order lists group them. */
public interface TrackedOrder extends Trackable {
}
