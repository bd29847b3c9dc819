package app.ui.flow;

/** A key that PairCombiner pairs with a value. */
public interface RideAction {
}
