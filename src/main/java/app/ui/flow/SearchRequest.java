package app.ui.flow;

/** A key that PairCombiner pairs with a value: the preorders page's actions (OrderAction). */
public interface SearchRequest {
}
