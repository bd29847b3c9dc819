/*
 * Orders ConversationItems in two stages: primaryKey maps the pair to an Integer comparison, then
 * tieBreaker gets both items plus that result and returns the final Integer. SortedItemList relies
 * on it for binary search and insertion points, so changing either function changes where items
 * are found.
 */
package app.orders;

import app.functions.TriFunction;
import app.messages.ConversationItem;
import app.sorting.TieBreaker;

import codepresenter.PairMapper;

import java.util.Comparator;
import java.util.function.BiFunction;

public final class OrderComparator implements Comparator {

    public final TriFunction tieBreaker;
    public final BiFunction primaryKey;

    public OrderComparator(TieBreaker tieBreaker, PairMapper primaryKey) {
        this.tieBreaker = tieBreaker;
        this.primaryKey = primaryKey;
    }

    @Override
    public final int compare(Object item1, Object item2) {
        ConversationItem convItem1 = (ConversationItem) item1;
        ConversationItem convItem2 = (ConversationItem) item2;
        Integer primaryComparison = (Integer) primaryKey.apply(convItem1, convItem2);
        return (Integer) tieBreaker.apply(convItem1, convItem2, primaryComparison);
    }
}
