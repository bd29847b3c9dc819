package app.transactions;

import java.util.ArrayList;

/** The transactions of one day, in the order they were added. */
public final class TransactionFilter extends ArrayList<Object> {
}
